/** Stand-in for Tencent X5 (com.tencent.smtt): hands on to android.webkit. Written from this app's callers. */
package com.tencent.smtt.sdk;

import android.graphics.Bitmap;

import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;

/**
 * Page-load callbacks, subclassed by the app. {@link WebView} adapts the android.webkit callbacks
 * to these and passes itself (the X5 view) as the view argument. The defaults match
 * android.webkit.WebViewClient: nothing is overridden, and the request-aware onReceivedError
 * hands a main-frame failure to the old (int, String, String) form.
 */
public class WebViewClient {

    /** Return true when the app handled the address itself; false lets the WebView load it. */
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }

    public void onPageStarted(WebView view, String url, Bitmap favicon) {
    }

    public void onPageFinished(WebView view, String url) {
    }

    /** Old error callback (system WebView before API 23, or a main-frame failure from below). */
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
    }

    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        if (request != null && request.isForMainFrame()) {
            onReceivedError(view,
                    error == null ? 0 : error.getErrorCode(),
                    error == null || error.getDescription() == null ? null : error.getDescription().toString(),
                    request.getUrl() == null ? null : request.getUrl().toString());
        }
    }
}
