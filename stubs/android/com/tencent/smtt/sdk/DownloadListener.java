/** Stand-in for Tencent X5 (com.tencent.smtt): hands on to android.webkit. Written from this app's callers. */
package com.tencent.smtt.sdk;

/**
 * Called when the page starts a download the WebView cannot show. Same shape as
 * android.webkit.DownloadListener, which it extends, so it is set on the system WebView as is.
 */
public interface DownloadListener extends android.webkit.DownloadListener {

    @Override
    void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
                         long contentLength);
}
