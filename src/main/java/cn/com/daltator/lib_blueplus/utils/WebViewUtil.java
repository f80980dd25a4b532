/*
 * Opens in-app web pages through ARouter routes from the given Context, and each call passes url
 * and title extras. The routes are a general web view, a discovery detail page, and a notice
 * detail page that also receives an infoId string and an isCollect int.
 */
package cn.com.daltator.lib_blueplus.utils;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;

public class WebViewUtil {

    /**
     * url 跳转到app内置浏览器
     */
    public static void toUrl(Context context, String url, String title) {
        // Only this route also sets the isInitImmersionBar extra, always to true.
        ARouter.getInstance().build("/h5/WebViewActivity")
                .withString("url", url)
                .withString("title", title)
                .withBoolean("isInitImmersionBar", true)
                .navigation(context);
    }

    /**
     * url 跳转到app内置浏览器 发现页面
     */
    public static void toFindDetails(Context context, String url, String title) {
        ARouter.getInstance().build("/h5/FindDetailsActivity")
                .withString("url", url)
                .withString("title", title)
                .navigation(context);
    }

    /**
     * url 跳转到app内置浏览器 通知
     */
    public static void toNoticeDetails(Context context, String url, String title, String infoId, int isCollect) {
        // infoId is sent as a string extra and isCollect as an int extra, under exactly these key
        // names.
        ARouter.getInstance().build("/h5/NoticeDetailsActivity")
                .withString("url", url)
                .withString("title", title)
                .withString("infoId", infoId)
                .withInt("isCollect", isCollect)
                .navigation(context);
    }


}
