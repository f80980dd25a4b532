/*
 * Ready-made scan screen on top of BaseHDXScanActivity. It shows a title taken from the launching
 * intent and wires click handlers for flash toggle and back. Each decoded result goes into a text
 * view, and scanning restarts after the default one-second delay. Subclasses can reuse the
 * protected launcher with their own class and reach the views through final getters.
 */
package cn.com.daltator.lib_hdx;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.daltator.lib_hdx.utils.HDXLogUtil;

public class HDXScanActivity extends BaseHDXScanActivity implements View.OnClickListener {

    private TextView mTitle;
    private TextView mResult;
    private ImageView mBack;
    private ImageView mLight;
    private View layoutTitle;

    public static void startAction(Context context, String title, int requestCode) {
        startAction(context, title, HDXScanActivity.class, requestCode);
    }


    protected static void startAction(Context context, String title, Class hdxClass, int requestCode) {
        Intent intent = new Intent(context, hdxClass);
        intent.putExtra("title", title);
        // Only an Activity context is started for a result. Other contexts start the screen
        // without any result coming back.
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            context.startActivity(intent);
        }
    }

    @Override
    protected void onBeforeLayout() {
        super.onBeforeLayout();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scan_hdx;
    }

    @Override
    protected int getPreViewId() {
        return R.id.preview;
    }

    @Override
    protected void initView() {
        // initView is called from the base onCreate after setContentView, so these ids already
        // exist in the layout.
        layoutTitle = findViewById(R.id.layout_title);
        mBack = findViewById(R.id.img_back);
        mTitle = findViewById(R.id.txt_title);
        mResult = findViewById(R.id.txt_result);
        mLight = findViewById(R.id.img_light);
        mLight.setOnClickListener(this);
        mBack.setOnClickListener(this);
        // A missing or empty title leaves the layout's own text in place.
        setTxtTitle(getIntent().getStringExtra("title"));
    }

    @Override
    public void onClick(View v) {
        if (v == mLight) {
            changeFlashMode();
        } else if (v == mBack) {
            back();
        }
    }

    @Override
    protected void onResultSuccess(String data, String data_id) {
        HDXLogUtil.d("type:" + data_id + "\n" + "result:" + data);
        mResult.setText("type:" + data_id + "\n" + "result:" + data);
        // Subclasses may override reStartScan; the default waits 1000 ms through startDelay before
        // resuming.
        reStartScan(data, data_id);
    }

    /**
     * 重启扫码
     *
     * @param data    扫码数据
     * @param data_id 扫码类型
     */
    protected void reStartScan(String data, String data_id) {
        startDelay();
    }

    // 扫码失败回调，清空结果显示
    @Override
    protected void onResultFail() {
        super.onResultFail();
        // A failed decode clears the previous result, so the text only shows the latest success.
        mResult.setText("");
    }

    //闪光灯模式改变回调
    @Override
    protected void onChangeFlashMode(boolean isOpen) {
        if (isOpen) {
            mLight.setImageResource(R.drawable.scan_code_light_press);
        } else {
            mLight.setImageResource(R.drawable.scan_code_light);
        }
    }

    protected final void back() {
        // Back returns RESULT_CANCELED with no data, unlike finishWithData.
        setResult(RESULT_CANCELED);
        finish();
    }

    public final String getTxtTitle() {
        return mTitle.getText().toString();
    }

    public final void setTxtTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            mTitle.setText(title);
        }
    }

    public final View getLayoutTitle() {
        return layoutTitle;
    }

    public final TextView getTitleView() {
        return mTitle;
    }

    public final TextView getResultView() {
        return mResult;
    }

    public final ImageView getLightView() {
        return mLight;
    }

}
