/*
 * Restyles a CommonActionBar in place. The two-argument overload passes the title and left image
 * views to StatusBarUtil.setPadding and the bar itself to StatusBarUtil.setHeight. It then swaps
 * in a gradient background and a back icon and widens the left image. The three-argument overload
 * runs it first, then treats the right image the same way with the caller's drawable and makes
 * that image visible.
 */
package cn.com.daltator.oa.module.meal_card_recharge.util;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import cn.com.daltator.lib_widget.utils.WidgeUtil;
import cn.com.daltator.libbase.view.CommonActionBar;
import cn.com.daltator.oa.R;
import cn.com.daltator.oa.utils.StatusBarUtil;

public class ChangeActionBarStyleUtil {
    
    public static void changeActionBarStyle(CommonActionBar titleBar, Context context,int rightImg){
        changeActionBarStyle(titleBar,context);
        StatusBarUtil.setPadding(context, titleBar.getImgRightView());
        titleBar.getImgRightView().setImageResource(rightImg);
        titleBar.getImgRightView().setVisibility(View.VISIBLE);
        // The cast requires the image's layout params to be FrameLayout.LayoutParams, otherwise it
        // throws ClassCastException; the edited params are set back so the new width takes effect.
        FrameLayout.LayoutParams imgRightParams = (FrameLayout.LayoutParams)titleBar.getImgRightView().getLayoutParams();
        imgRightParams.width = WidgeUtil.dip2px(context, 48);
        titleBar.getImgRightView().setLayoutParams(imgRightParams);
    }

    public static void changeActionBarStyle(CommonActionBar titleBar, Context context){
        StatusBarUtil.setPadding(context,titleBar.getTitleView());
        StatusBarUtil.setPadding(context,titleBar.getImgLeftView());
        StatusBarUtil.setHeight(context,titleBar);
        titleBar.getImgTitle().setImageResource(R.drawable.gradient_blue);
        titleBar.getImgLeftView().setImageResource(R.mipmap.back_white);
        
        FrameLayout.LayoutParams imgLeftParams = (FrameLayout.LayoutParams)titleBar.getImgLeftView().getLayoutParams();
        imgLeftParams.width = WidgeUtil.dip2px(context, 48);
        titleBar.getImgLeftView().setLayoutParams(imgLeftParams);
    }
}
