/*
 * Hosts a web page in an X5 WebView and answers the page's bridge calls for the base activity. It
 * supplies login values, opens scanners and the photo picker, takes a location fix, and starts or
 * stops trace tracking. Results reach the page by callback name: scan codes arrive as ScanEvent on
 * the event bus, a location fix comes through locationListener, and trace outcomes come through
 * onSuccess and onFail using names saved beforehand. The activity registers with EventBus in
 * initView. In onDestroy it stops any running location client, unregisters from EventBus and
 * releases speech.
 */
package cn.com.daltator.module_h5;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import bluemoon.com.lib_x5.base.BaseX5WebViewActivity;
import bluemoon.com.lib_x5.bean.JumpItem;
import bluemoon.com.lib_x5.bean.LocationParam;
import bluemoon.com.lib_x5.bean.TitleStyle;
import bluemoon.com.lib_x5.utils.JsBridgeUtil;
import bluemoon.com.lib_x5.utils.JsUtil;
import bluemoon.com.lib_x5.widget.WebViewActionBar;

import cn.com.daltator.lib_baidutrace.app.utils.TraceManager;
import cn.com.daltator.lib_blueplus.BPConstants;
import cn.com.daltator.lib_blueplus.ClientStateManager;
import cn.com.daltator.lib_blueplus.utils.DialogUtil;
import cn.com.daltator.lib_hdx.utils.BMHDXUtil;
import cn.com.daltator.lib_photopick.PhotoPickManager;
import cn.com.daltator.lib_sunflower.app.utils.SpeakUtil;
import cn.com.daltator.middleware.core.FileManager;
import cn.com.daltator.module_scan.aty.ContinuityScanActivity;
import cn.com.daltator.module_scan.aty.ContinuityScannerActivity;
import cn.com.daltator.module_scan.aty.ScanActivity;
import cn.com.daltator.module_scan.aty.ScannerActivity;
import cn.com.daltator.module_scan.event.ScanEvent;
import cn.com.daltator.module_scan.event.ScanResultEvent;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.jess.arms.mvp.IView;
import com.tencent.smtt.sdk.WebView;
import com.zhihu.matisse.Matisse;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述: WebView实现的页面.
 */
@Route(path = "/h5/WebViewActivity")
public class WebViewActivity extends BaseX5WebViewActivity implements TraceManager.OnFeedListener, IView {

    /**
     * The title is "" when JsBridgeUtil.getTitleType returns 1 for this url and null otherwise, so
     * the base class can tell the two cases apart. The title is not fixed, and no style is given.
     */
    public static void startAction(Context context, String url) {
        startAction(context, url, JsBridgeUtil.getTitleType(url) == 1 ? "" : null, false, null);
    }

    public static void startAction(Context context, String url, String title, boolean fixTitle, TitleStyle style) {
        // Fills the two remaining arguments with null and names this class as the activity to
        // start.
        startAction(context, url, title, fixTitle, style, null, null, WebViewActivity.class);
    }

    @Override
    public String getAppId() {
        // Read from ClientStateManager on each call rather than kept here; the token and client id
        // below work the same way.
        return ClientStateManager.getAppId();
    }

    @Override
    public String getToken() {
        return ClientStateManager.getLoginToken();
    }

    @Override
    public String getWxAppId() {
        return "YOUR_WX_APP_ID";
    }

    @Override
    public boolean isFixTop() {
        return true;
    }

    @Override
    public String getClientId() {
        return ClientStateManager.getClientId();
    }

    @Override
    public String getDownPath() {
        return FileManager.singleton.getPathDown();
    }

    @Override
    public String getSource() {
        return "oa";
    }

    @Override
    public void logout(WebView webView, String value) {
        // The activity is passed twice: once as the context and once as the IView whose killMyself
        // calls finish().
        DialogUtil.instance.showTokenExpireDialog(this, this);
    }

    @Override
    public void share(String url, String title, String thumbUrl, String desc, String value) {

    }

    @Override
    public void intention(WebView webView, String url, String title, String desc, String value) {

    }

    @Override
    public void scanFeedback(WebView webView, boolean success, boolean once, String value) {
        // Hands the page's success flag and once flag to any ScanResultEvent subscriber on the
        // default event bus.
        EventBus.getDefault().post(new ScanResultEvent(success, once));
    }

