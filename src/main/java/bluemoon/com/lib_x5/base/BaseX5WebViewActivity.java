/*
 * Abstract activity base that answers an H5 page's bridge calls on an X5 WebView. Most bridge
 * methods store the page's JS callback name in a field, then open a native screen or check a
 * permission under a fixed request code; onActivityResult and onSuccessPermissions later match
 * that code and send the result to the stored name through requestResult or JsUtil.runJsMethod.
 * File-chooser requests from the web engine are parked in one of two callback fields and are then
 * completed with a Uri or with null. The download manager exists only while getDownPath() is
 * non-empty: it is created in initView, used by onDownFile and released in onDestroy. Subclasses
 * supply the native screens and parse some of the results through the abstract methods.
 */
package bluemoon.com.lib_x5.base;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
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

/**
 * 功能描述：X5内核封装基类
 */
public abstract class BaseX5WebViewActivity extends BaseSimpleWebViewActivity implements IX5JsInterface, X5DownLoadListener {

    /**
     * Only one of these two callbacks is filled per chooser request, chosen by whether the engine
     * passed the single-Uri or the array form; each is cleared after it receives a value.
     */
    private ValueCallback<Uri> mUploadMessage;              //5.0以下版本文件选择回调值
    private ValueCallback<Uri[]> mFilePathCallback;         //5.0以上文件选择回调值
    /**
     * Set by openFileChooser and read by setSelectImage to decide which pending callback must
     * exist before an image result is delivered.
     */
    private boolean isFiveAbove = false;
    /**
     * Created on the first mini-program call and reused for later calls in the same activity.
     */
    private WXMiniManager miniManager;

    //******************************** 第三方回调 ********************************
    protected String assetCallbackName;                     //资产检测回调
    /**
     * Each callback-name field holds the name from the latest request of its kind, so a second
     * request made before the first returns overwrites it and only the newer name gets the reply.
     */
    protected String bankCardCallbackName;                  //银行卡扫描识别回调
    protected String idCardCallbackName;                    //身份证扫描回调,正、反面公用
    protected String getPhoneCallbackName;                  //获取通讯录的回调js名字
    protected String loginCallbackName;                     //原生登录的回调js名字
    protected String locationCallbackName;                  //获取地址的回调js名字
    protected String speechCallbackName;                    //语音 第三方访问我们的callback 我们再用js的名字进行回调
    protected String scanCallbackName;                      //摄像头扫描获取二维码的回调js名字
    protected String payCallbackName;                       //调用我们h5的支付
    protected String linkCallbackName;                      //关联回调
    protected String downloadCallbackName;                  //下载文件回调
    //******************************** 第三方回调 ********************************

    private X5DownloadManager downloadManager;                              //下载文件Manager


    /***
     * 重写关闭页面做的事情
     */
    @Override
    public void goBack() {
        // Closes the whole activity instead of stepping back in web history; closeWebView also
        // routes here, so overriding goBack changes both.
        finish();
    }

    /***
     * 关闭指定页面事情做的事情
     */
    @Override
    public void closeWebView(WebView webView, String callBackName) {
        // The webView and callBackName are not used; the page gets no callback before the activity
        // finishes.
        goBack();
    }

    /**
     * The download path is checked here, in onDownFile and in onDestroy with the same test, so the
     * manager is only touched when it was created here.
     */
    @Override
    protected void initView() {
        super.initView();
        if (!TextUtils.isEmpty(getDownPath())){
            downloadManager = new X5DownloadManager(this,this);
            downloadManager.registerReceiver();
        }
    }

    /**
     * 请勿重写
     * <p>
     * 加载网页时更新进度条
     *
     * @param webView 当前webView
     * @param newProgress loading的进度条
     */
    @Override
    public final void onProgressChanged(WebView webView, int newProgress) {
        // The bar is shown and updated while progress is below 100 and hidden at 100; layouts
        // without a progress bar skip this entirely.
        if (titleBar.getProgressBar() != null) {
            if (newProgress < 100) {
                ToastUtil.setViewVisibility(titleBar.getProgressBar(), View.VISIBLE);
                titleBar.getProgressBar().setProgress(newProgress);
            } else {
                ToastUtil.setViewVisibility(titleBar.getProgressBar(), View.GONE);
            }
        }
    }

