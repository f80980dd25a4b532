package com.jess.arms.utils;

import android.util.Log;

/** Stand-in for MVPArms (com.jess.arms), written from this app's callers. */
public final class LogUtils {
    private static final String DEFAULT_TAG = "MVPArms";

    private LogUtils() {
    }

    public static void debugInfo(String msg) {
        Log.d(DEFAULT_TAG, msg);
    }

    public static void warnInfo(String tag, String msg) {
        Log.w(tag, msg);
    }
}
