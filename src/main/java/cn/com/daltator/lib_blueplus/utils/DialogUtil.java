/*
 * Enum singleton that shows two reusable alert dialogs. One is a non-cancelable token-expired
 * dialog that clears client state and routes to the login page. The other is an exit confirmation
 * that exits the app. Each dialog is cached together with the context it was built for, and it is
 * rebuilt only when a different context asks for it.
 */
package cn.com.daltator.lib_blueplus.utils;

import android.app.Activity;
import android.content.Context;

import cn.com.daltator.lib_blueplus.ClientStateManager;
import cn.com.daltator.lib_widget.module.dialog.CommonAlertDialog;
import cn.com.daltator.middleware.R;
import cn.com.daltator.middleware.utils.Utils;

import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.IView;
import com.jess.arms.utils.ArmsUtils;

public enum DialogUtil {
    instance;

    private CommonAlertDialog dialog;
    private CommonAlertDialog tokenExpireDialog;
    private Context lastContext;
    private Activity lastAty;

    public void showTokenExpireDialog(Context context, IView iView) {
        // State is cleared as soon as the dialog is requested, before the user taps anything.
        ClientStateManager.clearData();
        // The cached dialog is reused only for an equal context, because an Android dialog belongs
        // to the window of the context it was built with.
        if (null == tokenExpireDialog || null == lastContext || !lastContext.equals(context)) {
            lastContext = context;
            tokenExpireDialog =
                    new CommonAlertDialog.Builder(context).setCancelable(false)
                            .setMessage(context.getString(R.string.middleware_token_out))
                            .setPositiveButton(R.string.middleware_btn_ok, (di, i) -> {
                                // On confirm, this clears state again, closes activities through
                                // AppManager, routes to the login page and, only when a view was
                                // passed, calls killMyself on it; iView may be null.
                                ClientStateManager.clearData();
                                AppManager.getAppManager().killAll(context.getClass());
                                Utils.navigation("/person/LoginActivity");
                                if (null != iView) iView.killMyself();
                            }).create();
        }
        tokenExpireDialog.show();
    }

    public void showExitDialog(Activity context) {
        // Same caching rule as the token dialog, but it is keyed on its own field lastAty, so the
        // two caches never replace each other.
        if (null == dialog || null == lastAty || !lastAty.equals(context)) {
            lastAty = context;
            // The negative button carries the OK label and exits the app, while the positive
            // button, labeled cancel, has no listener.
            dialog = new CommonAlertDialog.Builder(context)
                    .setTitle(context.getString(R.string.app_name))
                    .setMessage(context.getString(R.string.middleware_hint_exit, context.getString(R.string.app_name)))
                    .setNegativeButton(R.string.middleware_btn_ok, (di, i) -> ArmsUtils.exitApp())
                    .setPositiveButton(R.string.btn_cancel, null).create();
        }
        dialog.show();
    }
}
