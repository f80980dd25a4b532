/*
 * A single-shot scanner screen: it supplies the scan layout and the camera preview and viewfinder
 * view ids, returns the first decoded result through finishWithData, and lets the user toggle the
 * torch from a button and label. ContinuityScanActivity and ScanToLoginActivity reuse it by
 * overriding onResult.
 */
package cn.com.daltator.module_scan.aty;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.daltator.module_scan.R;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * 单次扫码自动退出
 */
@Route(path = "/scan/ScanActivity")
public class ScanActivity extends BaseScanActivity implements View.OnClickListener{

    private ImageView btnLight;

    private TextView txtLight;

    public static void actStart(Activity activity,String title,int requestCode){
        actStart(activity,null,ScanActivity.class,title,requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scan;
    }

    @Override
    protected String getTitleString() {
        // Never returns null, so the base class always shows the action bar; an empty title falls
        // back to the default scan title string.
        return TextUtils.isEmpty(title) ? getString(R.string.qrcode_title_txt): title;
    }

    @Override
    protected void initView(View mContentView) {
        super.initView(mContentView);
        // The views are looked up here because initView(View) runs only after the stub content is
        // inflated.
        btnLight = findViewById(R.id.btn_light);
        txtLight = findViewById(R.id.txt_light);
        btnLight.setOnClickListener(this);
    }

    @Override
    protected int getSurfaceViewId() {
        return R.id.preview_view;
    }

    @Override
    protected int getViewfinderViewId() {
        return R.id.viewfinder_view;
    }

    @Override
    protected void onResult(String result, String type,Bitmap barcode) {
        finishWithData(result,type);
    }

    @Override
    public void onClick(View v) {
        if(v==btnLight){
            // isLight reflects the torch state, so each tap flips it and sets the icon and label
            // to offer the opposite action.
            if(isLight){
                closeLight();
                btnLight.setImageResource(R.mipmap.close_light);
                txtLight.setText(R.string.open_light);
            }else{
                openLight();
                btnLight.setImageResource(R.mipmap.open_light);
                txtLight.setText(R.string.close_light);
            }
        }
    }



}
