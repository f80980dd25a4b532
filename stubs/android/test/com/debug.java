/**
 * Stand-in for the HDX vendor's log helper (test.com.debug): hands on to android.util.Log. Written from this
 * app's callers (com.symefen.scanview.view.CodePreview).
 */
package test.com;

import android.util.Log;

public final class debug {
    private static final String TAG = "hdx";

    private debug() {
    }

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    /** Information of the frames sent. */
    public static void ii(String tag, String msg) {
        Log.i(tag, msg);
    }

    /** Errors of the frames received. */
    public static void ee(String tag, String msg) {
        Log.e(tag, msg);
    }
}
