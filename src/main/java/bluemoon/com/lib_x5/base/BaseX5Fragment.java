/*
 * Fragment counterpart of the base activity. onCreateView captures the host activity in aty, runs
 * onBeforeSetContentLayout and inflates getLayoutId. onViewCreated then requests permissions under
 * code 819 and calls initView and initData. A result for 819 that is not fully granted shows a
 * missing-permission dialog, and its button ends in onFailPermissions, which finishes the host
 * activity; other codes are only logged. The class also keeps one lazily created waiting dialog
 * built on aty.
 */
package bluemoon.com.lib_x5.base;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import bluemoon.com.lib_x5.R;
import bluemoon.com.lib_x5.utils.X5LogUtil;
import bluemoon.com.lib_x5.utils.X5PermissionsUtil;
import bluemoon.com.lib_x5.widget.X5WaitingDialog;

/**
 * 基类Fragment
 */
public abstract class BaseX5Fragment extends Fragment {
    private X5WaitingDialog waitDialog;
    protected FragmentActivity aty;
    protected View mainView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        aty = getActivity(); // 在加载布局前，初始化该变量以避免空指针异常
        onBeforeSetContentLayout();
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mainView = inflater.inflate(getLayoutId(), container, false);
        return mainView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 819: 默认权限请求码
        checkPermissions(getPermissions(), 819);
        // These run right after the permission request, without waiting for the user's answer.
        initView(view);
        initData();
    }

    protected abstract int getLayoutId();

    protected abstract void initView(View view);

    protected abstract void initData();

    protected String[] getPermissions() {
        return null;
    }

    protected void onBeforeSetContentLayout() {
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
            // Finishes the whole host activity, not just this fragment, and only for the default
            // code.
            aty.finish();
        }
        X5LogUtil.d(requestCode + " ==> get permission fail");
    }

    /**
     * 显示缺失权限提示
     */
    protected void showMissingPermissionDialog(final int requestCode) {
        X5PermissionsUtil.showMissingPermissionDialog(getActivity(), new DialogInterface.OnClickListener() {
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
        // Uses aty as the context, so the dialog can be shown only after onCreateView has set it.
        if (waitDialog == null) {
            waitDialog = new X5WaitingDialog(aty);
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
                // The field is cleared only if dismiss succeeds, so a failed dismiss keeps the
                // dialog for the next show.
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
        // The fragment itself, not its activity, is passed as the requester.
        return X5PermissionsUtil.checkPermissions(this, permissionsArray, requestCode);
    }
}
