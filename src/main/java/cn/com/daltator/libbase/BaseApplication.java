package cn.com.daltator.libbase;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.v4.app.Fragment;

import bluemoon.com.cn.libasynchttp.ResultBase;
import bluemoon.com.lib_x5.widget.X5WaitingDialog;

import java.util.Map;

/**
 * The application of the legacy screens (BaseFragmentActivity): the app's own Application (MVPArms) that also
 * gives them their wait dialog (the app's X5WaitingDialog) and the IExtraBase hooks. The app supplies the token;
 * the other hooks keep the library's defaults (no net log, no error map of its own, the server's message shown).
 */
public abstract class BaseApplication extends com.jess.arms.base.BaseApplication implements IExtraBase {

    private static BaseApplication instance;

    /** The running application (null before it is created). */
    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        instance = this;
        super.onCreate();
    }

    /** A wait dialog for activity with layout viewId (0: the default one) showing msg. */
    public Dialog getDefaultWaitingDialog(Activity activity, String msg, int viewId) {
        X5WaitingDialog dialog = new X5WaitingDialog(activity);
        if (viewId != 0) {
            dialog.setContentView(viewId);
        }
        dialog.setMessage(msg);
        return dialog;
    }

    /** Shows dialog (made by getDefaultWaitingDialog) with msg. */
    public void showDefWaitDialog(Dialog dialog, String msg, int viewId, boolean cancelable) {
        if (dialog instanceof X5WaitingDialog) {
            ((X5WaitingDialog) dialog).setMessage(msg);
        }
        dialog.setCancelable(cancelable);
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public boolean isShowLog() {
        return false;
    }

    @Override
    public boolean isSaveLogLocal() {
        return false;
    }

    @Override
    public int getMainBackgroundSrc() {
        return 0;
    }

    @Override
    public int getBaseTitleBarLayout() {
        return 0;
    }

    @Override
    public Map<Integer, String> getErrorMap() {
        return null;
    }

    @Override
    public boolean showErrorMsg(ResultBase result, Context context) {
        return false;
    }

    @Override
    public void onActivityResume(Activity activity) {
    }

    @Override
    public void onFragmentResume(Fragment fragment) {
    }

    @Override
    public void onActivityPause(Activity activity) {
    }

    @Override
    public void onFragmentPause(Fragment fragment) {
    }
}