    @Override
    public void voiceReminder(WebView webView, String url, String value) {
        // The url argument is the text given to the speech engine, which is released in onDestroy.
        SpeakUtil.ourInstance.startSpeaking(this, url);
    }

    @Override
    public void mapNavigation(WebView webView, float lat1, float lng1, String lat2, String lng2, String value) {

    }

    @Override
    public void newWebView(String url, String title, boolean fixTitle, TitleStyle style) {
        // Each nested page opens as a new WebViewActivity instead of loading into this one. The
        // page's flag says whether it handles the back key itself.
        startActivity(getStartIntent(aty, url, title, fixTitle, false, style, null, null, WebViewActivity.class));
    }

    @Override
    public void publicLink(WebView webView, String url, String title, int value) {

    }

    @Override
    public void setToken(WebView webView, String token, String value) {

    }

    @Override
    public void nativeJump(JumpItem js) {

    }

    @Override
    public void openScanView(String scanCallbackName, boolean isContinue, boolean isHdx, int scanCallbackCode) {
        // There are four possible screens. BMHDXUtil.isHDX() chooses the Scanner activities or the
        // Scan activities, then isContinue chooses the continuous one. For example, isHDX() false
        // with isContinue true starts ContinuityScanActivity. Each screen gets the callback name
        // and code unchanged.
        if (BMHDXUtil.isHDX()) {
            if (isContinue) {
                ContinuityScannerActivity.startAction(aty, scanCallbackName, scanCallbackCode);
            } else {
                ScannerActivity.startAction(aty, scanCallbackName, scanCallbackCode);
            }
        } else {
            if (isContinue) {
                ContinuityScanActivity.actStart(aty, scanCallbackName, scanCallbackCode);
            } else {
                ScanActivity.actStart(aty, scanCallbackName, scanCallbackCode);
            }
        }
    }

    @Override
    public void openPhotoView(int cameraCallbackCode) {
        PhotoPickManager.open(aty, 1, cameraCallbackCode);
    }

    @Override
    public void openPhotoView2(int chooseCallbackCode, int max) {

    }

    @Override
    public void openSpeech(int voiceCallbackCode) {

    }

    @Override
    public Uri getChooseImagePath(int requestCode, Intent data) {
        return null;
    }

    @Override
    public Uri getTakeImagePath(int requestCode, Intent data) {
        return null;
    }

    @Override
    public Uri getResultImagePath(int requestCode, Intent data) {
        // Only the first picked image is returned, and an empty selection gives null.
        List<Uri> list = Matisse.obtainResult(data);
        if (!list.isEmpty()) {
            return list.get(0);
        }
        return null;
    }

    @Override
    public void nativeLogin(int loginCallbackCode) {

    }

    @Override
    protected String getIDCardResult(Intent data, boolean front) {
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

    @Override
    public void openIDCard(boolean front, int bankCardCallbackCode) {

    }

    @Override
    public void openBankCard(int bankCardCallbackCode) {

    }

    @Override
    public void openAsset(int assetCallbackCode) {

    }

    @Override
    public TitleStyle getTitleStyle() {
        return new TitleStyle(getResources().getColor(R.color.h5_color_009AFF),
                getResources().getColor(R.color.h5_color_0048E6), 0, 0);
    }

    @Override
    public void setActionBar(WebViewActionBar actionBar) {
        // A page that opened this screen with its own colours (webview action) keeps them.
        if (getIntent().getSerializableExtra("style") != null) return;
        actionBar.setBackgroundColor(Color.TRANSPARENT);// 透明背景
        actionBar.getImgLeftView().setImageResource(R.mipmap.middleware_icon_back);
        actionBar.getTitleView().setTextColor(Color.parseColor("#3447D4"));
    }

    @Override
    public void getLocation() {
        // Each request makes a new client, so a client still running from an earlier request is
        // stopped before its reference is overwritten.
        if (mLocationClient != null && mLocationClient.isStarted()) {
            mLocationClient.stop();
        }

        mLocationClient = new LocationClient(aty);
        // This one listener serves every client. It stops whichever client the field holds when a
        // fix arrives.
        mLocationClient.registerLocationListener(locationListener);
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);// 可选，默认高精度，设置定位模式，高精度，低功耗，仅设备
        // The latitude and longitude sent to the page are therefore in bd09ll.
        option.setCoorType("bd09ll");// 可选，默认gcj02，设置返回的定位结果坐标系
        option.setOpenGps(true);
        option.setIsNeedAddress(true);
        mLocationClient.setLocOption(option);

        // The fix arrives later in locationListener, not as a result of this method.
        mLocationClient.start();
    }

