package bluemoon.com.lib_x5.utils;

import android.net.Uri;
import android.text.TextUtils;

import bluemoon.com.lib_x5.interfaces.IX5JsInterface;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.tencent.smtt.sdk.WebView;

/**
 * The page-to-app bridge. A page calls the app by navigating to
 * <pre>  &lt;appType&gt;/&lt;action&gt;?args=&lt;JSON array&gt;&amp;callback=&lt;function name&gt;</pre>
 * e.g. oa://moonMall/setTitle?args=%5B%22News%22%5D&amp;callback=onTitle, the query values
 * encoded with encodeURIComponent. action is an IX5JsInterface action name; args are its
 * arguments in order (the WebView and the callback left out; missing ones are null / false / 0);
 * callback names the page function the answer is passed to (JsUtil.runJsMethod). See
 * README-bridge.md.
 */
public final class JsBridgeUtil {

    private JsBridgeUtil() {
    }

    /**
     * Runs the action url asks for. True when url was a bridge call the app took; false for any
     * other address and for an unknown action, which are left to the web view.
     */
    public static boolean jsConnect(WebView webView, String appType, String url, IX5JsInterface js) {
        if (url == null || TextUtils.isEmpty(appType) || !url.regionMatches(true, 0, appType + "/", 0, appType.length() + 1)) {
            return false;
        }
        String rest = url.substring(appType.length() + 1);
        int end = rest.indexOf('?');
        String action = Uri.decode(end < 0 ? rest : rest.substring(0, end));
        JSONArray args;
        String cb;
        try {
            Uri uri = Uri.parse(url);
            String json = uri.getQueryParameter("args");
            args = TextUtils.isEmpty(json) ? new JSONArray() : JSON.parseArray(json);
            cb = uri.getQueryParameter("callback");
        } catch (RuntimeException e) {
            X5LogUtil.d("bridge: bad call " + url + ": " + e);
            return true;
        }
        X5LogUtil.d("bridge: " + action + " " + args + " -> " + cb);
        switch (action) {
            case "closeWebView": js.closeWebView(webView, cb); break;
            case "setTitle": js.setTitle(webView, s(args, 0), cb); break;
            case "scan": js.scan(webView, s(args, 0), b(args, 1), b(args, 2), cb); break;
            case "miniProgram":
                js.miniProgram(webView, s(args, 0), i(args, 1), s(args, 2), s(args, 3), s(args, 4), s(args, 5),
                        s(args, 6), s(args, 7), cb);
                break;
            case "nativeJump": js.nativeJump(s(args, 0), cb); break;
            case "nativeLogin": js.nativeLogin(cb); break;
            case "getScreenshot": js.getScreenshot(cb); break;
            case "checkCameraAuthority": js.checkCameraAuthority(webView, cb); break;
            case "openWeChat": js.openWeChat(webView, cb); break;
            case "setAppInfo": js.setAppInfo(webView, s(args, 0), cb); break;
            case "openDocument": js.openDocument(webView, s(args, 0), cb); break;
            case "downloadAttachment": js.downloadAttachment(webView, s(args, 0), cb); break;
            case "webview":
                js.webview(webView, s(args, 0), s(args, 1), b(args, 2), b(args, 3), s(args, 4), s(args, 5),
                        s(args, 6), s(args, 7), s(args, 8));
                break;
            case "startLBSTrack": js.startLBSTrack(s(args, 0), cb); break;
            case "closeLBSTrack": js.closeLBSTrack(s(args, 0), cb); break;
            case "getPhoneBook": js.getPhoneBook(webView, cb); break;
            case "call": js.call(webView, s(args, 0), cb); break;
            case "showCustomerService": js.showCustomerService(webView, cb); break;
            case "share": js.share(webView, s(args, 0), s(args, 1), s(args, 2), s(args, 3), cb); break;
            case "toast": js.toast(s(args, 0), s(args, 1), cb); break;
            case "getLocation": js.getLocation(webView, cb); break;
            case "speechRecognition": js.speechRecognition(cb); break;
            case "scanIDCardIdentify": js.scanIDCardIdentify(webView, s(args, 0), cb); break;
            case "scanBankCardIdentify": js.scanBankCardIdentify(webView, cb); break;
            case "assetIdentify": js.assetIdentify(webView, cb); break;
            case "publicLink": js.publicLink(webView, s(args, 0), s(args, 1), cb); break;
            case "pay": js.pay(webView, s(args, 0), s(args, 1), s(args, 2), cb); break;
            case "sfaScan": js.sfaScan(cb); break;
            case "sfaPersonal": js.sfaPersonal(cb); break;
            case "logout": js.logout(webView, cb); break;
            case "setToken": js.setToken(webView, s(args, 0), cb); break;
            case "intention": js.intention(webView, s(args, 0), s(args, 1), s(args, 2), cb); break;
            case "scanFeedback": js.scanFeedback(webView, b(args, 0), b(args, 1), cb); break;
            case "voiceReminder": js.voiceReminder(webView, s(args, 0), cb); break;
            case "mapNavigation":
                js.mapNavigation(webView, f(args, 0), f(args, 1), s(args, 2), s(args, 3), cb);
                break;
            default:
                X5LogUtil.d("bridge: unknown action " + action);
                return false;
        }
        return true;
    }

    /** The back key of a page that handles it itself: runs the page's window.x5KeyBack(). */
    public static void keyBack(WebView webView) {
        webView.evaluateJavascript("window." + WebViewUtil.JS_KEY_BACK + "&&window." + WebViewUtil.JS_KEY_BACK + "()", null);
    }

    /**
     * 1 when the page address asks for a title bar whose text the page fills (query parameter
     * titleType=1), else 0 (no title bar).
     */
    public static int getTitleType(String url) {
        if (TextUtils.isEmpty(url)) {
            return 0;
        }
        try {
            Uri uri = Uri.parse(url);
            return uri.isHierarchical() && "1".equals(uri.getQueryParameter("titleType")) ? 1 : 0;
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static String s(JSONArray args, int index) {
        return index < args.size() ? args.getString(index) : null;
    }

    /** true, "true" and non-zero numbers are true. */
    private static boolean b(JSONArray args, int index) {
        Object value = index < args.size() ? args.get(index) : null;
        if (value instanceof Number) {
            return ((Number) value).doubleValue() != 0;
        }
        return value != null && ("true".equalsIgnoreCase(value.toString()) || "1".equals(value.toString()));
    }

    private static int i(JSONArray args, int index) {
        return (int) f(args, index);
    }

    private static float f(JSONArray args, int index) {
        Object value = index < args.size() ? args.get(index) : null;
        if (value instanceof Number) {
            return ((Number) value).floatValue();
        }
        try {
            return value == null ? 0 : Float.parseFloat(value.toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
