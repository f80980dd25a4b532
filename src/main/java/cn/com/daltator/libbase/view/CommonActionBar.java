package cn.com.daltator.libbase.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.daltator.libbase.R;

/**
 * The title bar of the legacy screens: a background image, the title, a left (back) and a right image button, a
 * right text button and a bottom line, all direct children of this FrameLayout. Left and right clicks go to the
 * listener.
 */
public class CommonActionBar extends FrameLayout implements View.OnClickListener {

    private ImageView imgTitle;
    private TextView titleView;
    private ImageView imgLeft;
    private ImageView imgRight;
    private TextView tvRight;
    private View lineBottom;
    private IActionBarListener listener;

    public CommonActionBar(Context context) {
        super(context);
        init();
    }

    public CommonActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /** Builds the bar; subclasses restyle it after calling this. */
    public void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_common_action_bar, this, true);
        imgTitle = (ImageView) findViewById(R.id.img_action_bar_bg);
        titleView = (TextView) findViewById(R.id.txt_action_bar_title);
        imgLeft = (ImageView) findViewById(R.id.img_action_bar_left);
        imgRight = (ImageView) findViewById(R.id.img_action_bar_right);
        tvRight = (TextView) findViewById(R.id.txt_action_bar_right);
        lineBottom = findViewById(R.id.line_action_bar_bottom);
        if (getImgBgSrc() != 0) {
            imgTitle.setImageResource(getImgBgSrc());
        }
        imgLeft.setOnClickListener(this);
        imgRight.setOnClickListener(this);
        tvRight.setOnClickListener(this);
    }

    /** The background image of the bar (0: none). */
    protected int getImgBgSrc() {
        return 0;
    }

    public void setListener(IActionBarListener listener) {
        this.listener = listener;
    }

    public TextView getTitleView() {
        return titleView;
    }

    public ImageView getImgLeftView() {
        return imgLeft;
    }

    public ImageView getImgRightView() {
        return imgRight;
    }

    public ImageView getImgTitle() {
        return imgTitle;
    }

    public TextView getTvRightView() {
        return tvRight;
    }

    public View getLineBottom() {
        return lineBottom;
    }

    @Override
    public void onClick(View v) {
        if (listener == null) {
            return;
        }
        if (v == imgLeft) {
            listener.onBtnLeft(v);
        } else {
            listener.onBtnRight(v);
        }
    }
}
