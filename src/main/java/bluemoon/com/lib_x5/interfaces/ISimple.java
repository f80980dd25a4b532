package bluemoon.com.lib_x5.interfaces;

import android.net.Uri;

import bluemoon.com.lib_x5.bean.TitleStyle;
import bluemoon.com.lib_x5.widget.WebViewActionBar;

import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebView;

/**
 * What the simple web page bases (BaseSimpleWebViewActivity / BaseSimpleWebViewFragment) ask of
 * the class that finishes them: the page to open, its title bar, and the page events.
 */
public interface ISimple {

    /** The page opened when no url was passed in. */
    String getHomeUrl();

    /** The title used when none was passed in; null means no title bar. */
    String getHomeTitle();

    /** The title bar style used when none was passed in (may be null). */
    TitleStyle getTitleStyle();

    /** True: the window draws under the status bar and the bar is padded by its height. */
    boolean isFixTop();

    void onActionBarBtnLeftClick();

    void onActionBarBtnRightClick();

    /** Last touch on the title bar, after the base has set it up. */
    void setActionBar(WebViewActionBar actionBar);

    /** The app's name for itself: the user agent mark and the bridge scheme (source://moonMall). */
    String getSource();

    /** True: the page's back hook is installed and set again after every page. */
    boolean isResetWebBack();

    /** True when the address was handled by the app and must not be loaded. */
    boolean shouldOverrideUrlLoading(WebView webView, String url);

    void startLoading();

    void endLoading();

    void showErrorView();

    void hideErrorView();

    void pageLoadFinish();

    void onReceivedTitle(WebView webView, String title);

    void onProgressChanged(WebView webView, int newProgress);

    /**
     * A file input of the page: exactly one of the callbacks is non-null (the old single-Uri form
     * or the Uri[] form); it must be answered once, with null to cancel.
     */
    void openFileChooser(ValueCallback<Uri> valueCallback, ValueCallback<Uri[]> filePathCallback);

    /**
     * Downloads url into the download folder as fileName (null: named from the url); isOpen opens
     * it when done; callback is the page's function told whether it worked.
     */
    void onDownFile(String url, String fileName, boolean isOpen, String callback);

    /** Leaves the page screen. */
    void goBack();
}
