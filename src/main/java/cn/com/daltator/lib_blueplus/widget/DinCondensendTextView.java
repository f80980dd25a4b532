/*
 * Text view that draws its text in a bold condensed font loaded from the app's assets.
 */
package cn.com.daltator.lib_blueplus.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * 数字
 */
public class DinCondensendTextView extends AppCompatTextView {

    private static Typeface typeface;

    public DinCondensendTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The typeface is static, so the asset is loaded once, on the first construction, and
        // every later instance shares it.
        if (typeface == null) {
            typeface = Typeface.createFromAsset(context.getAssets(), "fonts/DINCondensedBold.ttf");
        }
        setTypeface(typeface);
    }

}
