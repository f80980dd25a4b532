/** Stand-in for Tencent X5 (com.tencent.smtt): hands on to android.webkit. Written from this app's callers. */
package com.tencent.smtt.export.external.interfaces;

import android.net.Uri;

/** The request that a WebViewClient error callback is about. */
public interface WebResourceRequest {

    /** The requested address. */
    Uri getUrl();

    /** True when the request loads the page itself, false for images, scripts, frames... */
    boolean isForMainFrame();
}
