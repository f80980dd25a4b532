/*
 * Abstract fragment that hosts one X5WebView page: it reads the url, title, title style, share and
 * work-order items from its arguments, then builds either a title bar or a coloured top area, and
 * loads the page when the base class calls initData. Three anonymous listeners send web events
 * back through the fragment's own hooks. The WebViewClient records main-frame errors in isError
 * and shows or hides the error view when the page finishes. The WebChromeClient forwards title,
 * progress and file-chooser events, and the DownloadListener hands downloads off. Whether a title
 * was given decides between loading-indicator calls and progress calls, and back presses go either
 * to page JS or to web history.
 */
package bluemoon.com.lib_x5.base;

import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.webkit.URLUtil;
import android.widget.TextView;

import bluemoon.com.lib_x5.R;
import bluemoon.com.lib_x5.X5WebView;
import bluemoon.com.lib_x5.bean.ShareItem;
import bluemoon.com.lib_x5.bean.TitleStyle;
import bluemoon.com.lib_x5.bean.WorkOrderItem;
import bluemoon.com.lib_x5.interfaces.IActionBarListener;
import bluemoon.com.lib_x5.interfaces.ISimple;
import bluemoon.com.lib_x5.utils.JsBridgeUtil;
import bluemoon.com.lib_x5.utils.JsUtil;
import bluemoon.com.lib_x5.utils.ToastUtil;
import bluemoon.com.lib_x5.utils.WebViewUtil;
import bluemoon.com.lib_x5.widget.WebViewActionBar;

