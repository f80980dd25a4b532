package bluemoon.com.lib_x5.utils;

import android.util.Log;

/** Debug log of the web page library, tag "X5". */
public final class X5LogUtil {

    private static final String TAG = "X5";

    private X5LogUtil() {
    }

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }
}
