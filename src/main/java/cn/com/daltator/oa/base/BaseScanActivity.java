/*
 * Abstract base for QR-scan screens that adds network handling, a waiting dialog, delayed scan
 * resume and permission checks on top of BaseCaptureActivity. Subclasses supply a layout id and an
 * optional title, and initContentView inflates that layout into a ViewStub inside a shared frame
 * and wires the action bar. getNewHandler builds handlers that parse each reply with fastjson and
 * route it to this activity's IScanHttpResponse methods. The default error paths toast and then
 * call startDelay, which keeps the dialog up for a moment before resumeScan. The handler, dialog
 * and isDelaying flag are shared by these paths and released in onDestroy.
 */
package cn.com.daltator.oa.base;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewStub;

import bluemoon.com.cn.libasynchttp.ApiHttpClient;
import bluemoon.com.cn.libasynchttp.ResultBase;
import bluemoon.com.cn.libasynchttp.WithContextTextHttpResponseHandler;
import bluemoon.com.cn.libsdk.PermissionsUtil;
import bluemoon.com.lib_x5.interfaces.IActionBarListener;
import bluemoon.com.lib_x5.widget.WebViewActionBar;
import bluemoon.com.lib_x5.widget.X5WaitingDialog;

import butterknife.ButterKnife;

import cn.com.daltator.libbase.interf.BaseMainInterface;
import cn.com.daltator.liblog.LogUtils;
import cn.com.daltator.oa.R;
import cn.com.daltator.oa.utils.PublicUtil;
import cn.com.daltator.oa.utils.ViewUtil;
import cn.com.daltator.oa.utils.manager.ActivityManager;

import com.alibaba.fastjson.JSON;
import com.daltator.lib_qrcode.BaseCaptureActivity;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.umeng.analytics.MobclickAgent;

import cz.msebera.android.httpclient.Header;

import org.greenrobot.eventbus.EventBus;

/**
 * @className: BaseScanActivity
 * @classDescription: 扫描二维码界面基类
 */
public abstract class BaseScanActivity extends BaseCaptureActivity implements BaseMainInterface, IScanHttpResponse {

    /**
     * Used for the delayed scan resume. It is created only at the end of initContentView, so
     * startDelay with a positive time must not run before that.
     */
    private Handler handler;
    /**
     * Single reusable dialog: created on first show, and set to null after a successful dismiss so
     * the next show builds a new one.
     */
    private X5WaitingDialog waitDialog;
    /**
     * True while a startDelay runnable is pending. It stops a finishing request from hiding the
     * dialog that the delay is showing.
     */
    private boolean isDelaying;

    private View mContentView;
    private WebViewActionBar mActionBar;

    private final static String TAG_HTTP_RESPONSE = "BaseCaptureActivityHttp";

