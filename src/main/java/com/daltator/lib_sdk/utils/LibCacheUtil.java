package com.daltator.lib_sdk.utils;

import android.content.Context;

import java.io.File;

/**
 * Cache helpers.
 */
public class LibCacheUtil {

    /**
     * Removes what the WebView keeps: its databases and its cache and data folders.
     */
    public static void cleanWebViewCache(Context context) {
        context.deleteDatabase("webview.db");
        context.deleteDatabase("webviewCache.db");
        delete(new File(context.getCacheDir(), "webviewCache"));
        delete(new File(context.getCacheDir().getParentFile(), "app_webview"));
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
