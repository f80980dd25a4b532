package cn.com.daltator.lib_widget.utils;

import android.content.Context;

/**
 * Unit helpers of the widgets.
 */
public class WidgeUtil {

    private WidgeUtil() {
    }

    /**
     * dp to pixels for the context's display, rounded to the nearest pixel.
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
