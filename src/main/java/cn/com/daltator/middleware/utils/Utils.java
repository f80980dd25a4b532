/*
 * Thin wrappers over ARouter: each builds a postcard for the path and navigates, with or without a
 * starting context.
 */
package cn.com.daltator.middleware.utils;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Routes by ARouter path.
 */
public class Utils {

    public static void navigation(String path) {
        ARouter.getInstance().build(path).navigation();
    }

    public static void navigation(Context context, String path) {
        ARouter.getInstance().build(path).navigation(context);
    }

    public static Fragment createFragment(String path) {
        // The route must resolve to a support Fragment, otherwise the cast throws
        // ClassCastException.
        return (Fragment) ARouter.getInstance().build(path).navigation();
    }
}
