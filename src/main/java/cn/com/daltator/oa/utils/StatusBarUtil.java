package cn.com.daltator.oa.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

/**
 * Screens drawn under a transparent status bar (the app's lib_sdk StatusBarUtil): their top views make room for the
 * bar, by a taller view or more top padding. Before Android 4.4 the bar stays opaque and nothing moves.
 */
public class StatusBarUtil {

    public static void immersive(Activity activity) {
        com.daltator.lib_sdk.utils.StatusBarUtil.initTop(activity);
    }

    /** Makes view taller by the status bar's height (a view of fixed height). */
    public static void setHeight(Context context, View view) {
        int bar = getStatusBarHeight(context);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (bar > 0 && lp != null && lp.height > 0) {
            lp.height += bar;
            view.setLayoutParams(lp);
        }
    }

    /** Moves view's content down by the status bar's height. */
    public static void setPadding(Context context, View view) {
        int bar = getStatusBarHeight(context);
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + bar, view.getPaddingRight(), view.getPaddingBottom());
    }

    private static int getStatusBarHeight(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return 0;
        }
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
