/*
 * Connects an X5 WebView page to native features. Each URL is first offered to
 * JsBridgeUtil.jsConnect, and the bridge methods here (scan, contacts, payment, login, ID and bank
 * card, speech, location, downloads, sharing, mini programs) store the page's JavaScript callback
 * name in a field. They then start an activity, a permission check or a download under a fixed
 * request code. onActivityResult, onSuccessPermissions, onFailPermissions and onDownFinish later
 * match those codes and send a result back through JsUtil.runJsMethod under the stored name. File
 * uploads hold the WebView's chooser callback in one of two fields until an image result or a
 * cancellation answers it, and subclasses supply the actual screens and result parsing through the
 * abstract hooks.
 */
package bluemoon.com.lib_x5.base;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import bluemoon.com.lib_x5.R;
import bluemoon.com.lib_x5.bean.AppInfoParam;
import bluemoon.com.lib_x5.bean.BaseParam;
import bluemoon.com.lib_x5.bean.CameraAuthorityParam;
import bluemoon.com.lib_x5.bean.JumpItem;
import bluemoon.com.lib_x5.bean.LocationParam;
import bluemoon.com.lib_x5.bean.LoginParam;
import bluemoon.com.lib_x5.bean.PayParam;
import bluemoon.com.lib_x5.bean.PhoneParam;
import bluemoon.com.lib_x5.bean.ScanParam;
import bluemoon.com.lib_x5.bean.SpeechParam;
import bluemoon.com.lib_x5.bean.TitleStyle;
import bluemoon.com.lib_x5.interfaces.IX5JsInterface;
import bluemoon.com.lib_x5.utils.JsBridgeUtil;
import bluemoon.com.lib_x5.utils.JsUtil;
import bluemoon.com.lib_x5.utils.ToastUtil;
import bluemoon.com.lib_x5.utils.X5LogUtil;
import bluemoon.com.lib_x5.utils.X5PermissionsUtil;
import bluemoon.com.lib_x5.utils.download.X5DownLoadListener;
import bluemoon.com.lib_x5.utils.download.X5DownloadManager;
import bluemoon.com.lib_x5.widget.WebViewActionBar;

import cn.com.daltator.lib_mini.WXMiniItem;
import cn.com.daltator.lib_mini.WXMiniManager;

import com.alibaba.fastjson.JSONObject;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebView;