    /**
     * 请勿重写
     * <p>
     * 接收h5的文件选择请求
     *
     * @param valueCallback 5.0以下接收h5选择文件
     * @param filePathCallback 5.0以上接收h5选择文件
     */
    @Override
    public void openFileChooser(ValueCallback<Uri> valueCallback,
                                ValueCallback<Uri[]> filePathCallback) {
        // Both callbacks are answered even though only one is normally non-null, so whichever form
        // the engine used is released.
        if (!JsUtil.checkCameraAuthority(this)) {
            //选择文件通知设置为 null 否则下次调用不再回调
            if (filePathCallback != null) {
                filePathCallback.onReceiveValue(null);
            }
            if (valueCallback != null) {
                valueCallback.onReceiveValue(null);
            }
            return;
        }
        //5.0以下的回调会将valueCallback数据回传过来 5.0以上的回调会将其设置为 null
        isFiveAbove = valueCallback == null;
        // An older array callback that was never answered is completed with null before being
        // replaced, so the engine is not left waiting on it.
        if (isFiveAbove) {
            if (mFilePathCallback != null) {
                mFilePathCallback.onReceiveValue(null);
            }
            mFilePathCallback = filePathCallback;
        } else {
            mUploadMessage = valueCallback;
        }
        // Both launchers get request codes here; setSelectImage later maps 1092 to
        // getResultImagePath, 1365 to getChooseImagePath and 1638 to getTakeImagePath.
        openPhotoView(1092);  //相冊
        openPhotoView2(1365, 1638);
    }

    /**
     * 开启等待动画
     */
    @Override
    public void startLoading() {
        showWaitDialog();
    }

    /**
     * 结束等待动画
     */
    @Override
    public void endLoading() {
        hideWaitDialog();
    }

    /**
     * 是否展示标题
     * 默认是展示标题
     */
    @Override
    public boolean isReceivedTitle() {
        // Returning false in a subclass makes onReceivedTitle ignore page titles, while titles set
        // from JS through setTitle still apply.
        return true;
    }


    /**
     * 接收h5返回过来的标题
     *
     * @param webView 当前的webView
     * @param newTitle 由h5动态获取的标题
     */
    @Override
    public void onReceivedTitle(WebView webView, String newTitle) {
        if (isReceivedTitle() && titleBar != null) {
            titleBar.getTitleView().setText(newTitle);
        }
    }

    /**
     * h5设置标题
     *
     * @param title 标题
     * @param callBackName js回调
     */
    @Override
    public void setTitle(WebView webView, String title, String callBackName) {
        if (titleBar != null) {
            titleBar.getTitleView().setText(title);
        }
    }

    /***
     * 子类可处理拦截的不是H5的url（Native跳转的url）
     * @param url
     */
    @Override
    public boolean onLoadUrl(String url) {
        // False means the URL was not consumed; shouldOverrideUrlLoading only reaches this when
        // the JS bridge did not take the URL.
        return false;
    }

    /**
     * 扫描二维码
     *
     * @param callbackName 对应js的回调
     */
    @Override
    public void scan(WebView webView, String scanType, boolean showAlbum, boolean showLight, String callbackName) {
        // When camera permission is missing, a toast is shown only below API 23; on API 23 and
        // above this method shows nothing and leaves scanCallbackName unchanged.
        if (JsUtil.checkCameraAuthority(webView.getContext())) {
            this.scanCallbackName = callbackName;
            // Request code 546 comes back to onActivityResult, which turns the result into a
            // ScanParam through getQRCode.
            openScanView(scanType, showAlbum, showLight, 546);
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            ToastUtil.toast(aty , R.string.camera_fail);
        }
    }

    /**
     * 微信小程序跳转
     *
     * @param type        跳转的版本
     * @param username    小程序的原始id
     * @param path        小程序的路径
     * @param title       分享的标题
     * @param description 分享的内容
     * @param imageUrl    分享的图片
     * @param thumbUrl    分享的图片缩略图
     */
    @Override
    public void miniProgram(final WebView webView, String action, int type, String username, String path, String title, String description, String imageUrl, String thumbUrl, final String callback) {
        // Without WeChat installed the method returns after the toast and the page callback is
        // never called.
        if (!JsUtil.isExistWeiXin(this)) {
            ToastUtil.toast(this , R.string.not_found_weixin);
            return;
        }
        if (miniManager == null) {
            miniManager = new WXMiniManager(this);
        }
        // "open" replies at once with the value returned by openWxMini; "share" replies later from
        // the listener; any other action returns without a reply.
        if ("open".equals(action)) {
            JsUtil.runJsMethod(webView, callback, miniManager.openWxMini(new WXMiniItem(type, username, path), getWxAppId()));
            return;
        }
        if ("share".equals(action)) {
            miniManager.shareWXMiniWithUrl(new WXMiniItem(type, username, path, title, description, imageUrl, thumbUrl), getWxAppId(), new WXMiniManager.ShareListener() {
                @Override
                public void onFinish(boolean result) {
                    JsUtil.runJsMethod(webView, callback, result);
                }
            });
        }
    }

    /**
     * 统一跳转入口
     * 本方法抽象规定的跳转的实体类属性必须严格按照规范定义
     */
    @Override
    public void nativeJump(String jumpInfo, String callBackName) {
        // A parse failure, or an exception thrown by nativeJump(JumpItem), is logged and
        // swallowed; callBackName is never called.
        try {
            JumpItem jumpItem = JSONObject.parseObject(jumpInfo, JumpItem.class);
            nativeJump(jumpItem);
        } catch (Exception e) {
            e.printStackTrace();
            X5LogUtil.d("nativejump param is error");
        }
    }

