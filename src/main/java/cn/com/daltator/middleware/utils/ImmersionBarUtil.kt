/*
 * Sets up immersive status-bar styling for an activity through the ImmersionBar library. An
 * activity can opt out by implementing IimmersionBar and returning false; any other activity gets
 * the styling. It applies only on KitKat or newer.
 */
package cn.com.daltator.middleware.utils

import android.app.Activity
import android.os.Build
import cn.com.daltator.middleware.R
import cn.com.daltator.middleware.base.IimmersionBar
import com.gyf.immersionbar.ImmersionBar

/**
 * Used for initiating ImmersionBar in each activity
 */
object ImmersionBarUtil {

    /**
     * 初始化沉浸式
     */
    fun initImmersionBar(activity: Activity) {
        // Only activities that implement IimmersionBar can decline; for every other activity this
        // defaults to true.
        val immersionBar = if (activity is IimmersionBar) activity.isImmersionBar() else true
        if (immersionBar && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // fitsSystemWindows(true) keeps content from sliding under the status bar. The
            // background color is set so that the automatic dark-text switch has a color to judge.
            ImmersionBar.with(activity)
                .fitsSystemWindows(true)
                .autoStatusBarDarkModeEnable(true, 0.2f) // 自动状态栏字体变色，必须指定状态栏颜色才可以自动变色，0.2f 是对颜色做透明处理
                .statusBarColor(R.color.middleware_windowBackground)
                .init()
        }
    }
}
