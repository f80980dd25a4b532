/*
 * The activity adapts the HDX scan screen to the app. It joins the app-wide activity list and,
 * when a subclass opts in, EventBus. It reports sessions to the analytics agent on resume and
 * pause, and shows a reusable waiting dialog. Registration happens in onBeforeLayout and is undone
 * in onDestroy in the reverse order.
 */
package cn.com.daltator.module_scan.aty;

import android.content.Context;

import bluemoon.com.lib_x5.widget.X5WaitingDialog;

import cn.com.daltator.lib_hdx.HDXScanActivity;
import cn.com.daltator.module_scan.R;

import com.jess.arms.integration.AppManager;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

/**
 * HDX scanner, single scan: the first code read goes back to the caller as the result ("result",
 * "type") and the screen closes.
 */
public class ScannerActivity extends HDXScanActivity {

    private X5WaitingDialog waitDialog;

    public static void startAction(Context context, String title, int requestCode) {
        startAction(context, title, ScannerActivity.class, requestCode);
    }

    @Override
    protected void reStartScan(String result, String codeType) {
        finishWithData(result, codeType);
    }

    @Override
    protected void onBeforeLayout() {
        super.onBeforeLayout();
        AppManager.getAppManager().addActivity(this);
        if (isUseEventBus()) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume and onPause are paired so the analytics agent can mark each period the screen
        // is in front.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before super.onDestroy so it is not left attached to a finishing
        // window.
        hideWaitDialog();
        if (isUseEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
        AppManager.getAppManager().removeActivity(this);
    }

    /** Subclasses that take events return true; the answer must not change while the screen lives. */
    protected boolean isUseEventBus() {
        return false;
    }

    @Override
    public final void showWaitDialog() {
        if (waitDialog == null) {
            waitDialog = new X5WaitingDialog(this);
        }
        // Each call resets cancelable and the message, so a reused dialog shows the loading text
        // again.
        waitDialog.setCancelable(true);
        waitDialog.setMessage(getString(R.string.data_loading));
        waitDialog.show();
        // The layout is set after show(), which creates the dialog on its first showing, so this
        // layout replaces any content set during that creation.
        waitDialog.setContentView(R.layout.dialog_progress);
    }

    @Override
    public final void hideWaitDialog() {
        if (waitDialog != null) {
            try {
                waitDialog.dismiss();
                // The field is cleared only when dismiss succeeds. After a failure the old dialog
                // is kept and reused by the next showWaitDialog.
                waitDialog = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
