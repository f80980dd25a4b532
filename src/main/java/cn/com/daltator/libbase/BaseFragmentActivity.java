/*
 * Gives subclasses a shared shell layout, an optional title bar, runtime permission checks, logout
 * on token expiry through EventBus, and routing of HTTP results. onCreate inflates the subclass
 * layout into a ViewStub of the shell and binds it. It then calls the hooks initView,
 * initFromSavedInstanceState and initData in that order. Handlers from getNewHandler parse each
 * body into a ResultBase and pass it to one IHttpResponse callback: success, error code, parse
 * exception, network failure, then finish. A single wait dialog is kept in a field and reused
 * until hideWaitDialog, which onDestroy also calls.
 */
package cn.com.daltator.libbase;

import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.Toast;

import bluemoon.com.cn.libasynchttp.ApiHttpClient;
import bluemoon.com.cn.libasynchttp.ResultBase;
import bluemoon.com.cn.libasynchttp.WithContextTextHttpResponseHandler;
import bluemoon.com.cn.libsdk.PermissionsUtil;

import butterknife.ButterKnife;

import cn.com.daltator.libbase.interf.BaseMainInterface;
import cn.com.daltator.libbase.interf.BaseViewInterface;
import cn.com.daltator.libbase.interf.IHttpResponse;
import cn.com.daltator.libbase.view.CommonActionBar;
import cn.com.daltator.libbase.view.IActionBarListener;
import cn.com.daltator.liblog.LogUtils;
import cn.com.daltator.liblog.NetLogDialog;
import cn.com.daltator.liblog.NetLogUtils;

import com.alibaba.fastjson.JSON;