public abstract class BaseX5WebViewFragment extends BaseSimpleWebViewFragment
        implements IX5JsInterface, X5DownLoadListener {
    /**
     * Callback names are stored by each bridge call so that a later activity, permission or
     * download result can be delivered; the next call of the same kind overwrites them, so only
     * the newest pending request per feature gets an answer.
     */
    protected String scanCallbackName;
    protected String idCardCallbackName;
    protected String bankCardCallbackName;
    protected String assetCallbackName;
    protected String linkCallbackName;
    protected String payCallbackName;
    protected String locationCallbackName;
    protected String loginCallbackName;
    protected String getPhoneCallbackName;
    protected String speechCallbackName;
    protected String downloadCallbackName;
    /**
     * Created only when getDownPath returns a non-empty path; onDownFile and onDestroyView test
     * the same condition before using it.
     */
    private X5DownloadManager downloadManager;
    /**
     * Created lazily by the first miniProgram call that finds WeChat installed, then reused.
     */
    private WXMiniManager miniManager;
    protected void initView(View rootView) {
        super.initView(rootView);
        //初始化下载管理器
        if(!TextUtils.isEmpty(getDownPath())) {
            downloadManager = new X5DownloadManager(aty, this);
            downloadManager.registerReceiver();
        }
    }

    @Override
    public void onDestroyView() {
        if(!TextUtils.isEmpty(getDownPath())) {
            downloadManager.unregisterReceiver();
        }
        super.onDestroyView();
    }

    @Override
    public String getHomeUrl() {
        return url;
    }

    @Override
    public String getHomeTitle() {
        return title;
    }

    /**
     * Finishes the host activity rather than stepping back in WebView history; closeWebView relies
     * on this.
     */
    @Override
    public void goBack() {
        aty.finish();
    }

    @Override
    public void onDownStart(long downloadId, String filePath, String url) {

    }

    @Override
    public void onLoading(long downloadId, String filePath, String url) {

    }

    /**
     * Fallback for URLs the bridge did not take; returning false lets the WebView load the URL
     * itself, and subclasses override this to intercept.
     */
    @Override
    public boolean onLoadUrl(String url) {
        return false;
    }

    @Override
    public void onActionBarBtnLeftClick() {
        onBackPressed();
    }

    @Override
    public void onActionBarBtnRightClick() {
        toShare();
    }

    @Override
    public boolean isReceivedTitle() {
        return true;
    }

    @Override
    public boolean isResetWebBack() {
        return true;
    }

    @Override
    public boolean isFixTop() {
        return false;
    }

    @Override
    public void setActionBar(WebViewActionBar actionBar) {

    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        boolean isConnect = JsBridgeUtil.jsConnect(view, getAppType(), url, this);
        if(isConnect){
            return true;
        }
        return onLoadUrl(url);
    }

    @Override
    public void otherUrlLoading(WebView view, String url) {

    }

    @Override
    public void onDownFinish(long downloadId, String path, boolean isSuccess) {
        // Only the success flag reaches the page, under the name last stored by onDownFile;
        // downloadId and path are not sent.
        JsUtil.runJsMethod(webView, downloadCallbackName, isSuccess);
    }

    @Override
    public void startLoading() {
        showWaitDialog();
    }

    @Override
    public void endLoading() {
        hideWaitDialog();
    }

    @Override
    public void showErrorView() {
        ToastUtil.setViewVisibility(viewEmpty, View.VISIBLE);
    }

    @Override
    public void hideErrorView() {
        ToastUtil.setViewVisibility(viewEmpty, View.GONE);
    }

    /**
     * True when the chooser was opened with only the Uri[] callback; setSelectImage uses it to
     * decide which callback field must be present.
     */
    private boolean isFiveAbove = false;

    /**
     * Pending upload callbacks; each is answered once, with a Uri by setReceiveValue or with null
     * by cancelReceiveValue, and then set back to null.
     */
    private ValueCallback<Uri> mUploadMessage;
    private ValueCallback<Uri[]> mFilePathCallback;
    @Override
    public void openFileChooser(ValueCallback<Uri> valueCallback, ValueCallback<Uri[]> filePathCallback) {

        // Without camera access both callbacks are answered with null right away, so the page's
        // file request ends instead of staying open.
        if (!JsUtil.checkCameraAuthority(aty)) {
            if(filePathCallback != null) {
                filePathCallback.onReceiveValue(null);
            }
            if(valueCallback != null) {
                valueCallback.onReceiveValue(null);
            }
            return;
        }
        isFiveAbove = valueCallback == null;
        if(isFiveAbove) {
            // A still-pending array callback from an earlier chooser is answered with null before
            // being replaced, so it is not left unanswered.
            if(mFilePathCallback != null) {
                mFilePathCallback.onReceiveValue(null);
            }
            mFilePathCallback = filePathCallback;
        } else {
            mUploadMessage = valueCallback;
        }
        // Both hooks receive the image request codes; a RESULT_OK with 1092, 1365 or 1638 is
        // routed to setSelectImage, while a cancel ends in cancelReceiveValue.
        openPhotoView(1092);
        openPhotoView2(1365, 1638);
    }
    @Override
    public void pageLoadFinish() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled scan, asset, pay and login requests still answer the page: scan gets a failed
        // ScanParam with empty data, asset gets false, pay gets success with data "back", and
        // login gets the current token.
        if(resultCode == Activity.RESULT_CANCELED) {//取消
            switch (requestCode){
                case 546://取消扫描二维码
                    requestResult(scanCallbackName, getQRCode(""));
                    break;
                case 2451://取消资产识别
                    JsUtil.runJsMethod(webView, assetCallbackName, false);
                    break;
                case 2450:
                    PayParam payParam = new PayParam();
                    payParam.setResult(true);
                    payParam.setData("back");
                    requestResult(payCallbackName, payParam);
                    break;
                case 2449:
                    requestResult(loginCallbackName, getLoginResult(data));
                    break;
                default:
                    break;
            }
            // Runs for every cancelled request code, not only the image ones, so any cancellation
            // also clears a pending upload callback.
            cancelReceiveValue();
        } else if(resultCode == Activity.RESULT_OK) {
            // Each code maps back to the callback name stored by the bridge call that started it;
            // 2454 and 2455 share idCardCallbackName and differ only in the isBack flag. Result
            // codes other than OK and CANCELED are ignored.
            switch (requestCode){
                case 546://扫描二维码
                    requestResult(scanCallbackName, getQRCode(data));
                    break;
                case 819://通讯录
                    setSelectContract(data);
                    break;
                case 1092://选择图片
                    setSelectImage(requestCode, data);
                    break;
                case 1365:
                    setSelectImage(requestCode, data);
                    break;
                case 1638:
                    setSelectImage(requestCode, data);
                    break;
                case 2449:
                    requestResult(loginCallbackName, getLoginResult(data));
                    break;
                case 2450:
                    requestResult(payCallbackName, getPayResult(data));
                    break;
                case 2451://资产识别
                    requestResult(assetCallbackName,getAssetResult(data));
                    break;
                case 2452:
                    requestResult(linkCallbackName,getLinkResult(data));
                    break;
                case 2453://扫描银行卡
                    requestResult(bankCardCallbackName,getBankCardResult(data));
                    break;
                case 2454://获取身份证
                    requestResult(idCardCallbackName,getIDCardResult(data,false));
                    break;
                case 2455:
                    requestResult(idCardCallbackName,getIDCardResult(data,true));
                    break;
                case 2456:
                    requestResult(speechCallbackName, getSpeechResult(data));
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 设置webview的加载内容
     */
    protected void setData(String data) {
        // Null or empty content is turned into an empty string, so the WebView is given a blank
        // page rather than null data.
        if(TextUtils.isEmpty(data)) {
            data = "";
        }
        webView.loadDataWithBaseURL(null, data,
                "text/html", "utf-8", null);
    }

    /**
     * Subclass parses the ID card screen's result; isBack is true for request 2455 and false for
     * 2454.
     */
    protected abstract String getIDCardResult(Intent data,boolean isBack);

    /**
     * 获取扫描结果
     */
    protected ScanParam getQRCode(Intent data) {
        // A null Intent, as a cancel may deliver, gives a failed ScanParam with empty data;
        // otherwise the "result" extra is judged by the String overload.
        ScanParam scanParam;
        if(data != null) {
            scanParam = getQRCode(data.getStringExtra("result"));
        } else {
            scanParam = new ScanParam();
            scanParam.setData("");
            scanParam.setResult(false);
        }
        return scanParam;
    }

    /**
     * Null or empty text gives result false with data ""; any other text, e.g. "ABC123", gives
     * result true with "ABC123" as data.
     */
    protected ScanParam getQRCode(String qr) {
        ScanParam scanParam = new ScanParam();
        if(TextUtils.isEmpty(qr)) {
            scanParam.setData("");
            scanParam.setResult(false);
        } else {
            scanParam.setData(qr);
            scanParam.setResult(true);
        }
        return scanParam;
    }

    private void setSelectImage(int requestCode, Intent data) {
        // Returns without answering anything when the callback expected for the current mode is
        // absent, for example because it was already answered.
        if(!isFiveAbove && mUploadMessage == null) {
            return;
        }
        if(isFiveAbove && mFilePathCallback == null) {
            return;
        }
        Uri uri = null;
        // 1092 goes to the result-path hook, 1365 to choose and 1638 to take; a null Uri from any
        // hook counts as a cancellation.
        if(1092 == requestCode) {
            uri = getResultImagePath(requestCode, data);
        } else if(1365 == requestCode) {
            uri = getChooseImagePath(requestCode, data);
        } else if(1638 == requestCode) {
            uri = getTakeImagePath(requestCode, data);
        }
        if(uri == null) {
            cancelReceiveValue();
        } else {
            setReceiveValue(uri);
        }
    }

    protected abstract String getAssetResult(Intent data);

    /**
     * 读取选中的联系人并回调
     */
    private void setSelectContract(Intent intent) {
        // Starts with no result set; it is marked successful only when a non-empty number is
        // found, so a contact without numbers is sent without setResult having been called.
        PhoneParam phoneParam = new PhoneParam();
        try {
            ContentResolver cr = aty.getContentResolver();
            //取得电话本中开始一项的光标
            Uri uri = intent.getData();
            // managedQuery leaves the cursor to the activity's lifecycle, so it is not closed
            // here, unlike the phone cursor, which is closed in the finally block.
            Cursor cursor = aty.managedQuery(uri, null, null, null, null);
            //指向第一条联系人记录
            cursor.moveToFirst();
            int nameFieldColumnIndex = cursor.getColumnIndex(ContactsContract.
                    Contacts.DISPLAY_NAME);
            String name = cursor.getString(nameFieldColumnIndex);
            //取得联系人ID
            String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.
                    Contacts._ID));
            //取得电话号码的光标
            Cursor phone = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    null,
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + contactId,
                    null,
                    null);
            // Numbers are looked up by the contact's _ID in the phone data table; the loop stops
            // at the first non-empty number, skipping empty entries.
            String phoneNumber = null;
            //取得联系人的所有电话
            try {
                while(phone.moveToNext()) {
                    phoneNumber = phone.getString(phone.getColumnIndex(ContactsContract.
                            CommonDataKinds.
                            Phone.NUMBER));
                    if(!TextUtils.isEmpty(phoneNumber)) {
                        break;
                    }
                }
            } finally {
                phone.close();
            }
            if(!TextUtils.isEmpty(phoneNumber)) {
                phoneParam.setName(name);
                phoneParam.setPhone(phoneNumber);
                phoneParam.setResult(true);
            }
        } catch(Exception e) {
            // Any failure, such as a null Intent, is reported as a failure with the contacts
            // read-permission message, and the callback below still runs.
            Log.e(getDefaultTag(), e.getMessage());
            phoneParam.setResult(false, getString(R.string.err_no_contract_read_private));
        }
        JsUtil.runJsMethod(webView, getPhoneCallbackName, phoneParam);
    }

    /**
     * Does nothing when shareItem is unset; both the right action-bar button and a granted 1911
     * permission end here.
     */
    private void toShare() {
        if(shareItem != null) {
            share(webView,shareItem.getTitle(),
                    shareItem.getDescribe(),
                    shareItem.getIcon(),
                    shareItem.getUrl(),null);
        }
    }

    /**
     * Prefers the array callback; each branch clears its field after delivery, so a second result
     * cannot reach the same callback.
     */
    public void setReceiveValue(Uri uri) {
        Log.i(getDefaultTag(), "onActivityResult after parser uri:" + uri.toString());
        if(mFilePathCallback != null) {
            mFilePathCallback.onReceiveValue(new Uri[] {uri});
            mFilePathCallback = null;
        } else if(mUploadMessage != null) {
            mUploadMessage.onReceiveValue(uri);
            mUploadMessage = null;
        }
    }

    /**
     * Unlike setReceiveValue, it answers and clears both fields; when nothing is pending it does
     * nothing, so callers need no checks.
     */
    protected void cancelReceiveValue() {
        if(mFilePathCallback != null) {
            mFilePathCallback.onReceiveValue(null);
            mFilePathCallback = null;
        }
        if(mUploadMessage != null) {
            mUploadMessage.onReceiveValue(null);
            mUploadMessage = null;
        }
    }

    public abstract Uri getChooseImagePath(int requestCode, Intent data);
    public abstract Uri getResultImagePath(int requestCode, Intent data);
    public abstract Uri getTakeImagePath(int requestCode, Intent data);

    protected abstract String getBankCardResult(Intent data);

    /**
     * A missing Intent or missing "result" extra gives an empty string instead of null.
     */
    protected SpeechParam getSpeechResult(Intent data) {
        String speech = null;
        if(data != null) {
            speech = data.getStringExtra("result");
        }
        return new SpeechParam(speech == null ? "" : speech);
    }

    protected BaseParam getLinkResult(Intent data) {
        // Default link result is success with no data, whatever the Intent holds.
        return new BaseParam(true, null);
    }

    /**
     * Success is reported even without data; the order id comes from the "result" extra, with null
     * turned into "".
     */
    protected PayParam getPayResult(Intent data) {
        PayParam payParam = new PayParam();
        payParam.setResult(true);
        String orderId = "";
        if(data != null) {
            orderId = data.getStringExtra("result");
            if(orderId == null) {
                orderId = "";
            }
        }
        payParam.setData(orderId);
        return payParam;
    }

    protected LoginParam getLoginResult(Intent data) {
        // Reads the token at the moment of the result; the Intent is not examined, so OK and
        // cancel both yield the current token.
        return new LoginParam(getToken());
    }

    protected void requestResult(String methodName, BaseParam result) {
        JsUtil.runJsMethod(webView, methodName, result);
    }

    protected void requestResult(String methodName, String data) {
        JsUtil.runJsMethod(webView, methodName, data);
    }

    /**
     * Hook that does nothing by default; setAppInfo calls it with the page's flag before it
     * collects the app values.
     */
    protected void cleanCache(String isCleanCache){}

    //打开微信
    public  void openWeChat(final WebView webView, String weChatCallbackName) {
        JsUtil.runJsMethod(webView, weChatCallbackName, JsUtil.openWeChat(webView.getContext(), null));
    }

    //返回应用信息
    public final void setAppInfo(WebView webView, String isCleanCache, String appCallbackName) {
        // cleanCache runs before the token and other values are read, so a subclass that clears
        // state there affects what is reported.
        cleanCache(isCleanCache);
        AppInfoParam param = new AppInfoParam();

        param.setSource(getSource());
        param.setToken(getToken());
        param.setDeviceToken(getClientId());
        param.setCuid(getAppId());
        param.setBarHeight(ToastUtil.getStatusHeight2dp(webView.getContext()));
        param.setVersion(JsUtil.getPackageInfo(webView.getContext()).versionName);

        param.setResult(true);
        JsUtil.runJsMethod(webView,
                appCallbackName, param);
    }

    //检查相机权限
    public void checkCameraAuthority(WebView view, final String cameraCallbackName) {
        // result is always true here; whether the camera may be used travels in data.
        boolean isAuthority = JsUtil.checkCameraAuthority(view.getContext());
        CameraAuthorityParam param = new CameraAuthorityParam();
        param.data = isAuthority;
        param.setResult(true);
        JsUtil.runJsMethod(view,cameraCallbackName, param);
    }

    public final void openDocument(WebView view, String url, String documentCallbackName) {
        // An empty URL is answered at once with false and an error message; otherwise onDownFile
        // is given isOpen true, while downloadAttachment passes false.
        if (TextUtils.isEmpty(url)) {
            JsUtil.runJsMethod(view,documentCallbackName, false,
                    getString(R.string.err_download_url_empty));
        } else {
            onDownFile(url, null, true,documentCallbackName);
        }
    }

    public final void downloadAttachment(WebView view,String url, String attchmentCallbackName) {

        if(TextUtils.isEmpty(url)) {
            JsUtil.runJsMethod(view,attchmentCallbackName, false,
                    getString(R.string.err_download_url_empty));
        } else {
            onDownFile(url, null, false, attchmentCallbackName);
        }
    }

    public void webview(WebView webView, String url, String title, boolean isBack, boolean showTitle, String to, String backgroundColor, String titleColor, String leftColor, String progressColor){
        // A shown title has null replaced by ""; a hidden title becomes null.
        if(showTitle){
            if (title == null) {
                title = "";
            }
        }else{
            title=null;
        }
        // Each colour string is parsed with parseColorOrZero, and null gives 0.
        int backColor= backgroundColor ==null? 0 :BaseX5WebViewActivity.parseColorOrZero(backgroundColor);
        int txtColor= titleColor ==null? 0 :BaseX5WebViewActivity.parseColorOrZero(titleColor);
        int leftTextColor= leftColor ==null? 0 :BaseX5WebViewActivity.parseColorOrZero(leftColor);
        int rightColor= progressColor ==null? 0 :BaseX5WebViewActivity.parseColorOrZero(progressColor);

        // A style is built only when both the background and title colours are non-zero, with the
        // background colour used for the first two arguments; e.g. backgroundColor set but
        // titleColor null gives txtColor 0 and so no style.
        TitleStyle titleStyle=(backColor!=0&&txtColor!=0)? new TitleStyle(backColor,backColor,leftTextColor,txtColor):null;
        newWebView(url, title,isBack,titleStyle);
    }

    public abstract void newWebView(String url,String title,boolean isBack, TitleStyle style);

    public void onReceivedTitle(WebView view, String title) {
        //有本地标题的情况更改title
        if(isReceivedTitle() && titleBar != null) {
            // Runs only when isReceivedTitle allows it (true by default here) and a title bar
            // exists, replacing any local title with the page's.
            titleBar.getTitleView().setText(title);
        }
    }

    public void onDownFile(String url, String fileName, boolean isOpen,String callbackName) {
        // With no download path the URL is handed to JsUtil.openUrl and the callback is never
        // invoked; with a path, the name is stored only when the 2457 file check passes, and a
        // failed check only shows a toast.
        if(!TextUtils.isEmpty(getDownPath())) {
            if(checkPermissions(X5PermissionsUtil.PERMISSION_FILE, 2457)) {
                this.downloadCallbackName = callbackName;
                downloadManager.downClick(url, fileName, getDownPath(), isOpen);
            } else {
                ToastUtil.toast(aty, R.string.no_file_permission);
            }
        } else {
            JsUtil.openUrl(aty, url);
        }
    }

    public final void onProgressChanged(WebView view, int newProgress) {
        if(titleBar.getProgressBar() != null) {
            // Below 100 the bar is shown with the value; at 100 it is hidden, e.g. 40 shows the
            // bar at 40 and 100 hides it.
            if(newProgress < 100) {
                ToastUtil.setViewVisibility(titleBar.getProgressBar(), View.VISIBLE);
                titleBar.getProgressBar().setProgress(newProgress);
            } else {
                ToastUtil.setViewVisibility(titleBar.getProgressBar(), View.GONE);
            }
        }
    }

    public abstract void publicLink(WebView webView, String url, String path, int requestCode);

    public abstract void openPhotoView(int requestCode);

    public abstract void openPhotoView2(int chooseCode, int takeCode);

    public void pay(WebView webView, String ordercode, String orderId, int sumPrice, int requestCode){}

    public abstract void openScanView(String title, boolean isSpeed, boolean isLight,int openCode );

    public void scan(WebView webView, String title, boolean isSound, boolean isLight, String scanCallbackName) {
        // With camera access the callback is stored and the scanner opens with 546; without it, a
        // toast appears only below Android 6.0, which has no runtime permission prompts, and the
        // page gets no callback.
        if(JsUtil.checkCameraAuthority(webView.getContext())) {
            this.scanCallbackName = scanCallbackName;
            openScanView(title,isSound,isLight,546);
        }else {
            if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M){
                ToastUtil.toast(aty, R.string.camera_fail);
            }
        }
    }

    public void setTitle(WebView webView, String title, String titleCallbackName) {
        if(titleBar != null) {
            titleBar.getTitleView().setText(title);
        }
    }
    public void getPhoneBook(WebView webView, String phoneCallbackName) {
        // The picked contact comes back with 819 to setSelectContract; a cancel sends nothing,
        // since 819 has no case in the cancel branch.
        this.getPhoneCallbackName = phoneCallbackName;
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        startActivityForResult(intent, 819);
    }

    public void call(WebView webView, String phone,String callCallbackName) {
        JsUtil.runJsMethod(webView,callCallbackName, JsUtil.callPhone(aty, phone));

    }
    public void showCustomerService(WebView webView, String customerCallbackName) {
        JsUtil.showMessageService(aty);
    }


    public final void share(WebView webView,String title, String describe,String icon,String url,String callback) {
        // If the 1911 check defers, onSuccessPermissions later calls toShare, which shares
        // shareItem rather than these arguments.
        if(checkPermissions(X5PermissionsUtil.PERMISSION_FILE, 1911)) {
            share(title, describe, icon,url,callback);
        }
    }

    public abstract void share(String title,String describe,String icon,String url,String callback);


    public void toast(String msg, String length, String toastCallbackName) {
        long time = 0;
        // length is parsed as a long, and empty or non-numeric text leaves 0; e.g. "3000" gives
        // 3000 and "abc" gives 0.
        if(!TextUtils.isEmpty(length)) {
            try {
                time = Long.parseLong(length);
            } catch(Exception e) {
                e.printStackTrace();
            }
        }
        ToastUtil.toast(aty, msg, time);

    }

    public final void getLocation(WebView webView,String locationCallbackName) {
        // Stored before the permission check so that onFailPermissions can report LOCATION_CLOSE
        // under it, or getLocation runs later from onSuccessPermissions.
        this.locationCallbackName = locationCallbackName;
        if(checkPermissions(X5PermissionsUtil.PERMISSION_LOCATION, 2184)) {
            getLocation();
        }
    }

    public final void speechRecognition(String speechCallbackName) {
        this.speechCallbackName = speechCallbackName;
        // 2456 is both the permission code and the activity code, so a granted permission reopens
        // speech with 2456 and the result returns through onActivityResult.
        if(checkPermissions(X5PermissionsUtil.PERMISSION_MICROPHONE, 2456)) {
            openSpeech(2456);
        }
    }

    public final void scanIDCardIdentify(WebView webView,String type, String idCallbackName) {
        this.idCardCallbackName = idCallbackName;
        // Type "1" selects the front side with 2454; any other value selects the back with 2455.
        boolean isBack = !type.equals("1");
        openIDCard(isBack, isBack ? 2455 : 2454);
    }

    public final void scanBankCardIdentify(WebView webView, String bankCallbackName) {
        this.bankCardCallbackName = bankCallbackName;
        openBankCard(2453);
    }

    public void assetIdentify(WebView webView, String assetCallbackName) {
        this.assetCallbackName = assetCallbackName;
        openAsset(2451);
    }

    public final void publicLink(WebView webView, String url, String path, String linkCallbackName) {
        this.linkCallbackName = linkCallbackName;
        // Stores the name and delegates to the abstract hook with 2452, which onActivityResult
        // answers through getLinkResult.
        publicLink(webView, url, path, 2452);
    }

    public void pay(WebView webView,String ordercode, String orderId, String sumPrice, String payCallbackName) {
        this.payCallbackName = payCallbackName;
        // sumPrice text is converted with JsUtil.parseInt; the result returns under 2450, and a
        // cancel reports success with "back".
        pay(webView, ordercode, orderId, JsUtil.parseInt(sumPrice), 2450);
    }

    public void nativeLogin(final String loginCallbackName) {
        this.loginCallbackName = loginCallbackName;
        // The result returns under 2449 as a LoginParam carrying the current token, whether the
        // screen ends with OK or cancel.
        nativeLogin(2449);
    }

    @Override
    public void getScreenshot(String screenshotCallbackName) {
        // Existing photoData counts as success; otherwise the file at path is read as base64 and
        // success depends on it being non-empty. Without an item the page gets false.
        if(workOrderItem != null) {
            if(!TextUtils.isEmpty(workOrderItem.photoData)) {
                workOrderItem.isSuccess = true;
            } else {
                //截图数据为空时读取文件转成base64
                workOrderItem.photoData = JsUtil.encodeBase64File(workOrderItem.path);
                workOrderItem.isSuccess = !TextUtils.isEmpty(workOrderItem.photoData);
            }
            requestResult(screenshotCallbackName, workOrderItem);
        } else {
            JsUtil.runJsMethod(webView, screenshotCallbackName, false);
        }
    }

    @Override
    protected void onSuccessPermissions(int requestCode) {
        // Resumes the action that waited for permission: 1911 shares, 2184 fetches the location
        // and 2456 opens speech; other codes only reach super.
        super.onSuccessPermissions(requestCode);
        if(requestCode == 1911) {
            toShare();
        } else if(requestCode == 2184) {
            getLocation();
        } else if(requestCode == 2456) {
            openSpeech(2456);
        }
    }

    @Override
    protected void onFailPermissions(int requestCode) {
        super.onFailPermissions(requestCode);
        // Only the location request reports a denial to the page, as a failed LocationParam with
        // status LOCATION_CLOSE.
        if(requestCode == 2184) {
            LocationParam param = new LocationParam();
            param.setResult(false);
            param.setStatus("LOCATION_CLOSE");
            requestResult(locationCallbackName, param);
        }
    }

    @Override
    public void closeWebView(WebView webView,String closeCallbackName) {
        goBack();
    }

    @Override
    public void nativeJump(String param,String jumpCallbackName) {
        // The JSON is parsed into a JumpItem with fastjson; malformed input is logged and no jump
        // happens.
        try {
            JumpItem item = JSONObject.parseObject(param, JumpItem.class);
            nativeJump(item);
        } catch(Exception e) {
            e.printStackTrace();
            X5LogUtil.d("nativejump param is error");
        }
    }

    protected String getAppType() {
        return getSource() + "://moonMall";
    }

    //小程序跳转
    public void miniProgram(final WebView webView, String action, int miniType, String appId,
                            String miniUrl, String title, String describe, String icon, String name,
                            final String callback) {
        //1.验证是否安装微信
        if(!JsUtil.isExistWeiXin(aty)) {
            // Without WeChat the page gets only a toast and no callback.
            ToastUtil.toast(aty, R.string.not_found_weixin);
            return;
        }
        if(miniManager == null) {
            miniManager = new WXMiniManager(aty);
        }
        WXMiniItem item = null;
        // "open" reports openWxMini's result right away; "share" reports isFinish when the
        // listener fires; any other action does nothing.
        if("open".equals(action)) {
            item = new WXMiniItem(miniType, appId, miniUrl);
            JsUtil.runJsMethod(webView, callback, miniManager.openWxMini(item, getWxAppId()));
        } else if("share".equals(action)) {
            item = new WXMiniItem(miniType, appId, miniUrl, title, describe, icon, name);

            miniManager.shareWXMiniWithUrl(item, getWxAppId(), new WXMiniManager.ShareListener() {
                @Override
                public void onFinish(boolean isFinish) {
                    JsUtil.runJsMethod(webView, callback, isFinish);
                }
            });
        }
    }
}