    /***
     * 原生唤起登录事件
     * 手动登录回调
     */
    @Override
    public void nativeLogin(String callBackName) {
        // Code 2449 is answered in onActivityResult on both OK and cancel, and in both cases the
        // reply comes from getLoginResult.
        loginCallbackName = callBackName;
        nativeLogin(2449);
    }


    /**
     * 通知js是否拍照成功,及当前图片数据
     *
     * @param callBackName js回调
     */
    @Override
    public void getScreenshot(String callBackName) {
        // A photo that already has data is reported as successful without re-encoding; otherwise
        // the file at path is Base64-encoded, and success means the encoding was non-empty.
        if (workOrderItem != null) {
            if (!TextUtils.isEmpty(workOrderItem.photoData)) {
                workOrderItem.isSuccess = true;
            } else {
                workOrderItem.photoData = JsUtil.encodeBase64File(workOrderItem.path);
                workOrderItem.isSuccess = !TextUtils.isEmpty(workOrderItem.photoData);
            }
            requestResult(callBackName, workOrderItem);
        } else {
            JsUtil.runJsMethod(webView, callBackName, false);
        }
    }



    /**
     * 本地其他页面的回调
     *
     * @param requestCode 使用者定义的请求值
     * @param resultCode 返回值 成功是 RESULT_OK=-1   取消是 RESULT_CANCELED=0
     * @param intent 其他页面回传的数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // On cancel, each known request code gets a failure or empty reply, so a page waiting on
        // that callback still hears back; result codes other than cancel and OK are ignored.
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == RESULT_CANCELED) {
            if (requestCode == 546) {              //扫码界面返回
                // getQRCode("") yields data "" with result false.
                requestResult(scanCallbackName, getQRCode(""));
            } else if (requestCode == 2451) {
                JsUtil.runJsMethod(webView, assetCallbackName, false);
            } else if (requestCode == 2450) {
                // A cancelled pay screen is reported with result true and data "back", the same
                // shape getPayResult uses for a finished payment.
                PayParam payParam = new PayParam();
                payParam.setResult(true);
                payParam.setData("back");
                requestResult(payCallbackName, payParam);
            } else if (requestCode == 2449) {       //登录界面返回, as the fragment base does
                // The login reply is built the same way as on success, so the page receives
                // whatever getToken() currently returns.
                requestResult(loginCallbackName, getLoginResult(intent));
            } else if (requestCode == 819) {        //no contact picked
                requestResult(getPhoneCallbackName, new PhoneParam());
            } else if (requestCode == 2452) {
                requestResult(linkCallbackName, new BaseParam(false, null));
            } else if (requestCode == 2453) {
                requestResult(bankCardCallbackName, new BaseParam(false, null));
            } else if (requestCode == 2454 || requestCode == 2455) {
                requestResult(idCardCallbackName, new BaseParam(false, null));
            } else if (requestCode == 2456) {
                requestResult(speechCallbackName, new BaseParam(false, null));
            }
            // Runs after every cancelled result, whatever the request code, so any pending
            // file-chooser callback is released with null.
            cancelReceiveValue();
        } else if (resultCode == RESULT_OK) {
            // Request codes not listed here get no reply on RESULT_OK.
            switch (requestCode) {
                case 546:
                    requestResult(scanCallbackName, getQRCode(intent));
                    break;
                // 2455 is the back side, matching scanIDCardIdentify, which picks 2455 when
                // smallType is not "1".
                case 2455:
                    requestResult(idCardCallbackName, getIDCardResult(intent, true));
                    break;
                case 2454:
                    requestResult(idCardCallbackName, getIDCardResult(intent, false));
                    break;
                case 2456:
                    requestResult(speechCallbackName, getSpeechResult(intent));
                    break;
                // setSelectContract sends its own reply, so no requestResult call is made here.
                case 819:
                    setSelectContract(intent);
                    break;
                case 1092:
                    setSelectImage(requestCode, intent);
                    break;
                case 1365:
                    setSelectImage(requestCode, intent);
                    break;
                case 1638:
                    setSelectImage(requestCode, intent);
                    break;
                case 2451:
                    requestResult(assetCallbackName, getAssetResult(intent));
                    break;
                case 2452:
                    requestResult(linkCallbackName, getLinkResult(intent));
                    break;
                case 2450:
                    requestResult(payCallbackName, getPayResult(intent));
                    break;
                case 2453:
                    requestResult(bankCardCallbackName, getBankCardResult(intent));
                    break;
                case 2449:
                    requestResult(loginCallbackName, getLoginResult(intent));
                    break;
            }
        }

    }

    /***
     * @param loadData 大容量的时候直接 加载这个
     */
    protected void setData(String loadData) {
        // Null or empty input loads an empty document instead of passing null to the WebView.
        if (TextUtils.isEmpty(loadData)) {
            loadData = "";
        }
        //如果值太大 则直接使用 loadDataWithBaseURL 加载，参数列表 (url, data, mimeType, encoding, history)
        webView.loadDataWithBaseURL(null, loadData, "text/html", "utf-8", null);
    }