import cz.msebera.android.httpclient.Header;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseFragmentActivity extends FragmentActivity implements BaseMainInterface, BaseViewInterface, IHttpResponse {
    /**
     * Request codes for subclass requests; whatever code a handler is built with comes back as
     * requestcode in the IHttpResponse callbacks.
     */
    protected int DEFAULT_QUERY_CODE = 1911;
    protected int DEFAULT_SUBMIT_CODE = 2184;

    private CommonActionBar mActionBar;
    protected LayoutInflater mInflater;
    /**
     * Created lazily by showWaitDialog and cleared by hideWaitDialog, so the activity holds at
     * most one wait dialog at a time.
     */
    private Dialog waitDialog;

    private View mContentView;

    /**
     * Undoes onCreate: dismisses the dialog, passes this activity to ApiHttpClient.cancelAll,
     * removes it from ActivityManager and unregisters it from EventBus, all before the framework
     * destroy.
     */
    @Override
    protected void onDestroy() {
        hideWaitDialog();
        ApiHttpClient.cancelAll(this);
        ActivityManager.getInstance().popOneActivity(this);
        if (isUseEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * The shell layout must contain R.id.title_bar, a CommonActionBar that initCustomActionBar
     * uses without a null check. It may contain R.id.vs_content, a ViewStub that receives the
     * subclass layout.
     */
    protected int getContentViewId() {
        return R.layout.activity_base_fragment;
    }

    /**
     * 用eventBus作为交互框架，事件统一在TokenExpireEvent
     * true：默认用eventBus
     * false：不用eventBus
     *
     * @return
     */
    private boolean isUseEventBus() {
        // Always true here, so every instance registers in onCreate and unregisters in onDestroy;
        // both calls read this flag, so they stay in step.
        return true;
    }

    /**
     * Delivered on the main thread to every registered activity, so one TokenExpireEvent finishes
     * all live instances.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TokenExpireEvent event) {
        //token过期导致退出登录
        this.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        ActivityManager.getInstance().pushOneActivity(this);
        // Runs before setContentView, while no view of this activity exists yet.
        onBeforeSetContentLayout(savedInstanceState);
        setContentView(getContentViewId());
        mInflater = getLayoutInflater();
        mActionBar = (CommonActionBar) findViewById(R.id.title_bar);
        // A layout id of 0, or a shell without the stub, leaves the content uninflated and
        // initView is then never called.
        if (getLayoutId() != 0) {
            int layoutId = getLayoutId();
            View viewStub = findViewById(R.id.vs_content);
            if (viewStub != null) {
                ViewStub stub = (ViewStub)viewStub;
                stub.setLayoutResource(layoutId);
                mContentView = stub.inflate();
                // Binding happens before initView, so ButterKnife fields are already set when
                // initView runs; the bind is scoped to the inflated content view.
                ButterKnife.bind(this, mContentView);
                initView(mContentView);
            }
        }
        // Title bar setup, state restore, the permission check and the data load all run after the
        // content views exist.
        initCustomActionBar(mActionBar);
        initFromSavedInstanceState(savedInstanceState);
        // Permissions from getPermissions are checked on every create and again in onRestart.
        checkPermissionsTodo(getPermissions());
        //init Data
        initData();

        if (isUseEventBus()) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * 返回layout的id 0 none layout
     * @return
     */
    protected abstract int getLayoutId();
    

    /**
     * A non-empty getTitleString shows the bar and forwards its two buttons to the overridable
     * click hooks. It then hands the bar to setActionBar for further setup. A null or empty title
     * sets the bar to GONE so it takes no space.
     */
    private void initCustomActionBar(final CommonActionBar titleBar) {
        String title = getTitleString();
        if (!TextUtils.isEmpty(title)) {
            titleBar.setVisibility(View.VISIBLE);
            titleBar.setListener(new IActionBarListener() {

                @Override
                public void onBtnRight(View v) {
                    onActionBarBtnRightClick();
                }

                @Override
                public void onBtnLeft(View v) {
                    onActionBarBtnLeftClick();
                }

            });
            titleBar.getTitleView().setText(getTitleString());
            setActionBar(titleBar);
        } else {
            titleBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Application app = this.getApplication();
        // The application is told of the resume only when it implements IExtraBase; other
        // applications are skipped.
        if (app instanceof IExtraBase) {
            ((IExtraBase)app).onActivityResume(this);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Grants can change while the activity is stopped, so the permissions are checked again on
        // each restart.
        checkPermissionsTodo(getPermissions());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // All granted leads to onSuccessPermissions. A denial for request code 819 first shows the
        // missing-permission dialog, whose click listener calls onFailPermissions(819), which by
        // default finishes the activity. Any other denied code goes straight to onFailPermissions.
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

    private boolean hasAllPermissionsGranted(@NonNull int[] grantResults) {
        return PermissionsUtil.hasAllPermissionsGranted(grantResults);
    }

    @Override
    public void onPause() {
        super.onPause();
        Application app = this.getApplication();
        if (app instanceof IExtraBase) {
            ((IExtraBase)app).onActivityPause(this);
        }
    }

    // ---------------- 基本方法 ---------------------------------------

    private WithContextTextHttpResponseHandler getHandler(final int requestcode, final Class clazz, final IHttpResponse iHttpResponse, final boolean isShowDialog) {
        // The handler keeps requestcode and clazz, read back through getReqCode and getClazz. The
        // callbacks that reach the UI are skipped once the activity is finishing.
        WithContextTextHttpResponseHandler handler = new WithContextTextHttpResponseHandler("UTF-8", this, requestcode, clazz) {
            @Override
            public void onFinish() {
                // The dialog is dismissed only when isShowDialog is true; onFinishResponse is
                // called either way.
                if (!isFinishing() && iHttpResponse != null) {
                    if (isShowDialog) {
                        hideWaitDialog();
                    }
                    iHttpResponse.onFinishResponse(requestcode);
                }

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {

                if (!isFinishing() && iHttpResponse != null) {
                    try {
                        // The body is parsed into the class given to getNewHandler. That class
                        // must extend ResultBase, otherwise the throw below sends the response to
                        // onSuccessException.
                        Object resultObj = JSON.parseObject(responseString, getClazz());
                        if (resultObj instanceof ResultBase) {
                            ResultBase resultBase = (ResultBase) resultObj;
                            // Only RESPONSE_RESULT_SUCCESS counts as success; any other code in a
                            // well-formed body goes to onErrorResponse along with the parsed
                            // object.
                            if (resultBase.getResponseCode() == Constants.RESPONSE_RESULT_SUCCESS) {
                                NetLogUtils.dNetResponse(Constants.TAG_HTTP_RESPONSE_SUCCESS, getUuid(), System.currentTimeMillis(), responseString);
                                iHttpResponse.onSuccessResponse(getReqCode(), responseString, resultBase);
                            } else {

                                NetLogUtils.eNetResponse(Constants.TAG_HTTP_RESPONSE_NOT_SUCCESS, getUuid(), System.currentTimeMillis(), responseString, new Exception("resultBase.getResponseCode() = " + resultBase.getResponseCode() + "-->" + responseString));
                                iHttpResponse.onErrorResponse(getReqCode(), resultBase);
                            }

                        } else {
                            // Thrown so the catch below handles a null or wrongly typed parse
                            // result the same way as a parse error.
                            throw new Exception("转换ResultBase失败-->" + responseString);
                        }
                    } catch (Exception e) {
                        // Any exception from this try lands here, including one thrown by the
                        // subclass's own onSuccessResponse or onErrorResponse.
                        NetLogUtils.eNetResponse(Constants.TAG_HTTP_RESPONSE_EXCEPTION, getUuid(), System.currentTimeMillis(), responseString, e);
                        iHttpResponse.onSuccessException(getReqCode(), e);
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // Logged before the finishing check, so network failures are recorded even after
                // the activity starts finishing.
                NetLogUtils.eNetResponse(Constants.TAG_HTTP_RESPONSE_FAILURE, getUuid(), System.currentTimeMillis(), responseString, throwable);
                if (!isFinishing() && iHttpResponse != null) {
                    iHttpResponse.onFailureResponse(getReqCode(), throwable);
                }
            }
        };
        return handler;
    }

    /**
     * Null when the application does not implement IExtraBase.
     */
    protected final String getToken() {
        String token = null;
        Application app = this.getApplication();
        if (app instanceof IExtraBase) {
            token = ((IExtraBase)app).getToken();
        }
        return token;
    }

    @Override
    public final WithContextTextHttpResponseHandler getNewHandler(int requestcode, Class clazz) {
        // Results always go to this activity. The handler never shows the dialog itself: callers
        // show it, and this form hides it in onFinish.
        return getHandler(requestcode, clazz, this, true);
    }

    /**
     * Pass false when the request shows no dialog. The dialog field is shared, so otherwise
     * finishing this request would dismiss a dialog shown for another one.
     */
    public final WithContextTextHttpResponseHandler getNewHandler(int requestcode, Class clazz, boolean isShowDialog) {
        return getHandler(requestcode, clazz, this, isShowDialog);
    }

    protected final String getDefaultTag(){
        return getClass().getSimpleName();
    }

    public final void longToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

    public final void toast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public final void longToast(int resId) {
        Toast.makeText(this, resId, Toast.LENGTH_LONG).show();
    }

    public final void toast(int resId) {
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
    }

    protected final View inflateView(int resId) {
        // With no parent given, the root layout params of the resource are not applied.
        return mInflater.inflate(resId, null);
    }

    @Override
    public final Dialog showWaitDialog() {
        // Every overload ends in showWaitDialog(String, int, boolean); the defaults are cancelable
        // true, the data_loading text and the dialog_progress layout.
        return showWaitDialog(true);
    }

    protected final Dialog showWaitDialog(boolean isCancelable) {
        return showWaitDialog(R.string.data_loading, R.layout.dialog_progress, isCancelable);
    }

    @Override
    public final Dialog showWaitDialog(int resId, int viewId) {
        return showWaitDialog(resId, viewId, true);
    }

    protected final Dialog showWaitDialog(int resId, int viewId, boolean isCancelable) {
        return showWaitDialog(getString(resId), viewId, isCancelable);
    }

    @Override
    public final Dialog showWaitDialog(String message, int viewId) {
        return showWaitDialog(message, viewId, true);
    }

    /**
     * Only a BaseApplication can build and show the dialog; with any other application nothing
     * appears and null is returned.
     */
    protected final Dialog showWaitDialog(String message, int viewId, boolean isCancelable) {
        Application application = getApplication();
        Dialog waitDialog = null;
        if (application instanceof BaseApplication) {
            BaseApplication app = (BaseApplication) application;
            // The dialog is built once and reused, so the message and viewId of later calls reach
            // it only through showDefWaitDialog.
            if (this.waitDialog == null) {
                this.waitDialog = app.getDefaultWaitingDialog(this, message, viewId);
            }
            if (this.waitDialog != null) {
                app.showDefWaitDialog(this.waitDialog, message, viewId, isCancelable);
            }
            waitDialog = this.waitDialog;
        }
        return waitDialog;
    }

    @Override
    public final void hideWaitDialog() {
        // Clearing the field makes the next showWaitDialog build a new dialog. If dismiss throws,
        // the field keeps the old dialog and the error is only printed.
        if (waitDialog != null) {
            try {
                waitDialog.dismiss();
                waitDialog = null;
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    public final CommonActionBar getTitleBar() {
        return mActionBar;
    }

    public final void updateTitle(String title) {
        // Does nothing until onCreate has looked up the bar.
        if (mActionBar != null) {
            mActionBar.getTitleView().setText(title);
        }
    }

    /**
     * These permission helpers pass this activity and their arguments to PermissionsUtil and
     * return its result.
     */
    protected final boolean checkPermissions(String[] permissions, int requestCode) {
        return PermissionsUtil.checkPermissions(this, permissions, requestCode);
    }

    /**
     * 检测是否所有的权限都已经授权
     *
     * @param permissions
     * @return
     */
    protected final boolean checkPermissionsTodo(String[] permissions) {
        return PermissionsUtil.checkPermissionsTodo(this, permissions);
    }

    /**
     * 获取被动态检测的权限
     *
     * @param targetPermissions
     * @return
     */
    protected final boolean checkPermissionsUndo(String[] targetPermissions) {
        return PermissionsUtil.checkPermissionsUndo(this, targetPermissions);
    }

    private void showMissingPermissionDialog(final int requestCode) {
        PermissionsUtil.showMissingPermissionDialog(this, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                onFailPermissions(requestCode);
            }
        });
    }

    // ---------------- 可重写 ---------------------------------------

    /**
     * setContentView(ContentViewId);之前调用
     *
     * @param savedInstanceState
     */
    protected void onBeforeSetContentLayout(Bundle savedInstanceState) {

    }

    /**
     * 从savedInstanceState获取存储的key
     *
     * @param savedInstanceState
     */
    protected void initFromSavedInstanceState(Bundle savedInstanceState) {

    }

    /**
     * 请求返回，服务器错误
     *
     * @param requestcode
     * @param resultBase
     */
    @Override
    public void onErrorResponse(int requestcode, ResultBase resultBase) {
        // The default for non-success response codes: BaseHelper tries the application's handler
        // first, then the error map, then the server message.
        BaseHelper.showErrorMsg(this, resultBase, getErrorMap());
    }

    /**
     * Null when the application is not an IExtraBase; showErrorMsg then falls back to the server's
     * message.
     */
    protected Map<Integer, String> getErrorMap() {
        Map<Integer, String> errorMap = null;
        Application application = this.getApplication();
        if (application instanceof IExtraBase) {
            errorMap = ((IExtraBase)application).getErrorMap();
        }
        return errorMap;
    }

    /**
     * 网络错误
     *
     * @param requestcode
     * @param throwable
     */
    @Override
    public void onFailureResponse(int requestcode, Throwable throwable) {
        // The default network failure handling is only a timeout toast; subclasses override it to
        // reset their own UI.
        BaseHelper.toastOvertime();
    }

    /**
     * 逻辑error
     *
     * @param requestcode
     * @param ex
     */
    @Override
    public void onSuccessException(int requestcode, Throwable ex) {
        // Reached for bodies that cannot be parsed and for exceptions thrown inside the success or
        // error callbacks.
        BaseHelper.toastBusy();
    }

    /**
     * 请求完成，成功或者失败后均回调，检测是否已销毁activity
     *
     * @param requestcode
     */
    @Override
    public void onFinishResponse(int requestcode) {

    }

    /**
     * Null keeps the title bar hidden; return a non-empty string to show it.
     */
    protected String getTitleString() {
        return null;
    }

    protected void setActionBar(CommonActionBar titleBar) {
    }

    /**
     * 左侧按钮点击事件——默认finish
     */
    protected void onActionBarBtnLeftClick() {
        // RESULT_CANCELED is set before onBackPressed, so a caller waiting in onActivityResult
        // gets a cancel unless the subclass sets another result.
        this.setResult(RESULT_CANCELED);
        onBackPressed();
    }

    /**
     * 右侧按钮点击事件
     */
    protected void onActionBarBtnRightClick() {

    }

    /**
     * 返回需要检测的权限
     *
     * @return
     */
    protected String[] getPermissions() {
        // Null by default; subclasses return the permissions that onCreate and onRestart check.
        return null;
    }

    /**
     * 被请求的权限全部被允许，则回调本方法，以便对某个操作进一步处理
     *
     * @param requestCode
     */
    protected void onSuccessPermissions(int requestCode) {
        LogUtils.d(requestCode + " ==> get permission success");
    }

    /**
     * 被请求的权限被拒绝，则回调本方法
     *
     * @param requestCode
     */
    protected void onFailPermissions(int requestCode) {
        // Request code 819 is the one routed through the missing-permission dialog. Failing it
        // closes the activity, while other codes are only logged.
        if (requestCode == 819) {
            this.finish();
        }
        LogUtils.d(requestCode + " ==> get permission fail");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isDown;
        Application app = this.getApplication();
        // The menu key opens the network log dialog only when the application implements
        // IExtraBase and isShowLog is true. The key is then consumed and not passed to super.
        if (app instanceof IExtraBase && ((IExtraBase) app).isShowLog() && keyCode == KeyEvent.KEYCODE_MENU) {
            new NetLogDialog().show(this.getSupportFragmentManager(), "NET_LOG");
            isDown = true;
        } else {
            isDown = super.onKeyDown(keyCode, event);
        }
        return isDown;
    }
}
