/*
 * Base scan screen on top of HDXScanActivity. By default a scan result finishes the screen and
 * hands the result and code back to the caller. Between onBeforeLayout and onDestroy it is tracked
 * in ActivityManager, and it is registered on EventBus only if a subclass enables isUseEventBus.
 * Resume and pause are reported to MobclickAgent analytics. It also owns one lazily created
 * waiting dialog, which the showWaitDialog overloads configure and hideWaitDialog dismisses and
 * discards.
 */
package cn.com.daltator.oa.scan;

import android.content.Context;

import bluemoon.com.lib_x5.widget.X5WaitingDialog;

import cn.com.daltator.lib_hdx.HDXScanActivity;
import cn.com.daltator.oa.R;
import cn.com.daltator.oa.utils.manager.ActivityManager;

import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

public class ScannerActivity extends HDXScanActivity {

    /**
     * Null until first shown and again after a successful hide, so each show after a hide builds a
     * new dialog.
     */
    private X5WaitingDialog waitDialog;

    public static void startAction(final Context context, final String title, final int requestCode) {
        startAction(context, title, ScannerActivity.class, requestCode);
    }

    @Override
    protected void reStartScan(String scanResult, String scanCode) {
        finishWithData(scanResult, scanCode);
    }

    /**
     * 注册到 ActivityManager，需要时注册 EventBus
     */
    @Override
    protected void onBeforeLayout() {
        super.onBeforeLayout();
        ActivityManager.getInstance().pushOneActivity(this);
        if (isUseEventBus()) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * 反注册
     * 解除监听
     */
    @Override
    protected void onDestroy() {
        ActivityManager.getInstance().popOneActivity(this);
        // isUseEventBus must answer the same here as in onBeforeLayout, so that unregister pairs
        // with the earlier register.
        if (isUseEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * Subclasses return true to receive EventBus events; the value is read at both registration
     * and unregistration.
     */
    protected boolean isUseEventBus() {
        return false;
    }

    @Override
    public final void showWaitDialog() {
        // Cancelable, with the data_loading message and the dialog_progress layout.
        showWaitDialog(true);
    }

    protected final void showWaitDialog(boolean cancleable) {
        showWaitDialog(R.string.data_loading, R.layout.dialog_progress, cancleable);
    }

    protected final void showWaitDialog(int resId, int layoutId, boolean cancleable) {
        showWaitDialog(getString(resId), layoutId, cancleable);
    }

    public final void showWaitDialog(String msg, int view) {
        showWaitDialog(msg, view, true);
    }

    protected final void showWaitDialog(String msg, int view, boolean cancleable) {
        if (waitDialog == null) {
            waitDialog = new X5WaitingDialog(this);
        }
        waitDialog.setCancelable(cancleable);
        waitDialog.setMessage(msg);
        waitDialog.show();
        // A view id of 0 keeps the dialog's default content; any other id replaces it after
        // show().
        if (view != 0) {
            waitDialog.setContentView(view);
        }
    }

    @Override
    public final void hideWaitDialog() {
        if (waitDialog != null) {
            try {
                waitDialog.dismiss();
                // The reference is cleared only after dismiss succeeds; if dismiss throws, the
                // dialog is kept and the exception is only printed.
                waitDialog = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