    /**
     * 请勿重写
     * 打开新的webView页面
     */
    public abstract void newWebView(String url, String title, boolean isBack, TitleStyle titleStyle);

    /**
     * 拦截webView的url
     *
     * @param webView 当前webView
     * @param url 当前需要跳转的url地址
     * @return 如果返回true 则表示已自行处理url
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        // The bridge is tried first and the || short-circuits, so onLoadUrl only sees URLs the
        // bridge did not consume; true stops the WebView from loading the URL.
        return JsBridgeUtil.jsConnect(webView, getAppType(), url, this) || onLoadUrl(url);
    }

    /***
     * 如果存在外部链接
     *
     */
    @Override
    public void otherUrlLoading(WebView view, String url) {

    }

    /**
     * 页面加载完毕监听
     */
    @Override
    public void pageLoadFinish() {

    }

    /**
     * 选择回调的文件
     *
     * @param requestCode 请求码，使用者可以用来自行进行判断
     */
    public abstract void openPhotoView(int requestCode);

    /**
     * 打开拍照和相册
     */
    public abstract void openPhotoView2(int chooseCode,int takeCode);

    /**
     * 打开扫描二维码界面
     */
    public abstract void openScanView(String scanType, boolean showAlbum, boolean showLight, int requestCode);

    /**
     * Used for request code 1092; a null return makes setSelectImage cancel the pending chooser
     * instead of delivering a file.
     */
    public abstract Uri getResultImagePath(int requestCode, Intent data);

    /**
     * Used for request code 1365 (choose from album); a null return cancels the pending chooser.
     */
    public abstract Uri getChooseImagePath(int requestCode, Intent data);

    /**
     * Used for request code 1638 (take photo); a null return cancels the pending chooser.
     */
    public abstract Uri getTakeImagePath(int requestCode, Intent data);

    /**
     * 权限请求成功的回调
     */
    @Override
    protected void onSuccessPermissions(int requestCode) {
        // These codes match the ones passed to checkPermissions by share, getLocation and
        // speechRecognition, so a later grant resumes that action.
        super.onSuccessPermissions(requestCode);
        if (requestCode == 1911) {
            toShare();
        } else if (requestCode == 2184) {
            getLocation();
        } else if (requestCode == 2456) {
            openSpeech(2456);
        }
    }

    /**
     * 专门用作地址请求的，地址请求没有权限，则直接返回地址关闭
     */
    @Override
    protected void onFailPermissions(int requestCode) {
        super.onFailPermissions(requestCode);
        // Only a location denial is reported back to the page, as result false with status
        // "LOCATION_CLOSE".
        if (requestCode == 2184) {
            LocationParam locationEntry = new LocationParam();
            locationEntry.setResult(false);
            locationEntry.setStatus("LOCATION_CLOSE");
            requestResult(locationCallbackName, locationEntry);
        }
    }

    /**
     * 获取扫码的结果
     *
     * @param data 由onActivityResult 返回
     */
    protected ScanParam getQRCode(Intent data) {
        // A null intent gives data "" with result false; otherwise the "result" extra goes through
        // the String overload.
        if (data != null) {
            return getQRCode(data.getStringExtra("result"));
        }
        ScanParam scanEntry = new ScanParam();
        scanEntry.setData("");
        scanEntry.setResult(false);
        return scanEntry;
    }

    /**
     * Null or empty text yields data "" with result false; any other text is returned with result
     * true.
     */
    protected ScanParam getQRCode(String result) {
        ScanParam scanEntry = new ScanParam();
        if (TextUtils.isEmpty(result)) {
            scanEntry.setData("");
            scanEntry.setResult(false);
        } else {
            scanEntry.setData(result);
            scanEntry.setResult(true);
        }
        return scanEntry;
    }

    /**
     * 获取身份证扫描的结果
     *
     * @param data 由onActivityResult 返回
     * @param isBack 是否是身份证背面
     */
    protected abstract String getIDCardResult(Intent data, boolean isBack);

    /**
     * 获取银行卡扫描的结果
     *
     * @param data 由onActivityResult 返回
     */
    protected abstract String getBankCardResult(Intent data);

    /***
     * 获取关联的返回值
     * @param data 由onActivityResult 返回
     */
    protected BaseParam getLinkResult(Intent data) {
        // The intent is ignored and success is always reported.
        return new BaseParam(true, null);
    }