    /**
     * Builds the response handler for one request. isShowDialog only controls hiding the dialog in
     * onFinish, so callers must show it themselves. Every callback is skipped when iHttpRespone is
     * null, except the failure log lines.
     */
    @SuppressWarnings ("TryWithIdenticalCatches")
    private AsyncHttpResponseHandler getHandler(final int requestcode,
        final Class clazz, final IScanHttpResponse iHttpRespone, final boolean isShowDialog)
    {
        return new WithContextTextHttpResponseHandler("UTF-8", this, requestcode, clazz)
        {

            @Override
            public void onFinish()
            {
                super.onFinish();
                // The library calls onFinish after onSuccess or onFailure. An error path that
                // already called startDelay has set isDelaying by now, so the dialog stays up
                // until the delay ends.
                if (iHttpRespone != null)
                {
                    if (isShowDialog && !isDelaying) BaseScanActivity.this.hideWaitDialog();
                    iHttpRespone.onFinishResponse(requestcode);
                }
            }

            @Override
            public void onProgress(long bytesWritten, long totalSize)
            {
                super.onProgress(bytesWritten, totalSize);
                if (iHttpRespone != null)
                {
                    iHttpRespone.onProgressResponse(requestcode, bytesWritten,
                        totalSize);
                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString)
            {
                if (iHttpRespone != null)
                {
                    try
                    {
                        // getClazz() belongs to the handler built with clazz, and the parsed type
                        // must extend ResultBase for the checks below.
                        Object resultObj = JSON.parseObject(responseString, getClazz());
                        if (!(resultObj instanceof ResultBase))
                        {
                            LogUtils.e(TAG_HTTP_RESPONSE, "IllegalArgumentException");
                            LogUtils.d(TAG_HTTP_RESPONSE, responseString);
                            // This is thrown inside the try, so the catch below reports it through
                            // onSuccessException, the same way as a JSON parse error.
                            throw new IllegalArgumentException();
                        }
                        ResultBase resultBase = (ResultBase) resultObj;
                        // Only response code 0 counts as success. For example, a reply with code 0
                        // goes to onSuccessResponse with both the raw string and the parsed
                        // object, while a reply with code 2 goes to onErrorResponse.
                        if (resultBase.getResponseCode() == 0)
                        {
                            LogUtils.d(TAG_HTTP_RESPONSE, "onSuccess:requestcode=" + getReqCode());
                            LogUtils.d(TAG_HTTP_RESPONSE, responseString);
                            iHttpRespone.onSuccessResponse(getReqCode(), responseString, resultBase);
                        }
                        else
                        {
                            LogUtils.e(TAG_HTTP_RESPONSE, "onErrorResponse:requestCode=" + getReqCode());
                            LogUtils.d(TAG_HTTP_RESPONSE, responseString);
                            iHttpRespone.onErrorResponse(getReqCode(), resultBase);
                        }
                    }
                    catch (Exception e)
                    {
                        // Reached by parse errors and also by exceptions thrown from the success
                        // or error callbacks, since both are called inside the try.
                        LogUtils.e(TAG_HTTP_RESPONSE, "onSuccessException:requestCode="
                            + getReqCode() + "--> Exception=" + e.getMessage());
                        LogUtils.d(TAG_HTTP_RESPONSE, responseString);
                        iHttpRespone.onSuccessException(getReqCode(), e);
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers,
                String responseString, Throwable throwable)
            {
                // HTTP or network failure. It is logged even when no callback is set.
                LogUtils.e(TAG_HTTP_RESPONSE, "onFailure:requestCode="
                    + getReqCode() + "--> Throwable=" + throwable.getMessage());
                LogUtils.d(TAG_HTTP_RESPONSE, responseString);
                if (iHttpRespone != null)
                {
                    iHttpRespone.onFailureResponse(getReqCode(), throwable);
                }
            }
        };
    }

    /**
     * Passes this activity as the callback, so every response reaches its overrides, and the
     * dialog is hidden on finish.
     */
    @Override
    public final AsyncHttpResponseHandler getNewHandler(final int requestcode,
        final Class clazz)
    {
        return getHandler(requestcode, clazz, this, true);
    }

    /**
     * Same handler, but the caller can turn off hiding the dialog in onFinish, for requests made
     * without showing one.
     */
    public final AsyncHttpResponseHandler getNewHandler(final int requestcode,
        final Class clazz, boolean isShowDialog)
    {
        return getHandler(requestcode, clazz, this, isShowDialog);
    }

    /**
     * The tag is the runtime subclass's simple name, not BaseScanActivity.
     */
    protected final String getDefaultTag()
    {
        return getClass().getSimpleName();
    }

    @Override
    public final Dialog showWaitDialog()
    {
        return showWaitDialog(true);
    }

    /**
     * Defaults are the R.string.data_loading message and the R.layout.dialog_progress view.
     */
    protected final Dialog showWaitDialog(boolean isCancelable)
    {
        return showWaitDialog(R.string.data_loading, R.layout.dialog_progress,
            isCancelable);
    }

    @Override
    public final Dialog showWaitDialog(int resId, int viewId)
    {
        return showWaitDialog(resId, viewId, true);
    }

    protected final Dialog showWaitDialog(int resId, int viewId, boolean isCancelable)
    {
        return showWaitDialog(getString(resId), viewId, isCancelable);
    }

    @Override
    public final Dialog showWaitDialog(String message, int viewId)
    {
        return showWaitDialog(message, viewId, true);
    }

    /**
     * Every showWaitDialog overload ends here. The existing dialog is reused, so a second call
     * updates the message and cancelability instead of opening another dialog.
     */
    protected final Dialog showWaitDialog(String message, int viewId, boolean isCancelable)
    {
        if (waitDialog == null)
        {
            waitDialog = new X5WaitingDialog(this);
        }
        waitDialog.setCancelable(isCancelable);
        waitDialog.setMessage(message);
        waitDialog.show();
        // The custom view is set after show(). A viewId of 0 leaves the content view unchanged.
        if (viewId != 0)
        {
            waitDialog.setContentView(viewId);
        }
        return waitDialog;
    }

    @Override
    public final void hideWaitDialog()
    {
        if (waitDialog != null)
        {
            // If dismiss throws, waitDialog keeps its reference and the error is only printed.
            try
            {
                waitDialog.dismiss();
                waitDialog = null;
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
            }
        }
    }

    /**
     * For example, startDelay(1000) shows the dialog, sets isDelaying and posts a runnable. One
     * second later the runnable clears the flag, hides the dialog and calls resumeScan. A time of
     * 0 or less resumes at once and shows no dialog.
     */
    protected final void startDelay(final long time)
    {
        if (time <= 0)
        {
            resumeScan();
        }
        else
        {
            showWaitDialog();
            isDelaying = true;
            handler.postDelayed(new Runnable()
            {
                @Override
                public void run()
                {
                    isDelaying = false;
                    hideWaitDialog();
                    resumeScan();
                }
            }, time);
        }
    }

    /**
     * Fixed one-second pause, used by the default error callbacks.
     */
    protected final void startDelay()
    {
        startDelay(1000);
    }

    /**
     * Does nothing when the action bar has not been looked up yet, that is, before
     * initContentView.
     */
    protected final void updateTitle(String title)
    {
        if (mActionBar != null)
        {
            mActionBar.getTitleView().setText(title);
        }
    }

    protected final boolean checkCameraAuthority()
    {
        return PublicUtil.checkCameraAuthority(this);
    }

    protected final boolean checkPermissions(String[] permissions, int requestCode)
    {
        return PermissionsUtil.checkPermissions(this, permissions, requestCode);
    }

    /**
     * A null permission list counts as satisfied and skips the utility call. getPermissions
     * returns null by default.
     */
    protected final boolean checkPermissionsTodo(String[] permissions)
    {
        return permissions == null || PermissionsUtil.checkPermissionsTodo(this, permissions);
    }

    protected final boolean checkPermissionsUndo(String[] permissions)
    {
        return PermissionsUtil.checkPermissionsUndo(this, permissions);
    }

    @Override
    protected abstract int getLayoutId();

    /**
     * Null until initContentView has run.
     */
    protected final WebViewActionBar getAcitonBar()
    {
        return mActionBar;
    }

    protected void initView(View contentView)
    {
    }

    protected boolean isUseEventBus()
    {
        return false;
    }

    /**
     * Registers this activity with ActivityManager before any layout is set; onDestroy pops it.
     */
    @Override
    protected void onBeforeSetContentLayout()
    {
        super.onBeforeSetContentLayout();
        ActivityManager.getInstance().pushOneActivity(this);
    }

    /**
     * The order matters. The frame layout must be set before the title bar, status view and
     * ViewStub can be found. ButterKnife binds against the inflated subclass view, so bound fields
     * are ready when initView(View) runs. The Handler is created only after the permission checks.
     */
    @Override
    protected final void initContentView()
    {
        super.initContentView();
        setContentView(R.layout.activity_oa_base_fragment);
        //初始化actionbar
        mActionBar = (WebViewActionBar) findViewById(R.id.title_bar);
        View view = findViewById(R.id.view_status);
        if (isTopHead())
        {
            ViewUtil.initTop(this, view, true);
        }
        // A layout id of 0 leaves the content area empty and skips ButterKnife binding and
        // initView(View).
        if (getLayoutId() != 0)
        {
            int layoutId = getLayoutId();
            View viewStub = findViewById(R.id.vs_content);
            // If R.id.vs_content is absent, nothing is inflated and initView(View) is not called.
            if (viewStub != null)
            {
                ViewStub stub = (ViewStub) viewStub;
                stub.setLayoutResource(layoutId);
                mContentView = stub.inflate();
                ButterKnife.bind(this, mContentView);
                initView(mContentView);
            }
        }
        initCustomActionBar(mActionBar);
        checkPermissionsTodo(getPermissions());
        checkCameraAuthority();
        handler = new Handler();
        // isUseEventBus must return the same value here and in onDestroy, or the unregister call
        // will not match the register call.
        if (isUseEventBus())
        {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected final void initView()
    {
        super.initView();
    }

    /**
     * A null title hides the bar and attaches no listener. Otherwise clicks go to the two
     * onActionBarBtn hooks, and the bar is handed to setActionBar.
     */
    private void initCustomActionBar(WebViewActionBar titleBar)
    {
        if (getTitleString() != null)
        {
            titleBar.setVisibility(View.VISIBLE);
            titleBar.setListener(new IActionBarListener()
            {
                @Override
                public void onBtnRight(View v)
                {
                    onActionBarBtnRightClick();
                }

                @Override
                public void onBtnLeft(View v)
                {
                    onActionBarBtnLeftClick();
                }
            });
            titleBar.getTitleView().setText(getTitleString());
            setActionBar(titleBar);
        }
        else
        {
            titleBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    /**
     * Rechecks permissions and camera access each time the activity comes back from being stopped.
     */
    @Override
    protected void onRestart()
    {
        super.onRestart();
        checkPermissionsTodo(getPermissions());
        checkCameraAuthority();
    }

    /**
     * Pending delay runnables are removed first, so resumeScan cannot fire after destruction. Then
     * the dialog is hidden, EventBus is released, and requests tied to this context are cancelled
     * after super runs.
     */
    @Override
    protected void onDestroy()
    {
        if (handler != null)
        {
            handler.removeCallbacksAndMessages(null);
        }
        hideWaitDialog();
        if (isUseEventBus())
        {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
        ApiHttpClient.cancelAll(this);
        ActivityManager.getInstance().popOneActivity(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
        @NonNull int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // If every permission is granted, onSuccessPermissions runs. Otherwise request code 819
        // first shows the missing-permission dialog, whose button calls onFailPermissions, which
        // then finishes the activity. Any other code goes straight to onFailPermissions, which
        // only logs.
        if (hasAllPermissionsGranted(grantResults))
        {
            onSuccessPermissions(requestCode);
        }
        else
        {
            if (requestCode == 819)
            {
                showMissingPermissionDialog(requestCode);
            }
            else
            {
                onFailPermissions(requestCode);
            }
        }
    }

    private boolean hasAllPermissionsGranted(@NonNull int[] grantResults)
    {
        return PermissionsUtil.hasAllPermissionsGranted(grantResults);
    }

    @Override
    public void onPause()
    {
        super.onPause();
        MobclickAgent.onPause(this);
    }

	/*from IHttpResponse*/

    @Override
    public void onErrorResponse(int requestCode, ResultBase result)
    {
        // Shows the server's message, then resumes scanning after one second. The two methods
        // below follow the same toast-then-delay pattern for request failures and parse
        // exceptions.
        ViewUtil.toast(result.getResponseMsg());
        startDelay();
    }

    @Override
    public void onFailureResponse(int requestCode, Throwable t)
    {
        ViewUtil.toastOvertime();
        startDelay();
    }

    @Override
    public void onSuccessException(int requestCode, Throwable t)
    {
        ViewUtil.toastBusy();
        startDelay();
    }

    /**
     * Empty defaults; subclasses override these to track progress or to run code after every
     * request.
     */
    @Override
    public void onProgressResponse(int requestCode, long bytesWritten, long totalSize)
    {
    }

    @Override
    public void onFinishResponse(int requestCode)
    {
    }

    //应用的运行权限, 暂时默认为空
    protected String[] getPermissions()
    {
        // Null means no runtime permission check at creation or restart.
        return null;
    }

    /**
     * The dialog's button passes the same request code on to onFailPermissions.
     */
    protected void showMissingPermissionDialog(final int requestCode)
    {
        PermissionsUtil.showMissingPermissionDialog(this, new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                onFailPermissions(requestCode);
            }
        });
    }

    //把权限的请求成功逻辑分离出来, 方便处理不同的逻辑
    protected void onSuccessPermissions(int requestCode)
    {
        LogUtils.d(requestCode + " ==> get permission success");
    }

    //把权限的请求拒绝的逻辑分离出来, 方便处理不同的逻辑
    protected void onFailPermissions(int requestCode)
    {
        // Only request code 819 closes the screen; other codes just log.
        if (requestCode == 819)
        {
            finish();
        }
        LogUtils.d(requestCode + " ==> get permission fail");
    }

	/*functions for sub class to override*/

    protected String getTitleString()
    {
        return null;
    }

    protected void setActionBar(WebViewActionBar titleBar)
    {
    }

    /**
     * 左按钮点击事件
     */
    protected void onActionBarBtnLeftClick()
    {
        // Default back action: return RESULT_CANCELED to the caller and close.
        setResult(RESULT_CANCELED);
        finish();
    }

    /**
     * 右按钮点击事件
     */

    protected void onActionBarBtnRightClick()
    {
    }

	/*customer self functions*/

    public boolean isTopHead()
    {
        // Return true to have ViewUtil.initTop set up the status view during initContentView.
        return false;
    }
}
