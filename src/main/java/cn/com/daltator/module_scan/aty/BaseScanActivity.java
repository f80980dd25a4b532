/*
 * A shared base for the camera scanning screens: it builds a common frame with an action bar and a
 * status view, inflates the subclass layout into a stub, then checks runtime and camera
 * permissions. Subclasses plug in through getLayoutId, getTitleString, getPermissions, initView
 * and isUseEventBus. They pause scanning with startDelay, which shows the one shared wait dialog
 * and later calls resumeScan through the handler. The lifecycle hooks register the activity with
 * AppManager, report resume and pause to MobclickAgent, and undo the handler, dialog and EventBus
 * work on destroy.
 */
package cn.com.daltator.module_scan.aty;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewStub;

import bluemoon.com.lib_x5.interfaces.IActionBarListener;
import bluemoon.com.lib_x5.utils.ToastUtil;
import bluemoon.com.lib_x5.widget.WebViewActionBar;
import bluemoon.com.lib_x5.widget.X5WaitingDialog;

import butterknife.ButterKnife;

import cn.com.daltator.module_scan.R;

import com.daltator.lib_qrcode.BaseCaptureActivity;
import com.daltator.lib_sdk.utils.PermissionsUtil;
import com.daltator.lib_sdk.utils.StatusBarUtil;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.LogUtils;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

/**
 * 扫码基类
 */
public abstract class BaseScanActivity extends BaseCaptureActivity {

    private static final String TAG_HTTP_RESPONSE = "BaseCaptureActivityHttp";

    private View mContentView;

    private X5WaitingDialog waitDialog;

    private WebViewActionBar mActionBar;

    /**
     * Created near the end of initContentView, so startDelay works only after that point;
     * onDestroy drops every pending callback so no delayed resume runs after teardown.
     */
    private Handler handler;

    @Override
    protected void onBeforeSetContentLayout() {
        super.onBeforeSetContentLayout();
        // Registered before the layout is set; onDestroy removes it again after super.onDestroy.
        AppManager.getAppManager().addActivity(this);
    }

    /**
     * The order matters: the base layout must exist before the stub and the action bar can be
     * found. initView runs on the inflated content before the action bar is configured, and the
     * handler and EventBus registration come last.
     */
    @Override
    protected final void initContentView() {
        super.initContentView();
        setContentView(R.layout.activity_oa_base_fragment);
        mActionBar = findViewById(R.id.title_bar);
        View viewStatus = findViewById(R.id.view_status);

        if(isTopHead()){
            StatusBarUtil.initTop(this);
            ToastUtil.setTopHead(viewStatus,true);
        }

        // A layout id of 0 skips the stub entirely, so neither the ButterKnife binding nor
        // initView(View) runs.
        if (getLayoutId() != 0) {
            int layoutResID = getLayoutId();
            View view = findViewById(R.id.vs_content);
            if (view != null) {
                ViewStub viewStub = (ViewStub) view;
                viewStub.setLayoutResource(layoutResID);
                mContentView = viewStub.inflate();
                // Binds this activity's annotated views, using the inflated stub content as the
                // search root.
                ButterKnife.bind(this, mContentView);
                initView(mContentView);
            }
        }
        initCustomActionBar(mActionBar);
        checkPermissionsTodo(getPermissions());
        checkCameraAuthority();
        handler = new Handler();
        // Paired with the unregister in onDestroy, so isUseEventBus must give the same answer both
        // times.
        if(isUseEventBus())
            EventBus.getDefault().register(this);
    }

    protected boolean isUseEventBus(){
        return false;
    }

    /**
     * Final, so subclasses set up their views through initView(View), which receives the inflated
     * stub content.
     */
    @Override
    protected final void initView() {
        super.initView();
    }

    protected void initView(View mContentView) {

    }

    /**
     * Null means no extra permissions; checkPermissionsTodo then returns true without asking.
     */
    protected String[] getPermissions() {
        return null;
    }

    protected void setActionBar(WebViewActionBar mActionBar) {

    }

    protected String getTitleString() {
        return null;
    }

    /**
     * A null title hides the bar. Any non-null title shows it, routes its left and right buttons
     * to the two overridable click hooks, and then passes the bar to setActionBar for further
     * setup.
     */
    private void initCustomActionBar(WebViewActionBar mActionBar) {
        if (getTitleString() != null) {
            mActionBar.setVisibility(View.VISIBLE);
            mActionBar.setListener(new IActionBarListener() {
                @Override
                public void onBtnRight(View view) {
                    onActionBarBtnRightClick();
                }

                @Override
                public void onBtnLeft(View view) {
                    onActionBarBtnLeftClick();
                }
            });
            mActionBar.getTitleView().setText(getTitleString());
            setActionBar(mActionBar);
        } else {
            mActionBar.setVisibility(View.GONE);
        }
    }