    /***
     * 获取资产检测成功结果
     * @param data 由onActivityResult 返回
     */
    protected abstract String getAssetResult(Intent data);

    /***
     * 获取语音的返回值
     * @param data 由onActivityResult 返回
     */
    protected SpeechParam getSpeechResult(Intent data) {
        // A null intent or a missing "result" extra both become an empty string, so SpeechParam
        // never receives null.
        String result = data != null ? data.getStringExtra("result") : null;
        return new SpeechParam(result == null ? "" : result);
    }

    /**
     * 获取跳转其他页面处理支付后的结果
     */
    protected PayParam getPayResult(Intent intent) {
        // Result is always true; data is the "result" extra, or "" when the intent or the extra is
        // missing.
        PayParam payEntry = new PayParam();
        payEntry.setResult(true);
        String value = "";
        if (intent != null) {
            value = intent.getStringExtra("result");
            if (value == null) {
                value = "";
            }
        }
        payEntry.setData(value);

        return payEntry;
    }

    /**
     * 获取登录后的结果
     */
    protected LoginParam getLoginResult(Intent intent) {
        // The intent is ignored; the reply carries the current token from getToken().
        return new LoginParam(getToken());
    }

    /**
     * 获取通訊錄特殊处理
     */
    private void setSelectContract(Intent intent) {
        // Takes the first row of the picked contact for name and id, then scans that contact's
        // phone rows and keeps the first non-empty number.
        PhoneParam phoneEntry = new PhoneParam();
        try {
            ContentResolver contentResolver = getContentResolver();
            Uri contactData = intent.getData();
            @SuppressWarnings("deprecation")
            Cursor cursor = managedQuery(contactData, null, null, null, null);
            // Any exception from here on, such as no data Uri or no readable row, lands in the
            // catch block and is reported as result false with the read-permission message.
            cursor.moveToFirst();
            String username = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
            String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
            // Phone rows are selected by matching CONTACT_ID to the id read above.
            Cursor phone = contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + contactId, null, null);
            String usernumber = null;
            try {
                while (phone.moveToNext()) {
                    usernumber = phone.getString(phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                    if (!TextUtils.isEmpty(usernumber)) {
                        break;
                    }
                }
            } finally {
                // The phone cursor is closed here even if reading fails; the first cursor came
                // from managedQuery and is not closed in this method.
                phone.close();
            }
            //取到号码才返回成功
            if (!TextUtils.isEmpty(usernumber)) {
                phoneEntry.setName(username);
                phoneEntry.setPhone(usernumber);
                phoneEntry.setResult(true);
            }
        } catch (Exception e) {
            Log.e(getDefaultTag(), e.getMessage());
            phoneEntry.setResult(false, getString(R.string.err_no_contract_read_private));
        }
        // The reply is sent exactly once, whether the lookup succeeded, found no number or threw.
        JsUtil.runJsMethod(webView, getPhoneCallbackName, phoneEntry);
    }

    /**
     * 分享操作
     */
    private void toShare() {
        // Does nothing when no shareItem is set; the share itself still needs file permission
        // (code 1911).
        if (shareItem != null) {
            share(webView, shareItem.getTitle(), shareItem.getDescribe(), shareItem.getIcon(), shareItem.getUrl(), null);
        }
    }

    /**
     * The home URL and title are the url and title fields inherited from the parent activity.
     */
    @Override
    public String getHomeUrl() {
        return url;
    }

    @Override
    public String getHomeTitle() {
        return title;
    }

    /***
     * 响应native层back按钮点击的事件
     */
    @Override
    public void onActionBarBtnLeftClick() {
        // The native left button behaves like the system back key.
        onBackPressed();
    }

    @Override
    public void setActionBar(WebViewActionBar actionbar) {
    }

    /**
     * 右边的按钮点击事件 进行分享
     * 左边的按钮点击事件(子类需要在 onActionBarBtnLeftClick进行重写)
     */
    @Override
    public void onActionBarBtnRightClick() {
        // Shares the current shareItem through toShare, with the same file-permission check as any
        // other share.
        toShare();
    }

    /**
     * 显示失败视图
     */
    @Override
    public void showErrorView() {
        ToastUtil.setViewVisibility(viewEmpty, View.VISIBLE);
    }


    /**
     * 隐藏失败视图
     */
    @Override
    public void hideErrorView() {
        ToastUtil.setViewVisibility(viewEmpty, View.GONE);
    }


    /***
     * onActivityResult 的时候取消接收h5的数据
     */
    protected void cancelReceiveValue() {
        // Each pending callback gets null and is cleared, so the engine can raise a new chooser
        // request.
        if (mFilePathCallback != null) {
            mFilePathCallback.onReceiveValue(null);
            mFilePathCallback = null;
        }
        if (mUploadMessage != null) {
            mUploadMessage.onReceiveValue(null);
            mUploadMessage = null;
        }
    }

