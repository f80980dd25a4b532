/*
 * Keeps scanning after each hit: a non-empty result is posted on EventBus as a ScanEvent behind a
 * non-cancelable wait dialog. The screen then waits for a ScanResultEvent reply before either
 * leaving or resuming.
 */
package cn.com.daltator.module_scan.aty;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;

import cn.com.daltator.module_scan.event.ScanEvent;
import cn.com.daltator.module_scan.event.ScanResultEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 连续扫码，扫完码之后不退出,需要处理结果
 */
public class ContinuityScanActivity extends ScanActivity {

    public static void actStart(Activity activity,String title,int requestCode){
        actStart(activity,null,ContinuityScanActivity.class,title,requestCode);
    }

    @Override
    protected void onResult(String result, String type,Bitmap barcode) {
        //处理条码
        if (!TextUtils.isEmpty(result)){
            ScanEvent event = new ScanEvent(result,type);
            EventBus.getDefault().post(event);
            showWaitDialog(false);
        }else {
            resumeScan();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ScanResultEvent event) {
        // isClose hides the dialog and leaves as a cancel. Otherwise startDelay(500) reshows the
        // same dialog as cancelable and resumes scanning half a second later.
        if(event.isClose){
            hideWaitDialog();
            onActionBarBtnLeftClick();
        }else
            startDelay(500);
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }


}
