package bluemoon.com.lib_x5.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

/** Toasts, and the status bar helpers of the page screens. */
public final class ToastUtil {

    /** Longest time a toast can stay (Toast.LENGTH_LONG). */
    private static final long LONG_MS = 3500;

    private ToastUtil() {
    }

    public static void toast(Context context, int resId) {
        toast(context, context.getString(resId));
    }

    public static void toast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void longToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }

    /**
     * Shows msg for about ms milliseconds: 0 or less is a short toast; a time below the long
     * toast's is cut short; a longer time gives a long toast.
     */
    public static void toast(Context context, String msg, long ms) {
        if (ms <= 0) {
            toast(context, msg);
            return;
        }
        final Toast toast = Toast.makeText(context, msg, Toast.LENGTH_LONG);
        toast.show();
        if (ms < LONG_MS) {
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    toast.cancel();
                }
            }, ms);
        }
    }

    /** Null-safe setVisibility. */
    public static void setViewVisibility(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    /**
     * With isTop, pads the top of view by the status bar height, so its content starts below a
     * status bar the window draws under (see initTop).
     */
    public static void setTopHead(View view, boolean isTop) {
        if (view == null || !isTop || Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return;
        }
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + getStatusHeight(view.getContext()),
                view.getPaddingRight(), view.getPaddingBottom());
    }

    /** Lets the activity draw under a transparent status bar. */
    public static void initTop(Activity activity) {
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return;
        }
        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /** Status bar height in px (0 when the system does not say). */
    public static int getStatusHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /** Status bar height in dp. */
    public static int getStatusHeight2dp(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        return Math.round(getStatusHeight(context) / density);
    }
}