    /***
     * 根据具体的回调接收h5的数据
     * @param uri
     */
    public void setReceiveValue(Uri uri) {
        // uri must be non-null, because toString() is called on it before any check.
        Log.i(getDefaultTag(), "onActivityResult after parser uri:" + uri.toString());
        //5.0以上将其转化为 Uri[] 传递给h5
        if (mFilePathCallback != null) {
            mFilePathCallback.onReceiveValue(new Uri[]{uri});
            mFilePathCallback = null;
        } else if (mUploadMessage != null) {        //5.0以下拿过来的文件
            mUploadMessage.onReceiveValue(uri);
            mUploadMessage = null;
        }
    }

    /***
     * 接收拍照或者相册的活动返回的结果
     */
    private void setSelectImage(int requestCode, Intent intent) {
        //若不符合条件 则直接返回
        if (!isFiveAbove && mUploadMessage == null) {
            return;
        }
        //当5.0以上的调用，但是又未进行设置5.0的值
        if (isFiveAbove && mFilePathCallback == null) {
            return;
        }
        Uri uri = null;
        if (1092 == requestCode) {
            uri = getResultImagePath(requestCode, intent);
        } else if (1365 == requestCode){
            uri = getChooseImagePath(requestCode, intent);
        } else if (1638 == requestCode) {
            uri = getTakeImagePath(requestCode, intent);
        }

        // A null Uri from the subclass getter releases the chooser with null instead of delivering
        // a file.
        if (uri == null) {
            cancelReceiveValue();

        } else {
            setReceiveValue(uri);
        }
    }

    @Override
    public boolean isResetWebBack() {
        return true;
    }

    /**
     * 请勿重写
     * <p>
     * 扩展请使用该返回
     */
    protected String getAppType() {
        return getSource() + "://moonMall";
    }

    @Override
    public void checkCameraAuthority(WebView webView, String callBackName) {
        // result is always true; the permission state travels in data, so a page sees result true,
        // data false when the camera is not allowed.
        boolean result = JsUtil.checkCameraAuthority(webView.getContext());
        CameraAuthorityParam cameraAuthorityEntry = new CameraAuthorityParam();
        cameraAuthorityEntry.data = result;
        cameraAuthorityEntry.setResult(true);
        JsUtil.runJsMethod(webView, callBackName, cameraAuthorityEntry);
    }

    @Override
    public void openWeChat(WebView webView, String callBackName) {
        // Whatever JsUtil.openWeChat returns is passed straight to the page callback.
        JsUtil.runJsMethod(webView, callBackName, JsUtil.openWeChat(webView.getContext(),null));
    }


    /**
     * 重写此方法 清除缓存
     *
     * @param isCleanCache 页面传入的是否清除缓存标记
     */
    protected void cleanCache(String isCleanCache) {

    }

    /**
     * 请勿重写
     * <p>
     * 返回app信息 local_app可能需要清除不必要的cache
     */
    @Override
    public final void setAppInfo(WebView webView, String isCleanCache, String callBackName) {
        // cleanCache runs before the info is collected and does nothing unless a subclass
        // overrides it.
        cleanCache(isCleanCache);
        AppInfoParam appInfo = new AppInfoParam();
        appInfo.setSource(getSource());
        appInfo.setToken(getToken());
        appInfo.setDeviceToken(getClientId());
        appInfo.setCuid(getAppId());
        appInfo.setBarHeight(ToastUtil.getStatusHeight2dp(webView.getContext()));
        appInfo.setVersion(JsUtil.getPackageInfo(webView.getContext()).versionName);
        appInfo.setResult(true);
        JsUtil.runJsMethod(webView, callBackName, appInfo);
    }

    /**
     * 打开文档
     *
     * @param openUrl 下载文件路径
     * @param callBackName
     */
    @Override
    public final void openDocument(WebView webView, String openUrl, String callBackName) {
        // An empty URL is answered with false and an error message; otherwise the file is
        // downloaded with isOpen true and no file name.
        if (TextUtils.isEmpty(openUrl)) {
            JsUtil.runJsMethod(webView, callBackName, false, getString(R.string.err_download_url_empty));
            return;
        }
        onDownFile(openUrl, null, true, callBackName);
    }

    /**
     * 请勿重写
     * 下载文件
     */
    @Override
    public final void downloadAttachment(WebView webView, String url, String callBackName) {
        // Same as openDocument except isOpen is false, so the file is only downloaded.
        if (TextUtils.isEmpty(url)) {
            JsUtil.runJsMethod(webView, callBackName, false, getString(R.string.err_download_url_empty));
            return;
        }
        onDownFile(url, null, false, callBackName);
    }

