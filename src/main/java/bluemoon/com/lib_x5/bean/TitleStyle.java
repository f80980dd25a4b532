package bluemoon.com.lib_x5.bean;

import java.io.Serializable;

/**
 * Colours of a page's title bar (WebViewActionBar.setStyle); 0 leaves a part as it is. The bar
 * background is a left-to-right gradient from startColor to endColor (equal colours: plain).
 */
public class TitleStyle implements Serializable {

    public int startColor;
    public int endColor;
    /** Tint of the back icon. */
    public int btnColor;
    /** Title text colour. */
    public int fontColor;
    /** Colour of the line under the bar. */
    public int lineColor;

    public TitleStyle(int startColor, int endColor, int btnColor, int fontColor) {
        this.startColor = startColor;
        this.endColor = endColor;
        this.btnColor = btnColor;
        this.fontColor = fontColor;
    }
}
