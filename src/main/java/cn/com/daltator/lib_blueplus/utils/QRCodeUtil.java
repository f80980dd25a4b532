/*
 * Opens the scan screens through ARouter routes, navigating from the given Activity and passing
 * the caller's title as the "title" extra: one route is for plain scanning and one is for scanning
 * to log in.
 */
package cn.com.daltator.lib_blueplus.utils;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;

public class QRCodeUtil {


    /**
     * 跳转到扫码页面
     */
    public static void toScan(Activity activity,String title) {
        ARouter.getInstance().build("/scan/ScanActivity")
                .withString("title", title)
                .navigation(activity);
    }

    /**
     * 跳转到扫码登录页面
     */
    public static void toScanLogin(Activity activity,String title) {
        ARouter.getInstance().build("/scan/ScanToLoginActivity")
                .withString("title", title)
                .navigation(activity);
    }


}
