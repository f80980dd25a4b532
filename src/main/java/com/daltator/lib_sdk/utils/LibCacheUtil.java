package com.daltator.lib_sdk.utils;

import android.content.Context;

import java.io.File;

/**
 * The maker's lib_sdk cache helper (absent from the tree), written from this app's callers:
 * removes what web views leave behind (their databases, the app_webview folder and their cache folders).
 */
public final class LibCacheUtil {

    private LibCacheUtil() {
    }

    public static void cleanWebViewCache(Context context) {
        context.deleteDatabase("webview.db");
        context.deleteDatabase("webviewCache.db");
        deleteContents(context.getDir("webview", Context.MODE_PRIVATE));
        deleteContents(new File(context.getCacheDir(), "org.chromium.android_webview"));
        deleteContents(new File(context.getCacheDir(), "WebView"));
    }

    /** Deletes everything below the folder, keeping the folder. */
    private static void deleteContents(File dir) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                deleteContents(file);
            }
            file.delete();
        }
    }
}
