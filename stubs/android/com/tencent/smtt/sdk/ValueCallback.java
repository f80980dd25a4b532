/** Stand-in for Tencent X5 (com.tencent.smtt): hands on to android.webkit. Written from this app's callers. */
package com.tencent.smtt.sdk;

/**
 * Result callback, used with Uri (old file chooser), Uri[] (file chooser) and String
 * (evaluateJavascript). It extends android.webkit.ValueCallback so it can be handed straight to
 * the system WebView.
 */
public interface ValueCallback<T> extends android.webkit.ValueCallback<T> {

    @Override
    void onReceiveValue(T value);
}
