package cn.com.daltator.lib_hdx.utils;

import android.util.Log;

/**
 * Log of the HDX scan screens.
 */
public final class HDXLogUtil {
    private static final String TAG = "HDXScan";

    private HDXLogUtil() {
    }

    public static void d(String msg) {
        Log.d(TAG, msg);
    }
}
