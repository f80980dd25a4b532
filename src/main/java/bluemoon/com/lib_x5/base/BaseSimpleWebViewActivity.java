/*
 * Shows a web page in a Tencent X5 web view inside an activity. It reads the url, title, flags and
 * serialized style, share and work-order objects from the launching intent before the layout is
 * set, then builds either a title bar or a coloured status area. It wires a WebViewClient,
 * WebChromeClient and DownloadListener that forward page events to overridable methods on aty, and
 * loads the url in initData. Whether title is null decides between start/endLoading and
 * onProgressChanged, and isError carries error state from the error callbacks to onPageFinished.
 */
package bluemoon.com.lib_x5.base;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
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

public abstract class BaseSimpleWebViewActivity extends BaseX5Activity implements ISimple {

    protected String url;
    protected String title;
    protected X5WebView webView;

    protected WorkOrderItem workOrderItem;
    protected ShareItem shareItem;
    protected WebViewActionBar titleBar;
    protected TextView viewEmpty;
    protected View layoutTop;
    protected BaseSimpleWebViewActivity aty;
    /**
     * Set by either error callback during a load; read and cleared in onPageFinished, so it only
     * covers the load that just finished.
     */
    private boolean isError;
    private boolean isFullToWeb;
    private TitleStyle style;
    /**
     * Read from the "back" extra; when true the back key is handed to the page's script instead of
     * web history.
     */
    private boolean isBackByJs;

    /**
     * Short form: not full-screen and no share item, so no share icon appears.
     */
    public static void startAction(Context context, String url, String title, TitleStyle style, WorkOrderItem workOrderItem, Class activityClass) {
        startAction(context, url, title, false, style, null, workOrderItem, activityClass);
    }

    public static void startAction(Context context, String url, String title, boolean isFull, TitleStyle style, ShareItem shareItem, WorkOrderItem workOrderItem,Class activityClass) {
        context.startActivity(getStartIntent(context, url, title,isFull, style, shareItem,workOrderItem, activityClass));
    }

    public static Intent getStartIntent(Context context, String url, String title,boolean isFull, TitleStyle style, ShareItem shareItem, WorkOrderItem workOrderItem, Class activityClass) {
        // These callers always get isBack false; "back" (the page handles the back key) is set
        // only through the overload below, which a page's webview action uses.
        return getStartIntent(context, url, title, false, isFull, style, shareItem, workOrderItem, activityClass);
    }

    /**
     * Style, share and work-order extras are only put when non-null, so getSerializableExtra later
     * returns null for them and the matching fields stay null.
     */
    protected static Intent getStartIntent(Context context, String url, String title, boolean isBack, boolean isFull, TitleStyle style, ShareItem shareItem, WorkOrderItem workOrderItem, Class activityClass) {
        Intent intent = new Intent(context, activityClass);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("back", isBack);
        intent.putExtra("isFull", isFull);
        if(style != null) intent.putExtra("style", style);
        if(shareItem != null) intent.putExtra("shareItem", shareItem);
        if(workOrderItem != null) intent.putExtra("workOrderItem", workOrderItem);
        return intent;
    }

    @Override
    protected void onBeforeSetContentLayout() {
        super.onBeforeSetContentLayout();

        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        aty = this;

        // Extras must be read here, before initView runs, because initTitleBar and initStatusBar
        // depend on title, style, shareItem and isFullToWeb.
        getExtraData(getIntent());
    }

    private void getExtraData(Intent intent) {
        if (intent != null) {
            url = intent.getStringExtra("url");
            title = intent.getStringExtra("title");
            isFullToWeb = intent.getBooleanExtra("isFull",false);
            isBackByJs = intent.getBooleanExtra("back",false);
            style = (TitleStyle) intent.getSerializableExtra("style");
            shareItem = (ShareItem) intent.getSerializableExtra("shareItem");
            workOrderItem = (WorkOrderItem) intent.getSerializableExtra("workOrderItem");
        }

        // A null or empty url falls back to the home url, but title falls back only when null: an
        // empty title still shows the title bar, with blank text.
        if (TextUtils.isEmpty(url)) url = getHomeUrl();
        if(title == null)  title = getHomeTitle();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_x5webview;
    }

    @Override
    protected void initView() {
        layoutTop = findViewById(R.id.layout_top);
        titleBar = findViewById(R.id.title_bar);
        webView = findViewById(R.id.web_view);
        viewEmpty = findViewById(R.id.view_empty);
        initTitleBar();
        initAboveView();

        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(chromeClient);
        webView.setDownloadListener(downloadListener);
        WebViewUtil.setUserAgent(webView, getSource());
    }

    private void initTitleBar() {
        // A style passed in the intent wins; getTitleStyle is used only when none was given.
        if(style == null) style = getTitleStyle();
        initTop();
        initStatusBar();

        // A non-null title shows the title bar and routes page progress to onProgressChanged; a
        // null title hides it, and page loads then drive startLoading and endLoading instead.
        if(title != null) {
            if(isFixTop()) ToastUtil.setTopHead(titleBar,true);
            titleBar.setVisibility(View.VISIBLE);
            titleBar.setListener(new IActionBarListener() {
                @Override
                public void onBtnRight(View view) {
                    BaseSimpleWebViewActivity.this.onActionBarBtnRightClick();
                }

                @Override
                public void onBtnLeft(View view) {
                    BaseSimpleWebViewActivity.this.onActionBarBtnLeftClick();
                }
            });
            titleBar.setStyle(style);
            titleBar.getTitleView().setText(title);
            // The share icon appears only when a shareItem was passed; its clicks reach
            // onActionBarBtnRightClick through the listener set above.
            if (shareItem != null) {
                titleBar.getImgRightView().setImageResource(R.drawable.ic_share);
                titleBar.getImgRightView().setVisibility(View.VISIBLE);
            }
            setActionBar(titleBar);
        }else {
            titleBar.setVisibility(View.GONE);
        }
    }

