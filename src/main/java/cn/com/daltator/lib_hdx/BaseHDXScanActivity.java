/*
 * Base activity for camera code scanning through a CodePreview. onCreate checks camera permission,
 * sizes the preview to 4:3 at screen width and registers itself as decode listener; subclasses
 * supply the layout and preview ids and handle results. Scanning connects and starts in onResume,
 * stops and disconnects in onPause, and the listener is cleared in onDestroy. A successful decode
 * pauses scanning, and subclasses restart it with startDelay, which wraps a Handler-posted resume
 * in show/hide wait-dialog hooks.
 */
package cn.com.daltator.lib_hdx;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import cn.com.daltator.lib_hdx.utils.BMHDXUtil;
import cn.com.daltator.lib_hdx.utils.HDXLogUtil;

import com.symefen.scanview.view.CodePreview;
import com.symefen.scanview.view.Preview.IDecodeListener;

public abstract class BaseHDXScanActivity extends FragmentActivity implements IDecodeListener {

    private CodePreview mCameraView;
    protected Handler handler;
    private Runnable mDelayTask;

    protected void onBeforeLayout() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        onBeforeLayout();
        // The permission check runs before the layout is set. A denial is handled later in
        // onRequestPermissionsResult.
        BMHDXUtil.checkCameraAuthority(this);
        setContentView(getLayoutId());
        mCameraView = (CodePreview) findViewById(getPreViewId());
        //调整预览view的大小以适应分辨率，最大宽度为设备宽度
        int width = BMHDXUtil.getDisplayWidth(this);
        ViewGroup.LayoutParams para = mCameraView.getLayoutParams();
        para.width = width;
        // A screen 1080 pixels wide gives a preview 810 high, matching the 4:3 ratio of the
        // 1600x1200 parameters below.
        para.height = (width * 3) / 4;
        mCameraView.setVisibility(View.VISIBLE);

        // 设置解码接口
        mCameraView.setDecodeListener(this);
        mCameraView.initPara(1600, 1200);
        initView();
        initData();
    }

    @Override
    protected void onResume() {
        // Scanning is reconnected on every resume because onPause disconnects it.
        startScan();
        super.onResume();
    }

    @Override
    protected void onPause() {
        // A pending delayed restart is cancelled and its wait dialog hidden, so scanning does not
        // resume while paused. handler is always set whenever mDelayTask is, since startDelay
        // creates it first.
        if (mDelayTask != null) {
            handler.removeCallbacks(mDelayTask);
            mDelayTask = null;
            hideWaitDialog();
        }
        stopScan();
        //关闭闪光灯
        setFlashMode(false);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        destroyScan();
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 1365: 相机权限请求码
        if (requestCode == BMHDXUtil.REQUEST_CODE_CAMERA) {
            // If any requested permission is refused, the user is told to enable the camera and
            // the screen closes.
            if (!BMHDXUtil.hasAllPermissionsGranted(grantResults)) {
                Toast.makeText(this, R.string.please_open_camera, Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }

    //初始化控件
    protected void initView() {

    }

    //初始化数据
    protected void initData() {

    }

    //闪光灯模式改变回调 默认回调，子类按需重写
    protected void onChangeFlashMode(boolean isOpen) {

    }

    /* CodePreview 解码回调接口，解码成功后触发 onResultSuccess，失败触发 onResultFail
     */
    @Override
    public void onDecodeResult(boolean flag, String data, String data_id) {
        if (flag) {
            // Scanning pauses before the subclass sees the result, so further decodes are not
            // delivered until resumeScan is called.
            pauseScan();
            onResultSuccess(data, data_id);
        } else
            onResultFail();
    }

    /**
     * 获取布局文件id
     */
    protected abstract int getLayoutId();

    /**
     * 获取CodePreView id
     */
    protected abstract int getPreViewId();


    /**
     * 扫码成功回调
     *
     * @param data    扫码数据
     * @param data_id 扫码类型
     */
    protected abstract void onResultSuccess(String data, String data_id);

    // 扫码失败回调，默认只打印日志，子类按需实现
    protected void onResultFail() {
        HDXLogUtil.d("scan is fail");
    }


    // 返回 CodePreView 对象
    protected final CodePreview getCameraView() {
        return mCameraView;
    }

    // 设置闪光灯开关（2 为开，3 为关）
    protected final void setFlashMode(boolean open) {
        if (mCameraView != null) {
            if (open)
                mCameraView.setFlashModeNow(2);
            else
                mCameraView.setFlashModeNow(3);
            onChangeFlashMode(open);
        }
    }

    // 改变手电筒闪光灯模式
    protected final void changeFlashMode() {
        // Calls setFlashMode with the inverse of the preview's current flash state, so each call
        // flips it.
        if (mCameraView != null)
            setFlashMode(!mCameraView.isFlashOn());
    }

    // 启动扫码
    protected final void startScan() {
        // Beep is enabled and vibration disabled; the device interface must be connected before
        // startScanning.
        mCameraView.setSceneMode(1);
        mCameraView.setFocusMode(true);
        mCameraView.enableBeep(true);
        mCameraView.enableVibrate(false);
        mCameraView.connect(getApplicationContext()); // 初始化扫描设备接口
        resumeScan();
    }

    // 继续扫码
    protected final void resumeScan() {
        mCameraView.startScanning();
    }

    // 暂停扫码
    protected final void pauseScan() {
        // stopScanning is only called while a scan is running, so pausing twice is harmless.
        if (mCameraView.isScanning())
            mCameraView.stopScanning();
    }

    // 终止扫码
    protected final void stopScan() {
        pauseScan();
        // 关闭扫描设备接口
        mCameraView.disconnect();
    }

    // 销毁扫码
    protected final void destroyScan() {
        // 清除cameraview解码接口
        mCameraView.clearDecodeListener();
    }


    // 打开loading窗口
    protected void showWaitDialog() {

    }

    // 关闭loading 窗口
    protected void hideWaitDialog() {

    }

    // 延时重启扫码，延时不大于0时立即重启
    protected final void startDelay(long delayMillis) {
        // A zero or negative delay resumes at once, without showing the wait dialog.
        if (delayMillis <= 0)
            resumeScan();
        else {
            showWaitDialog();
            if (handler == null)
                handler = new Handler();
            // Any earlier pending restart is removed, so only one delayed resume is ever queued.
            if (mDelayTask != null)
                handler.removeCallbacks(mDelayTask);
            mDelayTask = new Runnable() {

                @Override
                public void run() {
                    // The field is cleared first so a later onPause does not try to cancel a task
                    // that already ran.
                    mDelayTask = null;
                    hideWaitDialog();
                    resumeScan();
                }
            };
            handler.postDelayed(mDelayTask, delayMillis);
        }
    }

    /**
     * 默认延时1000毫秒重启
     */
    protected final void startDelay() {
        startDelay(1000);
    }

    /**
     * 另一种开灯的方式 setLebMode
     */
    protected final void setLebMode(final boolean isOpen) {
        if (handler == null)
            handler = new Handler();
        // The call runs on the looper of the thread that first created handler, not inside this
        // method.
        handler.post(new Runnable() {

            @Override
            public void run() {
                BMHDXUtil.setLebMode(isOpen);
            }
        });
    }


    /**
     * The result bundle holds the decoded text under "result" and the decode type under "type",
     * returned with RESULT_OK.
     */
    protected final void finishWithData(String data, String dataID) {
        Intent resultIntent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("result", data);
        bundle.putString("type", dataID);
        resultIntent.putExtras(bundle);
        setResult(RESULT_OK, resultIntent);
        finish();
    }
}