import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public abstract class BaseSimpleWebViewFragment extends BaseX5Fragment implements ISimple {
    /**
     * Self reference used by the anonymous listeners; it is set in onBeforeSetContentLayout,
     * before initView attaches those listeners.
     */
    private BaseSimpleWebViewFragment fragment;
    private View aboveView;
    /**
     * Set by onReceivedError, then read and cleared in onPageFinished, so each load starts with no
     * error.
     */
    private boolean isError;// 网页是否加载错误了
    /**
     * Read only by initStatusBar; when true, the top layout is not coloured or raised.
     */
    private boolean isFullToWeb;//是否全屏设置给web
    protected View layoutTop;
    protected WebViewActionBar titleBar;
    protected X5WebView webView;
    protected TextView viewEmpty;
    private TitleStyle style;
    protected ShareItem shareItem;
    protected WorkOrderItem workOrderItem;
    /**
     * JS处理返回处理规则: true JS处理  false native处理
     */
    private boolean isBackByJs;
    protected String url;
    protected String title;


    /**
     * Arguments for a plain page: back is handled natively, the page is not full-screen, and there
     * is no style, share item or work-order item.
     */
    public static Bundle getBundle(String url, String title) {
        return getBundle(url, title, false, null, null, null);
    }

    private static Bundle getBundle(String url, String title, boolean isFull, TitleStyle style, ShareItem shareItem, WorkOrderItem item) {
        return getBundle(url, title, false, isFull, style, shareItem, item);
    }

    /**
     * Keys written here must match the ones read in getExtraData; null optional items are left
     * out, so getSerializable returns null for them.
     */
    private static Bundle getBundle(String url, String title, boolean back, boolean isFull, TitleStyle style, ShareItem shareItem, WorkOrderItem item) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("title", title);
        bundle.putBoolean("back", back);
        bundle.putBoolean("isFull", isFull);
        if (style != null) {
            bundle.putSerializable("style", style);
        }
        if (shareItem != null) {
            bundle.putSerializable("shareItem", shareItem);
        }
        if (item != null) {
            bundle.putSerializable("workOrderItem", item);
        }
        return bundle;
    }

    @Override
    protected void onBeforeSetContentLayout() {
        super.onBeforeSetContentLayout();
        fragment = this;
        aty.getWindow().setFormat(PixelFormat.TRANSLUCENT);
        // Runs before the layout is inflated, so url, title and style are known by the time
        // initView builds the title bar.
        getExtraData();
    }

    /**
     * 获取arguments携带的数据
     */
    private void getExtraData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            url = bundle.getString("url");
            title = bundle.getString("title");
            isFullToWeb = bundle.getBoolean("isFull",false);
            isBackByJs = bundle.getBoolean("back", false);
            style = (TitleStyle) bundle.getSerializable("style");
            shareItem = (ShareItem) bundle.getSerializable("shareItem");
            workOrderItem = (WorkOrderItem) bundle.getSerializable("workOrderItem");
        }
        // An empty or missing url falls back to getHomeUrl, but the title falls back only when it
        // is null, so an empty title is kept and still shows the title bar.
        if (TextUtils.isEmpty(url)) {
            url = getHomeUrl();
        }
        if (title == null) {
            title = getHomeTitle();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_x5webview;
    }

    /**
     * Returning 0 means no extra view; any other id is inflated into the vs_above stub by
     * initAboveView.
     */
    protected int getAboveLayoutId() {
        return 0;
    }

    protected void initAboveViewEvent(View aboveView) {
    }

    @Override
    protected void initView(View rootView) {
        layoutTop = rootView.findViewById(R.id.layout_top);
        titleBar = (WebViewActionBar) rootView.findViewById(R.id.title_bar);
        webView = (X5WebView) rootView.findViewById(R.id.web_view);
        viewEmpty = (TextView) rootView.findViewById(R.id.view_empty);
        // Views and the title bar are set up here, but the page itself is loaded later, in
        // initData.
        initTitleBar();
        initAboveView();
        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(chromeClient);
        webView.setDownloadListener(downloadListener);
        WebViewUtil.setUserAgent(webView, getSource());
    }

    /**
     * 初始化标题栏
     */
    private void initTitleBar() {
        // A style passed in the arguments takes precedence over getTitleStyle.
        if (style == null) {
            style = getTitleStyle();
        }
        initTop();
        initStatusBar();
        // A null title hides the bar, and the listeners below then use startLoading and endLoading
        // instead of onProgressChanged.
        if (title != null) {
            if(isFixTop()){
                ToastUtil.setTopHead(titleBar,true);
            }
            titleBar.setVisibility(View.VISIBLE);
            titleBar.setListener(new IActionBarListener() {
                @Override
                public void onBtnRight(View view) {
                    onActionBarBtnRightClick();
                }

                @Override
                public void onBtnLeft(View view) {
                    onActionBarBtnLeftClick();
                }
            });
            titleBar.setStyle(style);
            titleBar.getTitleView().setText(title);
            // The right-hand share icon appears only when a shareItem was supplied; tapping it
            // goes to onActionBarBtnRightClick.
            if (shareItem != null) {
                titleBar.getImgRightView().setImageResource(R.drawable.ic_share);
                titleBar.getImgRightView().setVisibility(View.VISIBLE);
            }
            setActionBar(titleBar);
        } else {
            titleBar.setVisibility(View.GONE);
        }
    }

    public void initTop(){
        if(isFixTop()){
            ToastUtil.initTop(getActivity());
        }
    }
    public void initStatusBar(){
        //设置状态栏
        if(isFixTop()&&title==null && !isFullToWeb){
            if(style!=null ){
                JsUtil.setBackgrounds(layoutTop, style.startColor, style.endColor);
            }
            ToastUtil.setTopHead(layoutTop,true);
        }
    }

    private void load(String url) {
        if (webView != null) {
            webView.loadUrl(url);
        }
    }


    @Override
    protected void initData() {
        load(url);
        // The JS back hook is added once here, and resetWebBack runs again after every page
        // finishes.
        if (isResetWebBack()) {
            WebViewUtil.addJsWebBack(aty, webView);
        }
    }

    public final View getAboveView() {
        return aboveView;
    }

    /**
     * 初始化vs_above中的View
     */
    private void initAboveView() {
        // A ViewStub can be inflated only once, so aboveView is created a single time and then
        // passed to initAboveViewEvent.
        if (getAboveLayoutId() != 0) {
            int layoutId = getAboveLayoutId();
            ViewStub viewStub = (ViewStub) mainView.findViewById(R.id.vs_above);
            if (viewStub != null) {
                viewStub.setLayoutResource(layoutId);
                aboveView = viewStub.inflate();
                initAboveViewEvent(aboveView);
            }
        }
    }

    /**
     * Returns true when back was consumed. When JS handles back but viewEmpty is showing, it
     * returns false and the host handles back. Otherwise, for example with isBackByJs false and a
     * previous page in history, it calls goBack and returns true.
     */
    public boolean onBackPressed() {
        if (isBackByJs && viewEmpty.getVisibility() == View.VISIBLE) {
            return false;
        }

        if (isBackByJs) {
            JsBridgeUtil.keyBack(webView);
            return true;
        }

        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    /**
     * 加载网页中客户端处理规则
     */
    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return fragment.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            if (title == null) {
                fragment.startLoading();
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (title == null) {
                fragment.endLoading();
            }

            // The error state belongs to the load that just finished; clearing it afterwards stops
            // a later successful load from showing the error view.
            if (isError) {
                fragment.showErrorView();
            } else {
                fragment.hideErrorView();
            }
            isError = false;

            if (isResetWebBack()){
                WebViewUtil.resetWebBack(view);
            }
            // 网页加载完成后回调
            fragment.pageLoadFinish();
        }

        @Override
        public void onReceivedError(WebView view, int errorCode,
                                    String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // On M and later, errors are recorded only by the request-based overload below.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                return;
            }
            isError = true;
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // Only main-frame failures count, so a failing image or script does not bring up the
            // error view.
            if (request.isForMainFrame()) {
                isError = true;
            }
        }
    };
    /**
     * 处理网页标题、加载进度和文件选择
     */
    private WebChromeClient chromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // Titles contained in the current URL are skipped, such as a title that is just the
            // page address.
            if (title != null && !view.getUrl().contains(title)) {
                fragment.onReceivedTitle(view, title);
            }
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // Progress is forwarded only when a title bar exists; without one, page start and
            // finish drive the loading indicator instead.
            if (title != null) {
                fragment.onProgressChanged(view, newProgress);
            }
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // Returning true means openFileChooser now owns filePathCallback. The newer path
            // passes the Uri[] callback, while the older path passes the single-Uri one, with null
            // for the other.
            fragment.openFileChooser(null, filePathCallback);
            return true;
        }

        @Override
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            fragment.openFileChooser(uploadMsg, null);
        }
    };

    private DownloadListener downloadListener = new DownloadListener() {
        @Override
        public void onDownloadStart(String url, String userAgent,
                                    String contentDisposition, String mimetype,
                                    long contentLength) {
            // guessFileName builds the file name from the url, the Content-Disposition header and
            // the MIME type.
            fragment.onDownFile(url, URLUtil.guessFileName(url, contentDisposition, mimetype), true, null);
        }
    };

    @Override
    public void onPause() {
        super.onPause();
        // Stops the loading indicator so it is not left showing while the fragment is paused.
        endLoading();
    }

    @Override
    public void onDestroyView() {
        // The WebView is hidden and destroyed before super.onDestroyView.
        if (webView != null) {
            ToastUtil.setViewVisibility(webView,View.GONE);
            webView.destroy();
        }
        super.onDestroyView();
    }
}
