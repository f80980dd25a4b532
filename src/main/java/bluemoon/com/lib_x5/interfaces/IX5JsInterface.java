package bluemoon.com.lib_x5.interfaces;

import bluemoon.com.lib_x5.bean.JumpItem;

import com.tencent.smtt.sdk.WebView;

/**
 * The page-to-app bridge. The first group are the actions a page can call (JsBridgeUtil maps an
 * oa://moonMall/&lt;action&gt; address onto the method of that name; the last String argument
 * named callback/cb is the page function that gets the answer). The second group are the native
 * hooks the actions lead to, which the app's page screen implements.
 */
public interface IX5JsInterface {

    // ---- actions a page can call ----

    void closeWebView(WebView webView, String callback);

    void setTitle(WebView webView, String title, String callback);

    void scan(WebView webView, String scanType, boolean showAlbum, boolean showLight, String callback);

    void miniProgram(WebView webView, String action, int type, String username, String path, String title,
                     String description, String imageUrl, String thumbUrl, String callback);

    void nativeJump(String jumpInfo, String callback);

    void nativeLogin(String callback);

    void getScreenshot(String callback);

    void checkCameraAuthority(WebView webView, String callback);

    void openWeChat(WebView webView, String callback);

    void setAppInfo(WebView webView, String cleanCache, String callback);

    void openDocument(WebView webView, String url, String callback);

    void downloadAttachment(WebView webView, String url, String callback);

    void webview(WebView webView, String url, String title, boolean isBack, boolean showTitle, String to,
                 String backgroundColor, String titleColor, String leftColor, String progressColor);

    void startLBSTrack(String params, String callback);

    void closeLBSTrack(String params, String callback);

    void getPhoneBook(WebView webView, String callback);

    void call(WebView webView, String phone, String callback);

    void showCustomerService(WebView webView, String callback);

    void share(WebView webView, String title, String content, String icon, String url, String callback);

    void toast(String content, String length, String callback);

    void getLocation(WebView webView, String callback);

    void speechRecognition(String callback);

    void scanIDCardIdentify(WebView webView, String smallType, String callback);

    void scanBankCardIdentify(WebView webView, String callback);

    void assetIdentify(WebView webView, String callback);

    void publicLink(WebView webView, String clientId, String token, String callback);

    void pay(WebView webView, String customNo, String token, String payType, String callback);

    void sfaScan(String callback);

    void sfaPersonal(String callback);

    void logout(WebView webView, String callback);

    void setToken(WebView webView, String token, String callback);

    void intention(WebView webView, String url, String title, String desc, String callback);

    void scanFeedback(WebView webView, boolean success, boolean once, String callback);

    void voiceReminder(WebView webView, String text, String callback);

    void mapNavigation(WebView webView, float lat, float lng, String placeName, String address, String callback);

    // ---- native hooks ----

    /** True: the page's own title replaces the bar text. */
    boolean isReceivedTitle();

    /** An address the bridge did not take; true when the app handled it. */
    boolean onLoadUrl(String url);

    void otherUrlLoading(WebView webView, String url);

    String getToken();

    String getClientId();

    String getAppId();

    String getWxAppId();

    /** The folder page downloads go to; empty means they are handed to the browser. */
    String getDownPath();

    void getLocation();

    void openSpeech(int requestCode);

    void openIDCard(boolean isBack, int requestCode);

    void openBankCard(int requestCode);

    void openAsset(int requestCode);

    void nativeJump(JumpItem jumpItem);

    void nativeLogin(int requestCode);

    void share(String title, String content, String icon, String url, String callback);
}
