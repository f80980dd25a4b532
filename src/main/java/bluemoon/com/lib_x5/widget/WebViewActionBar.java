/*
 * A title bar for a web page screen: it inflates its own layout, holds the title, the left and
 * right buttons in image and text forms, a bottom line and a progress bar, and sends taps on the
 * four buttons to one IActionBarListener. Callers reach the children through the getters. setStyle
 * recolors the bar from a TitleStyle. Taps made before setListener is called are dropped.
 */
package bluemoon.com.lib_x5.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import bluemoon.com.lib_x5.R;
import bluemoon.com.lib_x5.bean.TitleStyle;
import bluemoon.com.lib_x5.interfaces.IActionBarListener;
import bluemoon.com.lib_x5.utils.JsUtil;

public class WebViewActionBar extends FrameLayout implements View.OnClickListener {
    private TextView tvTitle;
    private ImageView imgLeft;
    private ImageView imgRight;
    private TextView tvRight;
    private TextView tvLeft;
    private View lineBottom;
    private ProgressBar progressBar;

    private IActionBarListener listener;

    public WebViewActionBar(Context context) {
        super(context);
        init();
    }

    public WebViewActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public void setListener(IActionBarListener listener) {
        this.listener = listener;
    }

    public void init() {
        // attachToRoot is true, so the layout's views become children of this FrameLayout and the
        // findViewById calls below search them.
        LayoutInflater.from(getContext()).inflate(R.layout.title_bar_x5, this,true);
        tvTitle = findViewById(R.id.tv_tbb_title);
        imgLeft = findViewById(R.id.img_back);
        imgRight = findViewById(R.id.img_right);
        tvRight = findViewById(R.id.tv_right);
        tvLeft = findViewById(R.id.tv_left);
        lineBottom = findViewById(R.id.line_bottom);

        progressBar = findViewById(R.id.pro_web);

        // Title, bottom line and progress bar get no click listener, so only these four views
        // reach onClick.
        imgLeft.setOnClickListener(this);
        imgRight.setOnClickListener(this);
        tvRight.setOnClickListener(this);
        tvLeft.setOnClickListener(this);
    }


    public TextView getTitleView() {
        return tvTitle;
    }

    public ImageView getImgLeftView() {
        return imgLeft;
    }

    public ImageView getImgRightView() {
        return imgRight;
    }

    public TextView getTvRightView() {
        return tvRight;
    }

    public TextView getTvLeftView() {
        return tvLeft;
    }

    public View getLineBottom() {
        return lineBottom;
    }

    public ProgressBar getProgressBar() {
        return progressBar;
    }

    /**
     * 设置主题样式
     */
    public void setStyle(TitleStyle style) {
        // A field equal to 0 counts as unset and leaves that part unchanged. The background
        // changes only when both gradient colors are nonzero, so startColor set with endColor 0
        // keeps the old background.
        if (style == null) return;
        if (style.startColor != 0 && style.endColor != 0) setBackground(style.startColor, style.endColor);
        if (style.btnColor != 0) setImgLeftColor(style.btnColor);
        if (style.fontColor != 0) tvTitle.setTextColor(style.fontColor);
        if (style.lineColor != 0) lineBottom.setBackgroundColor(style.lineColor);
    }

    public void setImgLeftColor(int color) {
        JsUtil.setImageColor(imgLeft, R.drawable.icon_back, color);
    }

    public void setBackground(int startColor, int endColor) {
        JsUtil.setBackgrounds(this, startColor, endColor);
    }


    @Override
    public void onClick(View v) {
        if (listener == null) return;

        // The image and text form of each side share one callback, and the tapped view is passed
        // on so the receiver can tell them apart.
        if (v == imgLeft || v == tvLeft) {
            listener.onBtnLeft(v);
        } else if (v == imgRight || v == tvRight) {
            listener.onBtnRight(v);
        }
    }
}