    /**
     * 请勿重写
     */
    @Override
    public void webview(WebView webView, String url, String title, boolean isBack, boolean showTitle, String to, String backgroundColor, String titleColor, String leftColor, String progressColor) {
        /***** 定义title bar *****/
        TitleStyle titleStyle = null;
        // With showTitle set, a null title becomes "" so a bar is still shown; without it the
        // title is forced to null before reaching newWebView.
        if(showTitle){
            if(title == null){
                title = "";
            }
        }else{
            title = null;
        }

        // 0 marks a color as unset; unparsable strings also become 0, and so does a color that
        // parses to 0 (fully transparent black).
        int bgColor = 0;
        int titleTextColor = 0;
        int leftTextColor = 0;
        int progressTextColor = 0;

        if(backgroundColor != null){
            bgColor = parseColorOrZero(backgroundColor);
        }

        if(titleColor != null){
            titleTextColor = parseColorOrZero(titleColor);
        }

        if(leftColor != null){
            leftTextColor = parseColorOrZero(leftColor);
        }

        if(progressColor != null){
            progressTextColor = parseColorOrZero(progressColor);
        }

        // A style is built only when both the background and title colors parsed to non-zero; the
        // background is used for both background arguments and the left color may still be 0.
        if(bgColor != 0 && titleTextColor != 0){
            titleStyle = new TitleStyle(bgColor, bgColor, leftTextColor, titleTextColor);
        }

        // A null titleStyle means no custom style was given.
        newWebView(url, title, isBack, titleStyle);

    }

    /**
     * Color.parseColor throws an IllegalArgumentException for unknown input, which is caught here:
     * "#FF0000" gives 0xFFFF0000, while "xyz" gives 0.
     */
    static int parseColorOrZero(String color) {
        try {
            return Color.parseColor(color);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /**
     * 开启后台启动
     *
     * @param params   页面传入的参数
     * @param callback js回调
     */
    @Override
    public void startLBSTrack(String params, String callback) {

    }

    /**
     * 关闭后台启动
     *
     * @param params   页面传入的参数
     * @param callback js回调
     */
    @Override
    public void closeLBSTrack(String params, String callback) {

    }

    /**
     * 打开通讯录选择联系人
     *
     * @param callBackName js回调
     */
    @Override
    public void getPhoneBook(WebView webView, String callBackName) {
        // Code 819 comes back to onActivityResult: OK is parsed by setSelectContract, and cancel
        // replies with an empty PhoneParam.
        getPhoneCallbackName = callBackName;
        startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI), 819);
    }

    /**
     * h5请求调用拨打电话
     * phone
     * 点击号码 可直接拨出
     */
    @Override
    public void call(WebView webView, String phone, String callback) {
        // The value returned by JsUtil.callPhone is passed to the page callback.
        JsUtil.runJsMethod(webView, callback, JsUtil.callPhone(aty, phone));
    }

    /***
     * 显示客服对话框
     * @param webView
     * @param callBackName
     */
    @Override
    public void showCustomerService(WebView webView, String callBackName) {
        // callBackName is never called.
        JsUtil.showMessageService(aty);
    }

    /**
     * 分享
     *
     * @param title 显示标题
     * @param content 显示内容
     * @param icon 显示图标
     * @param newUrl 显示链接
     * @param callback 回调接口
     */
    @Override
    public final void share(WebView webView, String title, String content, String icon, String newUrl, String callback) {
        // When permission must first be requested, a later grant of 1911 runs toShare, which
        // shares shareItem rather than these arguments.
        if (checkPermissions(X5PermissionsUtil.PERMISSION_FILE, 1911)) {
            share(title, content, icon, newUrl, callback);
        }
    }


