/*
 * Base activity that fixes the startup order: onBeforeSetContentLayout, setContentView with
 * getLayoutId, a permission request under code 819 for the subclass's list, then initView and
 * initData. A result for 819 that is not fully granted shows a missing-permission dialog, and its
 * button leads to onFailPermissions, which finishes the activity. Other request codes go straight
 * to onFailPermissions and are only logged. The class also keeps one lazily created waiting
 * dialog.
 */
package bluemoon.com.lib_x5.base;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import bluemoon.com.lib_x5.R;
import bluemoon.com.lib_x5.utils.X5LogUtil;
import bluemoon.com.lib_x5.utils.X5PermissionsUtil;
import bluemoon.com.lib_x5.widget.X5WaitingDialog;

/**
 * 基类Activity
 */
public abstract class BaseX5Activity extends FragmentActivity {
    private X5WaitingDialog waitDialog;

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();


    /**
     * Returning null means no permissions are requested for the default code.
     */
    protected String[] getPermissions() {
        return null;
    }

    protected void onBeforeSetContentLayout() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onBeforeSetContentLayout();
        setContentView(getLayoutId());
        // 819: 默认权限请求码
        checkPermissions(getPermissions(), 819);
        // initView and initData run right after the request, without waiting for its result.
        initView();
        initData();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (X5PermissionsUtil.hasAllPermissionsGranted(grantResults)) {
            onSuccessPermissions(requestCode);
        } else {
            if (requestCode == 819) {
                showMissingPermissionDialog(requestCode);
            } else {
                onFailPermissions(requestCode);
            }
        }
    }

    /**
     * 权限请求成功
     */
    protected void onSuccessPermissions(int requestCode) {
        X5LogUtil.d(requestCode + " ==> get permission success");
    }

    /**
     * 权限请求失败
     */
    protected void onFailPermissions(int requestCode) {
        if (requestCode == 819) {
            // Only the default code closes the activity; subclass request codes are just logged.
            finish();
        }
        X5LogUtil.d(requestCode + " ==> get permission fail");
    }

    /**
     * 显示缺失权限提示
     */
    protected void showMissingPermissionDialog(final int requestCode) {
        X5PermissionsUtil.showMissingPermissionDialog(this, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                onFailPermissions(requestCode);
            }
        });
    }

    protected final String getDefaultTag() {
        return this.getClass().getSimpleName();
    }

    /**
     * 展示系统默认的等待框
     *
     * @param cancelable 能否取消
     */
    protected final void showWaitDialog(boolean cancelable) {
        // One dialog is reused until hideWaitDialog clears it; the message and cancelable flag are
        // set again on each call.
        if (waitDialog == null) {
            waitDialog = new X5WaitingDialog(this);
        }
        waitDialog.setMessage(getString(R.string.data_loading));
        waitDialog.setCancelable(cancelable);
        waitDialog.show();
        waitDialog.setContentView(R.layout.dialog_progress);
    }

    protected final void showWaitDialog() {
        showWaitDialog(false);
    }

    public final void hideWaitDialog() {
        if (waitDialog != null) {
            try {
                waitDialog.dismiss();
                // The field is cleared only if dismiss succeeds; after a failure the old dialog is
                // kept for reuse.
                waitDialog = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 检查权限
     */
    protected final boolean checkPermissions(String[] permissionsArray, int requestCode) {
        return X5PermissionsUtil.checkPermissions(this, permissionsArray, requestCode);
    }
}