    private LocationClient mLocationClient = null;
    private BDAbstractLocationListener locationListener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // Stopped first, so the request ends with this fix.
            mLocationClient.stop();

            double lat = location.getLatitude();
            double lng = location.getLongitude();
            boolean res = true;
            // A coordinate equal to BPConstants.UNKNOW_VALUE is sent as 999, and either unknown
            // coordinate alone marks the whole result false.
            if (lat == BPConstants.UNKNOW_VALUE) {
                lat = 999;
                res = false;
            }
            if (lng == BPConstants.UNKNOW_VALUE) {
                lng = 999;
                res = false;
            }
            String type;
            double height = 0.0d;
            // Only GPS fixes carry a height, and it is 0 when unknown. Network fixes are typed
            // WIFI_GPS and every other kind GPRS_GPS, both with height 0. For example, a network
            // fix with an unknown longitude goes out as WIFI_GPS, height 0, longitude 999, result
            // false.
            if (location.getLocType() == BDLocation.TypeGpsLocation) {
                type = "GPS_GPS";
                height = location.getAltitude();
                if (height == BPConstants.UNKNOW_VALUE) {
                    height = 0;
                }
            } else {
                if (location.getLocType() == BDLocation.TypeNetWorkLocation) {
                    type = "WIFI_GPS";
                } else {
                    type = "GPRS_GPS";
                }
            }

            String addrStr = location.getAddrStr();
            // A null or empty address is sent as "", so the page always gets a string.
            if (TextUtils.isEmpty(addrStr)) {
                addrStr = "";
            }

            LocationParam param = new LocationParam();
            param.setGpsType(type);
            param.setGpsHeight(height);
            param.setGpsLatitude(lat);
            param.setGpsLongitude(lng);
            param.setGpsAddress(addrStr);
            param.setResult(res);
            // The reply goes to the page under the value locationCallbackName holds when the fix
            // arrives.
            requestResult(locationCallbackName, param);
        }
    };

    /**
     * Each direction replies to whichever name was stored last. If start is called twice before
     * the first reply, both start replies go to the newer name.
     */
    private String traceStartCallbackName;
    private String traceCloseCallbackName;

    /**
     * 启动轨迹跟踪
     */
    @Override
    public void startLBSTrack(String startParams, String value) {
        // Stored before start, so the name is in place even if TraceManager reports back during
        // the call.
        traceStartCallbackName = value;
        TraceManager.instance.start(startParams, this);
    }

    /**
     * 停止轨迹跟踪
     */
    @Override
    public void closeLBSTrack(String stopParams, String value) {
        traceCloseCallbackName = value;
        TraceManager.instance.stop();
    }

    @Override
    public void onSuccess(int type, boolean start) {
        // The start flag, not the type, decides which stored name receives true.
        if (start) {
            JsUtil.runJsMethod(webView, traceStartCallbackName, true);
        } else {
            JsUtil.runJsMethod(webView, traceCloseCallbackName, true);
        }
    }

    @Override
    public void onFail(int type, int status, String msg, boolean start) {
        if (start) {
            JsUtil.runJsMethod(webView, traceStartCallbackName, false);
        } else {
            JsUtil.runJsMethod(webView, traceCloseCallbackName, false);
        }
    }

    @Override
    protected void initView() {
        // EventBus throws if the same object registers twice, so initView must run only once per
        // instance; onDestroy unregisters.
        EventBus.getDefault().register(this);
        super.initView();
    }

    @Override
    protected void onDestroy() {
        // Stopped before teardown, so no fix reaches the listener once the page is gone.
        if (mLocationClient != null && mLocationClient.isStarted()) {
            mLocationClient.stop();
        }

        EventBus.getDefault().unregister(this);
        SpeakUtil.ourInstance.destroySpeaking();
        super.onDestroy();
    }

    /**
     * 接收扫描结果并回调给H5
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ScanEvent message) {
        // MAIN mode delivers this on the UI thread, where WebView calls must run. The code passes
        // through getQRCode, and the result is sent to the page under scanCallbackName.
        requestResult(scanCallbackName, getQRCode(message.code));
    }

    @Override
    public void showMessage(@NonNull String s) {

    }

    @Override
    public void killMyself() {
        finish();
    }
}
