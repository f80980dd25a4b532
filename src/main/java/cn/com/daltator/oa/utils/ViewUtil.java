package cn.com.daltator.oa.utils;

import android.content.Context;

/** View helpers of the legacy screens. */
public class ViewUtil {

    /** The display's width in pixels. */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
