/*
 * Web page screen built on BaseX5WebViewActivity. It supplies the identity values the base asks
 * for (source, app id, token, client id) and carries out native requests from page scripts:
 * scanning, picking or taking photos, one-shot location, track recording, speech and toasts.
 * Results go back through base methods such as requestLocation and requestScanCode, or through
 * JsUtil.runJsMethod with a callback name saved when the request arrived. Scan results travel over
 * EventBus; the activity registers in initView, unregisters in onDestroy, and is pushed onto
 * ActivityManager at creation and popped when destroyed.
 */
package cn.com.daltator.oa;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import bluemoon.com.cn.libasynchttp.ApiHttpClient;
import bluemoon.com.cn.libsdk.LibFileUtil;
import bluemoon.com.lib_x5.base.BaseX5WebViewActivity;
import bluemoon.com.lib_x5.bean.LocationParam;
import bluemoon.com.lib_x5.bean.TitleStyle;
import bluemoon.com.lib_x5.utils.JsBridgeUtil;
import bluemoon.com.lib_x5.utils.JsUtil;
import bluemoon.com.lib_x5.utils.ToastUtil;

import cn.com.daltator.oa.conf.Constants;
import cn.com.daltator.oa.conf.FileManager;
import cn.com.daltator.oa.event.ScanEvent;
import cn.com.daltator.oa.event.ScanResultEvent;
import cn.com.daltator.oa.utils.DialogUtil;
import cn.com.daltator.oa.utils.PublicUtil;
import cn.com.daltator.oa.utils.SpeakUtil;
import cn.com.daltator.oa.utils.StringUtil;
import cn.com.daltator.oa.utils.manager.ActivityManager;
import cn.com.daltator.oa.utils.manager.ClientStateManager;
import cn.com.daltator.oa.utils.manager.TraceManager;
import cn.com.daltator.oa.view.TakePhotoPopView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.tencent.smtt.sdk.WebView;
import com.umeng.analytics.MobclickAgent;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WebViewActivity extends BaseX5WebViewActivity implements TraceManager.OnFeedListener {
    /**
     * Saved when tracking starts or stops and read by onSuccess and onFail; two fields, so a close
     * request does not overwrite the start callback.
     */
    private String traceStartCallbackName;
    private String traceCloseCallbackName;
    /**
     * Created lazily by openPhotoView2 and reused; getTakeImagePath reads the captured image uri
     * from it.
     */
    private TakePhotoPopView takePhotoPop;

    public static void startAction(Context context, String url) {
        // Title is an empty string when getTitleType returns 1, otherwise null; no full-screen
        // flag or title style.
        startAction(context, url, JsBridgeUtil.getTitleType(url) == 1 ? "" : null, false, null);
    }

    public static void startAction(Context context, String url, String title, boolean isFullToWeb, TitleStyle titleStyle) {
        try {
            // Adds the login token as a token query parameter; if appendUri throws, the url is
            // used unchanged.
            url = StringUtil.appendUri(url, "token", ClientStateManager.getLoginToken());
        } catch (Exception e) {
            e.printStackTrace();
        }
        startAction(context, url, title, isFullToWeb, titleStyle, null, WebViewActivity.class);
    }

    @Override
    public String getSource() {
        return "oa";
    }

    @Override
    public String getAppId() {
        return ((AppContext) AppContext.getInstance()).getCuid();
    }

    @Override
    public String getToken() {
        return ClientStateManager.getLoginToken();
    }

    @Override
    public String getClientId() {
        return ClientStateManager.getClientId();
    }

    @Override
    public String getDownPath() {
        return FileManager.getPathDown();
    }

    @Override
    public void newWebView(String url, String title, boolean isFullToWeb, TitleStyle titleStyle) {
        // A page opening a new view starts another instance of this activity, so the token is
        // appended to that url as well.
        WebViewActivity.startAction(aty, url, title, isFullToWeb, titleStyle);
    }

    @Override
    public void openScanView(String flag, boolean isSilent, boolean isSound, int requestCode) {
        PublicUtil.openScanCard(aty, flag, isSilent, isSound, requestCode);
    }

    @Override
    public void openPhotoView(int requestCode) {

    }

    @Override
    public Uri getResultImagePath(int requestCode, Intent data) {
        return null;
    }

    @Override
    public void openPhotoView2(int chooseRequest, int takeRequest) {
        // Built once, so the take and choose request codes from the first call stay in effect; a
        // dismissal goes to the base's cancelReceiveValue.
        if (takePhotoPop == null) {
            takePhotoPop = new TakePhotoPopView(this, takeRequest, chooseRequest, new TakePhotoPopView.DismissListener() {
                @Override
                public void cancelReceiveValue() {
                    WebViewActivity.this.cancelReceiveValue();
                }
            });
        }
        takePhotoPop.getPic(webView);
    }

    @Override
    public Uri getChooseImagePath(int chooseRequest, Intent data) {
        Uri imageFilePath = null;
        // Null data, or a uri whose file path LibFileUtil.getPath cannot resolve, gives null;
        // otherwise a file uri for that path is returned.
        Uri result = data == null ? null : data.getData();
        if (result != null) {
            String path = LibFileUtil.getPath(this, result);
            if (!TextUtils.isEmpty(path))
                imageFilePath = Uri.fromFile(new File(path));
        }
        return imageFilePath;
    }

    @Override
    public Uri getTakeImagePath(int takeRequest, Intent data) {
        // Relies on the popup created by openPhotoView2, which holds the uri of the camera image.
        return takePhotoPop.getTakeImageUri();
    }

    @Override
    public void share(String title, String content, String image_url, String url, String callbackName) {

    }

    @Override
    public void publicLink(WebView view, String url, String callbackName, int shareloginpage) {

    }

    @Override
    public TitleStyle getTitleStyle() {
        // Light and deep blue from resources, with the two remaining values 0; a new object on
        // every call.
        return new TitleStyle(getResources().getColor(R.color.blue_light), getResources().getColor(R.color.blue_deep), 0, 0);
    }

    @Override
    public void logout(WebView view, String callbackName) {
        // The callback name is ignored; the token-expired dialog is shown instead.
        DialogUtil.showTokenExpireDialog(this);
    }

    @Override
    public void setToken(WebView view, String token, String callbackName) {

    }

    @Override
    public void scanFeedback(WebView view, boolean isSuccess, boolean isClose, String callbackName) {
        // Forwards the page's verdict as a ScanResultEvent to EventBus subscribers; no page
        // callback is run.
        EventBus.getDefault().post(new ScanResultEvent(isSuccess, isClose));

    }

    @Override
    public void voiceReminder(WebView view, String content, String callbackName) {
        SpeakUtil.getInstance().startSpeaking(this, content);
    }

    @Override
    public void toast(String content, String milliSec, String callbackName) {
        // milliSec and callbackName are ignored; ToastUtil decides the duration.
        ToastUtil.toast(this, content);
    }


    @Override
    protected String getIDCardResult(Intent data, boolean isFront) {
        return null;
    }

    @Override
    protected String getBankCardResult(Intent data) {
        return null;
    }

    @Override
    protected String getAssetResult(Intent data) {
        return null;
    }


    /**************
     * 开始绘制轨迹
     *****************************/
    @Override
    public void startLBSTrack(String userId, String callbackName) {
        // Saved before starting, because TraceManager reports back through onSuccess or onFail on
        // this listener.
        traceStartCallbackName = callbackName;
        TraceManager.getInstance().start(userId, this);
    }

    /**************
     * 关闭绘制轨迹
     *****************************/
    @Override
    public void closeLBSTrack(String userId, String callbackName) {
        traceCloseCallbackName = callbackName;
        // The close callback is chosen in onSuccess and onFail whenever isStart is false.
        TraceManager.getInstance().stop();
    }


    @Override
    public void intention(WebView view, String userId, String channelId, String positionId, String callbackName) {

    }

    @Override
    public void mapNavigation(WebView view, float longitude, float latitude, String placeName, String address, String callbackName) {

    }

    /***********地理位置***********************************************************/
    public LocationClient mLocationClient = null;

    /**
     * One-shot listener: it stops the client on the first result, so each getLocation call gives
     * at most one requestLocation.
     */
    private BDLocationListener locationListener = new BDLocationListener() {
        @Override
        public void onReceiveLocation(final BDLocation location) {
            //获取定位结果

            mLocationClient.stop();
            // BD09 百度经纬度标准

            double latitude = location.getLatitude();
            double longitude = location.getLongitude();
            double hight = 0;
            boolean isSuccess = true;
            // A coordinate equal to Constants.UNKNOW_VALUE is sent as 999 and marks the result
            // failed, while the other coordinate is still reported.
            if (latitude == Constants.UNKNOW_VALUE) {
                latitude = 999;
                isSuccess = false;
            }
            if (longitude == Constants.UNKNOW_VALUE) {
                longitude = 999;
                isSuccess = false;
            }
            String gpsType;
            // Altitude is read only for GPS fixes, with an unknown value sent as 0; network fixes
            // are labelled WIFI_GPS and every other type GPRS_GPS.
            if (location.getLocType() == BDLocation.TypeGpsLocation) {
                hight = location.getAltitude();
                if (hight == Constants.UNKNOW_VALUE) {
                    hight = 0;
                }
                gpsType = "GPS_GPS";
            } else if (location.getLocType() == BDLocation.TypeNetWorkLocation) {
                // 网络定位结果
                gpsType = "WIFI_GPS";
            } else {
                gpsType = "GPRS_GPS";
            }

            String address = location.getAddrStr();
            // A null or empty address is sent as an empty string.
            if (TextUtils.isEmpty(address)) {
                address = "";
            }

            final LocationParam param = new LocationParam();
            param.setGpsType(gpsType);
            param.setGpsHeight(hight);
            param.setGpsLatitude(latitude);
            param.setGpsLongitude(longitude);
            param.setGpsAddress(address);
            param.setResult(isSuccess);

            requestLocation(param);

        }
    };

    @Override
    public boolean isFixTop() {
        return true;
    }

    @Override
    public void getLocation() {
        // Every call builds a fresh client through startLocation.
        startLocation();
    }

    @Override
    public void openSpeech(int speechRequest) {

    }

    @Override
    public void openIDCard(boolean isFront, int IDCardRequest) {
    }

    @Override
    public void openBankCard(int bankCardRequest) {

    }

    @Override
    public void openAsset(int debtRequest) {

    }

    /**********
     * 开始定位
     **********/
    private void startLocation() {
        // Stops a client still running before the field is replaced.
        if (mLocationClient != null && mLocationClient.isStarted()) {
            mLocationClient.stop();
        }
        //声明LocationClient类
        mLocationClient = new LocationClient(aty);
        //注册监听函数
        mLocationClient.registerLocationListener(locationListener);

        LocationClientOption mOption = new LocationClientOption();
        mOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy); //设置高精度定位模式
        mOption.setCoorType("bd09ll"); // 设置返回值的坐标类型。
        mOption.setOpenGps(true); //设置使用gps
        mOption.setIsNeedAddress(true); //设置需要地址信息
        mLocationClient.setLocOption(mOption);
        // The result arrives later in locationListener.
        mLocationClient.start();


    }

    /******生命周期*************************************************************************************/
    @Override
    protected void onBeforeSetContentLayout() {
        super.onBeforeSetContentLayout();
        // Removed again in onDestroy.
        ActivityManager.getInstance().pushOneActivity(this);
    }

    @Override
    protected void initView() {
        // Registered before super.initView, so ScanEvent posts reach onMessageEvent.
        EventBus.getDefault().register(this);
        super.initView();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }


    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onDestroy() {
        // Teardown stops location, drops the EventBus registration and the speech engine, then
        // after super cancels HTTP requests tagged with this activity and pops it from
        // ActivityManager.
        if (mLocationClient != null && mLocationClient.isStarted()) {
            mLocationClient.stop();
        }
        EventBus.getDefault().unregister(this);
        SpeakUtil.getInstance().destroySpeaking();
        super.onDestroy();
        ApiHttpClient.cancelAll(this);
        ActivityManager.getInstance().popOneActivity(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(final ScanEvent event) {
        requestScanCode(event.code);
    }


    /*********
     * 轨迹成功
     *******/
    @Override
    public void onSuccess(int type, boolean isStart) {
        // isStart selects the callback saved by startLBSTrack or closeLBSTrack, and true reports
        // success to the page.
        JsUtil.runJsMethod(webView, isStart ? traceStartCallbackName : traceCloseCallbackName, true);
    }

    /*********
     * 轨迹失败
     *******/
    @Override
    public void onFail(int type, int code, String message, boolean isStart) {
        // The callback is chosen as in onSuccess, but false is reported; type, code and message
        // are not passed on.
        JsUtil.runJsMethod(webView, isStart ? traceStartCallbackName : traceCloseCallbackName, false);
    }

}
