/*
 * Keeps the scanner open for repeated scans. Each non-empty result is posted on the EventBus as a
 * ScanEvent while a wait dialog blocks the screen. The screen stays blocked until a
 * ScanResultEvent arrives on the main thread. That reply either closes the screen or resumes
 * scanning.
 */
package cn.com.daltator.oa.scan;

import android.content.Context;
import android.text.TextUtils;

import cn.com.daltator.oa.event.ScanEvent;
import cn.com.daltator.oa.event.ScanResultEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ContinuityScannerActivity extends ScannerActivity {

    public static void startAction(final Context context, final String title, final int requestCode) {
        startAction(context, title, ContinuityScannerActivity.class, requestCode);
    }

    @Override
    protected void onBeforeLayout() {
        super.onBeforeLayout();
        // The LED starts off and is only switched on briefly by showLed after a successful reply.
        setLebMode(false);
    }

    @Override
    protected void reStartScan(final String scanResult, final String scanCode) {
        // An empty result is not posted, and scanning resumes at once. Only a ScanResultEvent
        // hides the wait dialog.
        if (!TextUtils.isEmpty(scanResult)) {
            EventBus.getDefault().post(new ScanEvent(scanResult, scanCode));
            showWaitDialog();
        } else {
            resumeScan();
        }
    }

    /**
     * Closes the scanner or resumes scanning, flashing the LED on success.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ScanResultEvent event) {
        hideWaitDialog();
        if (event.isClose) {
            back();
        } else {
            if (event.isSuccess) {
                showLed();
            }
            resumeScan();
        }
    }

    private void showLed() {
        setLebMode(true);
        // handler comes from the parent class; the LED is switched back off 1000 ms after it was
        // turned on.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                setLebMode(false);
            }
        }, 1000);
    }

    @Override
    protected void onDestroy() {
        // Turns the LED off even if the screen closes during the one-second flash.
        setLebMode(false);
        super.onDestroy();
    }

    /**
     * The parent registers and unregisters on EventBus only when this returns true; without it
     * onMessageEvent would never receive replies.
     */
    @Override
    protected boolean isUseEventBus() {
        return true;
    }

}