    /***
     *  显示toast
     */
    @Override
    public void toast(String content, String length, String callback) {
        // An empty or non-numeric length leaves the duration at 0 before it reaches ToastUtil;
        // callback is never called.
        long duration = 0L;
        if (!TextUtils.isEmpty(length)) {
            try {
                duration = Long.parseLong(length);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        ToastUtil.toast(this,content, duration);
    }

    /**
     * 获取定位
     *
     * @param webView
     * @param callback 回调接口
     */
    @Override
    public final void getLocation(WebView webView, String callback) {
        // The name is stored before the permission check so that onFailPermissions(2184) can still
        // reply to it.
        locationCallbackName = callback;
        if (checkPermissions(X5PermissionsUtil.PERMISSION_LOCATION, 2184)) {
            getLocation();
        }
    }

    /**
     * 语音转换
     *
     * @param callback 回调接口
     */
    @Override
    public final void speechRecognition(String callback) {
        // Stored before the check; a later grant of 2456 opens speech under the same code, whose
        // result returns through getSpeechResult.
        speechCallbackName = callback;
        if (checkPermissions(X5PermissionsUtil.PERMISSION_MICROPHONE, 2456)) {
            openSpeech(2456);
        }
    }

    /**
     * 身份证扫描
     *
     * @param smallType 扫描类型
     * @param callback 回调接口
     */
    @Override
    public final void scanIDCardIdentify(WebView webView, String smallType, String callback) {
        idCardCallbackName = callback;
        // smallType "1" is the front side (code 2454); any other value is the back side (code
        // 2455).
        boolean isBack = !smallType.equals("1");
        openIDCard(isBack, isBack ? 2455 : 2454);
    }

    /**
     * 请勿重写
     * 银行卡识别
     *
     * @param callback 回调接口
     */
    @Override
    public final void scanBankCardIdentify(WebView webView, String callback) {
        bankCardCallbackName = callback;
        // Code 2453 is answered in onActivityResult with getBankCardResult on OK, or with a false
        // BaseParam on cancel.
        openBankCard(2453);
    }

    /**
     * 资产检测
     *
     * @param callback 回调接口
     */
    @Override
    public void assetIdentify(WebView webView, String callback) {
        assetCallbackName = callback;
        // Code 2451 is answered with getAssetResult on OK, or with false on cancel.
        openAsset(2451);
    }

    @Override
    public boolean isFixTop() {
        return false;
    }


    /**
     * 请勿重写
     *
     * @param callback 回调接口
     */
    @Override
    public final void publicLink(WebView webView, String clientId, String token, String callback) {
        linkCallbackName = callback;
        // The subclass overload opens the link screen under 2452, which is answered with
        // getLinkResult or a false BaseParam.
        publicLink(webView, clientId, token, 2452);
    }

    /**
     * Implementations must launch their screen with the given request code for the reply to reach
     * linkCallbackName.
     */
    public abstract void publicLink(WebView webView, String clientId, String token, int requestCode);

    /****
     *公共支付接口
     * @param callback 回调接口
     */
    @Override
    public void pay(final WebView webView, String customNo, String token, String payType, String callback) {
        // payType is converted with JsUtil.parseInt before the code-based overload, which uses
        // 2450 for the reply.
        payCallbackName = callback;
        pay(webView, customNo, token, JsUtil.parseInt(payType), 2450);
    }

    /**
     * Does nothing by default, so the page gets no pay reply unless a subclass launches a screen
     * that returns under requestCode.
     */
    public void pay(WebView webView, String customNo, String token, int payType,int requestCode) {
        //用户自定义执行
    }

    /**
     * 社区防范 打开二维码页面
     *
     */
    @Override
    public void sfaScan(String callback) {

    }

    /**
     * 社区防范 个人二维码
     *
     */
    @Override
    public void sfaPersonal(String callback) {

    }

    /**
     * 回调js
     *
     * @param callbackVal 回调的值
     */
    protected void requestResult(String callback, String callbackVal) {
        // All replies go to this activity's webView, whichever WebView the bridge call came from.
        JsUtil.runJsMethod(webView, callback, callbackVal);
    }

    /**
     * 默认处理
     *
     * @param baseParam 回调的结果
     */
    protected void requestResult(String callback, BaseParam baseParam) {
        JsUtil.runJsMethod(webView, callback, baseParam);
    }

    /***
     * 使用下载管理器的下载click跳转
     */
    @Override
    public void onDownFile(String url, String fileName, boolean isOpen,String callback) {
        // Without a download path the URL is opened externally through JsUtil.openUrl; with one
        // but without file permission only a toast is shown.
        if (!TextUtils.isEmpty(getDownPath())){
            //判断文件的读写权限
            if (checkPermissions(X5PermissionsUtil.PERMISSION_FILE, 2457)) {
                // The callback name is stored only when a download actually starts, and concurrent
                // downloads share this one field.
                downloadCallbackName = callback;
                downloadManager.downClick(url,fileName, getDownPath(), isOpen);
            }else {
                ToastUtil.toast(this, R.string.no_file_permission);
            }
        }else {
            JsUtil.openUrl(this, url);
        }
    }

    @Override
    protected void onDestroy() {
        // Uses the same test as initView, so the manager is released only when it exists; this
        // runs before super.onDestroy.
        if (!TextUtils.isEmpty(getDownPath())){
            downloadManager.unregisterReceiver();
            downloadManager.release();
        }
        super.onDestroy();
    }

    /***
     * 下载开始回调
     */
    @Override
    public void onDownStart(long downloadId, String filePath, String url) {

    }

    /**
     * 下载过程中，
     */
    @Override
    public void onLoading(long downloadId, String filePath, String url) {

    }

    /**
     * 下载完成，回调js
     */
    @Override
    public void onDownFinish(long downloadId, String filePath, boolean isSuccess) {
        // Only the success flag is sent, to the callback of the most recent download; the file
        // path is not passed to the page.
        JsUtil.runJsMethod(webView, downloadCallbackName, isSuccess);
    }
}
