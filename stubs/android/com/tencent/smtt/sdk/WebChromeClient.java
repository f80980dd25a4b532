/** Stand-in for Tencent X5 (com.tencent.smtt): hands on to android.webkit. Written from this app's callers. */
package com.tencent.smtt.sdk;

import android.content.Intent;
import android.net.Uri;

/**
 * Browser-chrome callbacks, subclassed by the app. {@link WebView} adapts the android.webkit
 * callbacks to these. {@link #openFileChooser(ValueCallback, String, String)} is declared here (it is
 * hidden in android.webkit) so the app can override it; the system WebView calls the adapter's
 * copy of it only on old Android versions, newer ones use {@link #onShowFileChooser}.
 */
public class WebChromeClient {

    public void onProgressChanged(WebView view, int newProgress) {
    }

    public void onReceivedTitle(WebView view, String title) {
    }

    /**
     * Return true to keep filePathCallback (the app must then call it once, with null to cancel);
     * false lets the WebView cancel the chooser.
     */
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                     FileChooserParams fileChooserParams) {
        return false;
    }

    /** Old-style file input. The default cancels it. */
    public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture) {
        if (uploadFile != null) {
            uploadFile.onReceiveValue(null);
        }
    }

    /** What the page's file input asks for; reads android.webkit's FileChooserParams. */
    public static class FileChooserParams {
        public static final int MODE_OPEN = android.webkit.WebChromeClient.FileChooserParams.MODE_OPEN;
        public static final int MODE_OPEN_MULTIPLE = android.webkit.WebChromeClient.FileChooserParams.MODE_OPEN_MULTIPLE;

        private final android.webkit.WebChromeClient.FileChooserParams params;

        FileChooserParams(android.webkit.WebChromeClient.FileChooserParams params) {
            this.params = params;
        }

        public int getMode() {
            return params == null ? MODE_OPEN : params.getMode();
        }

        public String[] getAcceptTypes() {
            return params == null ? new String[0] : params.getAcceptTypes();
        }

        public boolean isCaptureEnabled() {
            return params != null && params.isCaptureEnabled();
        }

        public Intent createIntent() {
            return params == null ? null : params.createIntent();
        }
    }
}
