/*
 * A continuous variant of ScannerActivity: it hands each non-empty result to EventBus listeners as
 * a ScanEvent, shows a wait dialog, and resumes only when a ScanResultEvent answers. An empty
 * result resumes scanning straight away.
 */
package cn.com.daltator.module_scan.aty;

import android.content.Context;
import android.text.TextUtils;

import cn.com.daltator.module_scan.event.ScanEvent;
import cn.com.daltator.module_scan.event.ScanResultEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 连续扫码
 */
public class ContinuityScannerActivity extends ScannerActivity {

    public static void startAction(Context context, String title, int requestCode){
        startAction(context,title,ContinuityScannerActivity.class,requestCode);
    }

    @Override
    protected void onBeforeLayout() {
        super.onBeforeLayout();
        setLebMode(false);
    }

    @Override
    protected void reStartScan(String result, String codeType) {
        if (!TextUtils.isEmpty(result)){
            ScanEvent event = new ScanEvent(result,codeType);
            EventBus.getDefault().post(event);
            showWaitDialog();
        }else {
            resumeScan();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ScanResultEvent event) {
        hideWaitDialog();
        // isClose leaves via back(). Otherwise a successful result turns the Leb mode on for one
        // second before scanning resumes.
        if(event.isClose){
            back();
        }else {
            if(event.isSuccess) showLed();
            resumeScan();
        }

    }

    /**
     * Switches setLebMode on, then off again 1000 ms later through the handler.
     */
    private void showLed() {
        setLebMode(true);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                setLebMode(false);
            }
        },1000);
    }

    @Override
    protected void onDestroy() {
        // Switched off before teardown so the mode does not stay on if the delayed reset never
        // runs.
        setLebMode(false);
        super.onDestroy();
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }


}
