/*
 * Specialises CommonActionBar with a white-on-image look: a back arrow on the left, white title
 * and right-hand text sized from dimension resources, no bottom divider, and a navigation
 * background image supplied through getImgBgSrc.
 */
package cn.com.daltator.libbase.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;

import cn.com.daltator.libbase.R;

/**
 * b2b titlebar
 */
public class B2BTitleBar extends CommonActionBar {


    public B2BTitleBar(Context context) {
        super(context);
    }

    public B2BTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void init() {
        // Runs first, so the styling below is applied after the base setup.
        super.init();
        getImgLeftView().setImageResource(R.mipmap.back);
        getImgLeftView().setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        getTitleView().setTextColor(getResources().getColor(R.color.white));
        getTvRightView().setTextColor(getResources().getColor(R.color.white));
        // The dimension is read in pixels, so COMPLEX_UNIT_PX keeps it from being scaled a second
        // time.
        getTitleView().setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelOffset(R.dimen.t2));
        getTvRightView().setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelOffset(R.dimen.t3));
        getLineBottom().setVisibility(View.GONE);    //不要底线
    }

    @Override
    protected int getImgBgSrc() {
        return R.mipmap.nav_bg;
    }

}