    public void initTop() {
        if (isFixTop()) ToastUtil.initTop(this);
    }

    public void initStatusBar() {
        // The top area is coloured only with a fixed top, no title bar and no full-screen flag; it
        // then gets a gradient from the style's start and end colours.
        if (!isFixTop() || title != null || isFullToWeb)return;
        if(style != null)JsUtil.setBackgrounds(layoutTop,style.startColor,style.endColor);
        ToastUtil.setTopHead(layoutTop,true);
    }

    private void load(String url) {
        if (webView != null) webView.loadUrl(url);
    }

    @Override
    protected void initData() {
        load(url);
        // When enabled, the back handling is installed once here and reset after every finished
        // page in onPageFinished.
        if (isResetWebBack()) WebViewUtil.addJsWebBack(this, webView);
    }

    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return aty.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
            super.onPageStarted(webView, url, bitmap);
            if(title == null)aty.startLoading();
        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            super.onPageFinished(webView, url);
            if(title == null)aty.endLoading();
            // Because the error callbacks fire before the page finishes, the error view is chosen
            // here from the flag gathered during this load.
            if (isError) {
                aty.showErrorView();
            } else {
                aty.hideErrorView();
            }
            // Cleared so an earlier failure does not mark the next load as failed.
            isError = false;
            if (isResetWebBack()) WebViewUtil.resetWebBack(webView);
            aty.pageLoadFinish();
        }

        @Override   // legacy callback, only used below API 23
        public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
            super.onReceivedError(webView, errorCode, description, failingUrl);
            // On API 23 and above the request-based overload below sets the flag instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) return;
            isError = true;
        }

        @Override  //api >= 23
        public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
            super.onReceivedError(webView, webResourceRequest, webResourceError);
            // Only a failed main document counts; a failed image or script leaves the page shown.
            if(webResourceRequest.isForMainFrame()) isError = true;
        }
    };

    private WebChromeClient chromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView webView, String title) {
            super.onReceivedTitle(webView, title);
            // Here title is the callback's parameter, not the field: a received title that is part
            // of the current URL, such as the URL itself, is not forwarded.
            if (title != null && !webView.getUrl().contains(title)) aty.onReceivedTitle(webView, title);
        }

        @Override
        public void onProgressChanged(WebView webView, int newProgress) {
            super.onProgressChanged(webView, newProgress);
            // Here title is the activity field, so progress is forwarded only when a title bar is
            // shown.
            if(title != null)   aty.onProgressChanged(webView, newProgress);
        }

        @Override
        public boolean onShowFileChooser(WebView webView,
                                         ValueCallback<Uri[]> filePathCallback,
                                         FileChooserParams fileChooserParams) {
            // Only the multi-file callback is passed on this path; returning true means the web
            // view waits for that callback instead of showing its own chooser.
            aty.openFileChooser(null, filePathCallback);
            return true;
        }

        @Override
        public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture) {
            // Older chooser path: only the single-file callback is passed.
            aty.openFileChooser(uploadFile, null);
        }
    };

    private DownloadListener downloadListener = new DownloadListener() {
        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition,
                                    String mimetype, long contentLength) {
            // The file name is derived from the URL, the Content-Disposition header and the MIME
            // type before the download is handed to onDownFile.
            aty.onDownFile(url, URLUtil.guessFileName(url, contentDisposition, mimetype), true, null);
        }
    };

    @Override
    public void onBackPressed() {
        // A press that isFastDoubleClick(500) reports as too soon after the last one is dropped.
        if (JsUtil.isFastDoubleClick(500)) return;

        // Checked before the script branch, so a page that handles back itself can still be left
        // while the empty view is showing.
        if(isBackByJs && viewEmpty.getVisibility() == View.VISIBLE) {
            goBack();
        } else if(isBackByJs) {
            JsBridgeUtil.keyBack(webView); //js 返回
        }else if (webView.canGoBack()) {
            webView.goBack();
        } else {
            goBack();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Any loading indicator is closed when the activity is paused.
        endLoading();
    }



    private View aboveView;

    /**
     * Zero means no above view; a subclass returns a layout id to have it inflated into the
     * vs_above stub.
     */
    protected int getAboveLayoutId() {
        return 0;
    }

    public final View getAboveView() {
        return aboveView;
    }

    protected void initAboveViewEvent(View view) {

    }

    /**
     * A ViewStub inflates only once; aboveView stays null when no layout is given or the stub is
     * absent, and initAboveViewEvent receives the inflated root.
     */
    private void initAboveView() {
        if (getAboveLayoutId() != 0) {
            int layoutId = getAboveLayoutId();
            View vAbove = findViewById(R.id.vs_above);
            if (vAbove != null) {
                ViewStub viewStub = (ViewStub) vAbove;
                viewStub.setLayoutResource(layoutId);
                aboveView = viewStub.inflate();
                initAboveViewEvent(aboveView);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The web view is hidden before being destroyed, and both happen before super.onDestroy.
        if (webView != null) {
            ToastUtil.setViewVisibility(webView,View.GONE);
            webView.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
         // Only url and the fields read by later callbacks change; the title bar built in initView
         // keeps its earlier text and style.
         getExtraData(intent);
        load(url);
    }
}