    protected void onActionBarBtnRightClick() {
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);//友盟
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);//友盟
    }

    @Override
    protected void onRestart() {
        // Runs the same permission and camera checks as initContentView each time the activity
        // comes back from the stopped state.
        super.onRestart();
        checkPermissionsTodo(getPermissions());
        checkCameraAuthority();
    }

    @Override
    protected void onDestroy() {
        if (handler != null)
            handler.removeCallbacksAndMessages(null);
        hideWaitDialog();
        if(isUseEventBus())
            EventBus.getDefault().unregister(this);
        super.onDestroy();
        AppManager.getAppManager().removeActivity(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A full grant goes to onSuccessPermissions. A denial with request code 819 shows the help
        // dialog, whose quit button then reaches onFailPermissions; any other denied code goes
        // straight to onFailPermissions.
        if (hasAllPermissionsGranted(grantResults)) {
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
     * 检查是否拿到所有权限
     */
    private boolean hasAllPermissionsGranted(@NonNull int[] grantResults) {
        return PermissionsUtil.hasAllPermissionsGranted(grantResults);
    }


    public final Dialog showWaitDialog() {
        return showWaitDialog(true);
    }

    protected final Dialog showWaitDialog(boolean cancel) {
        return showWaitDialog(getString(R.string.data_loading), R.layout.dialog_progress, cancel);
    }

    /**
     * One dialog instance is reused while it exists, and each call updates its cancelable flag and
     * message; a non-zero layoutId replaces the dialog's content after it is shown.
     */
    protected final Dialog showWaitDialog(String message,int layoutId, boolean cancel) {
        if (waitDialog == null)
            waitDialog = new X5WaitingDialog(this);
        waitDialog.setCancelable(cancel);
        waitDialog.setMessage(message);
        waitDialog.show();
       if(layoutId != 0)
           waitDialog.setContentView(layoutId);
        return waitDialog;
    }

    /**
     * Nulling the field after dismiss makes the next showWaitDialog build a fresh dialog; a
     * dismiss failure is only printed and leaves the field set.
     */
    public final void hideWaitDialog() {
        if (waitDialog != null) {
            try {
                waitDialog.dismiss();
                waitDialog = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A delay of 0 or less resumes scanning at once with no dialog. Otherwise a cancelable wait
     * dialog covers the pause: for example, startDelay(500) hides the dialog and calls resumeScan
     * 500 ms later on the handler.
     */
    protected final void startDelay(long delay){
        if(delay<=0){
            resumeScan();
            return;
        }
        showWaitDialog();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                hideWaitDialog();
                resumeScan();
            }
        },delay);
    }

    protected final void startDelay(){
        startDelay(1000);
    }

    protected final void updateTitle(String str) {
        if(mActionBar!=null) mActionBar.getTitleView().setText(str);
    }

    protected final boolean checkCameraAuthority() {
        return PermissionsUtilForScan.checkCameraAuthority(BaseScanActivity.this);

    }

    protected final boolean checkPermissions(String[] permissions, int requestCode) {
        return PermissionsUtil.checkPermissions(this, permissions, requestCode);
    }

    protected final boolean checkPermissionsTodo(String[] permissions) {
        if(permissions==null) return true;
        return PermissionsUtil.checkPermissionsTodo(this, permissions);
    }

    protected final boolean checkPermissionsUndo(String[] permissions) {
        return PermissionsUtil.checkPermissionsUndo(this, permissions);
    }

    public boolean isTopHead(){
        return false;
    }

    protected final WebViewActionBar getAcitonBar() {
        return mActionBar;
    }


    abstract protected int getLayoutId();

    protected void showMissingPermissionDialog(final int requestCode) {
        PermissionsUtilForScan.showMissingPermissionDialog(this, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                onFailPermissions(requestCode);
            }
        });
    }


    protected void onSuccessPermissions(int requestCode) {
        LogUtils.debugInfo(requestCode + " ==> get permission success");
    }

    /**
     * Only request code 819 closes the screen; every code is logged.
     */
    protected void onFailPermissions(int requestCode) {
        if (requestCode == 819) {
            finish();
        }
        LogUtils.debugInfo(requestCode + " ==> get permission fail");
    }

    /**
     * Leaves with RESULT_CANCELED, so a caller waiting on the request code sees a cancel rather
     * than a scan result.
     */
    protected void onActionBarBtnLeftClick() {
        setResult(Activity.RESULT_CANCELED);
        finish();
    }
}
