/** Stand-in for Tencent X5 (com.tencent.smtt): hands on to android.webkit. Written from this app's callers. */
package com.tencent.smtt.sdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;

import java.util.Map;

/**
 * The X5 web view: a FrameLayout holding a system android.webkit.WebView that fills it. Loading,
 * history, settings, JS calls and listeners are forwarded to the system view; its client and
 * chrome callbacks are adapted to this package's {@link WebViewClient} and {@link WebChromeClient}
 * and receive this X5 view as their view argument. Can be inflated from XML
 * (constructor with AttributeSet), directly or through a subclass.
 *
 * Until the app sets a client, pages and links load inside the view (a default WebViewClient is
 * installed).
 */
public class WebView extends FrameLayout {

    private final android.webkit.WebView webView;
    private WebSettings settings;

    public WebView(Context context) {
        this(context, null);
    }

    public WebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        webView = new android.webkit.WebView(context);
        addView(webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        webView.setWebViewClient(new SystemClient(new WebViewClient()));
    }

    /** The system WebView that does the work. */
    public android.webkit.WebView getView() {
        return webView;
    }

    public static void setWebContentsDebuggingEnabled(boolean enabled) {
        android.webkit.WebView.setWebContentsDebuggingEnabled(enabled);
    }

    public WebSettings getSettings() {
        if (settings == null) {
            settings = new WebSettings(webView.getSettings());
        }
        return settings;
    }

    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    public void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
        webView.loadUrl(url, additionalHttpHeaders);
    }

    public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding,
                                    String historyUrl) {
        webView.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
    }

    public void reload() {
        webView.reload();
    }

    public void stopLoading() {
        webView.stopLoading();
    }

    public boolean canGoBack() {
        return webView.canGoBack();
    }

    public void goBack() {
        webView.goBack();
    }

    public boolean canGoForward() {
        return webView.canGoForward();
    }

    public void goForward() {
        webView.goForward();
    }

    public void clearHistory() {
        webView.clearHistory();
    }

    public String getUrl() {
        return webView.getUrl();
    }

    public String getTitle() {
        return webView.getTitle();
    }

    public int getProgress() {
        return webView.getProgress();
    }

    public void evaluateJavascript(String script, ValueCallback<String> resultCallback) {
        webView.evaluateJavascript(script, resultCallback);
    }

    public void addJavascriptInterface(Object object, String name) {
        webView.addJavascriptInterface(object, name);
    }

    public void removeJavascriptInterface(String name) {
        webView.removeJavascriptInterface(name);
    }

    /** A null client restores the default one (pages load inside the view). */
    public void setWebViewClient(WebViewClient client) {
        webView.setWebViewClient(new SystemClient(client == null ? new WebViewClient() : client));
    }

    /** A null client removes the chrome callbacks. */
    public void setWebChromeClient(WebChromeClient client) {
        webView.setWebChromeClient(client == null ? null : new SystemChromeClient(client));
    }

    public void setDownloadListener(DownloadListener listener) {
        webView.setDownloadListener(listener);
    }

    /** Detaches and destroys the system WebView; the view must not be used afterwards. */
    public void destroy() {
        removeView(webView);
        webView.destroy();
    }

    /** android.webkit client callbacks -> X5 WebViewClient, with this X5 view as the view. */
    private final class SystemClient extends android.webkit.WebViewClient {
        private final WebViewClient client;

        SystemClient(WebViewClient client) {
            this.client = client;
        }

        @Override
        public boolean shouldOverrideUrlLoading(android.webkit.WebView view, String url) {
            return client.shouldOverrideUrlLoading(WebView.this, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(android.webkit.WebView view,
                                                android.webkit.WebResourceRequest request) {
            return client.shouldOverrideUrlLoading(WebView.this, request.getUrl().toString());
        }

        @Override
        public void onPageStarted(android.webkit.WebView view, String url, Bitmap favicon) {
            client.onPageStarted(WebView.this, url, favicon);
        }

        @Override
        public void onPageFinished(android.webkit.WebView view, String url) {
            client.onPageFinished(WebView.this, url);
        }

        // Called by the system WebView before API 23 only.
        @Override
        public void onReceivedError(android.webkit.WebView view, int errorCode, String description,
                                    String failingUrl) {
            client.onReceivedError(WebView.this, errorCode, description, failingUrl);
        }

        // API 23 and above; the X5 default hands a main-frame failure to the old form.
        @Override
        public void onReceivedError(android.webkit.WebView view,
                                    final android.webkit.WebResourceRequest request,
                                    final android.webkit.WebResourceError error) {
            WebResourceRequest x5Request = new WebResourceRequest() {
                @Override
                public Uri getUrl() {
                    return request.getUrl();
                }

                @Override
                public boolean isForMainFrame() {
                    return request.isForMainFrame();
                }
            };
            WebResourceError x5Error = new WebResourceError() {
                @Override
                public int getErrorCode() {
                    return error == null ? 0 : error.getErrorCode();
                }

                @Override
                public CharSequence getDescription() {
                    return error == null ? null : error.getDescription();
                }
            };
            client.onReceivedError(WebView.this, x5Request, x5Error);
        }
    }

    /** android.webkit chrome callbacks -> X5 WebChromeClient, with this X5 view as the view. */
    private final class SystemChromeClient extends android.webkit.WebChromeClient {
        private final WebChromeClient client;

        SystemChromeClient(WebChromeClient client) {
            this.client = client;
        }

        @Override
        public void onProgressChanged(android.webkit.WebView view, int newProgress) {
            client.onProgressChanged(WebView.this, newProgress);
        }

        @Override
        public void onReceivedTitle(android.webkit.WebView view, String title) {
            client.onReceivedTitle(WebView.this, title);
        }

        @Override
        public boolean onShowFileChooser(android.webkit.WebView view,
                                         final android.webkit.ValueCallback<Uri[]> filePathCallback,
                                         FileChooserParams fileChooserParams) {
            ValueCallback<Uri[]> x5Callback = new ValueCallback<Uri[]>() {
                @Override
                public void onReceiveValue(Uri[] value) {
                    filePathCallback.onReceiveValue(value);
                }
            };
            return client.onShowFileChooser(WebView.this, x5Callback,
                    new WebChromeClient.FileChooserParams(fileChooserParams));
        }

        // Hidden android.webkit method, called by the system WebView on Android 4.1-4.4.
        public void openFileChooser(final android.webkit.ValueCallback<Uri> uploadFile,
                                    String acceptType, String capture) {
            ValueCallback<Uri> x5Callback = new ValueCallback<Uri>() {
                @Override
                public void onReceiveValue(Uri value) {
                    uploadFile.onReceiveValue(value);
                }
            };
            client.openFileChooser(x5Callback, acceptType, capture);
        }
    }
}
