package bluemoon.com.lib_x5.utils;

import android.app.Activity;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

/**
 * User agent and back key hooks of a page web view.
 *
 * Back key of a page that handles it itself (a page screen opened with "back"): the app runs the
 * page's window.x5KeyBack() (JsBridgeUtil.keyBack). After every loaded page resetWebBack defines
 * the default x5KeyBack, unless the page has its own: it calls x5Back.back(), the app's object
 * added by addJsWebBack, which goes back in the page history or, at its start, leaves the screen.
 */
public final class WebViewUtil {

    /** Name of the app's back object in the page. */
    static final String JS_BACK_OBJECT = "x5Back";
    /** Name of the page's back key handler. */
    static final String JS_KEY_BACK = "x5KeyBack";

    private WebViewUtil() {
    }

    /** Adds " source" to the web view's user agent, so pages can tell which app shows them. */
    public static void setUserAgent(WebView webView, String source) {
        if (TextUtils.isEmpty(source)) {
            return;
        }
        WebSettings settings = webView.getSettings();
        String agent = settings.getUserAgentString();
        settings.setUserAgentString(TextUtils.isEmpty(agent) ? source : agent + " " + source);
    }

    /** Adds the x5Back object to the page: x5Back.back() goes back, or leaves activity. */
    public static void addJsWebBack(final Activity activity, final WebView webView) {
        webView.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void back() {
                // Called on the page's JS thread.
                webView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (webView.canGoBack()) {
                            webView.goBack();
                        } else {
                            activity.finish();
                        }
                    }
                });
            }
        }, JS_BACK_OBJECT);
    }

    /** Defines the default window.x5KeyBack of the loaded page, unless the page defined one. */
    public static void resetWebBack(WebView webView) {
        webView.evaluateJavascript("if(typeof window." + JS_KEY_BACK + "!=='function'){window." + JS_KEY_BACK
                + "=function(){" + JS_BACK_OBJECT + ".back();};}", null);
    }
}
