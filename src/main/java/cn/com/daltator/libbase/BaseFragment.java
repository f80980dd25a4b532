/*
 * Base fragment that inflates the layout a subclass names, binds views with ButterKnife, then
 * calls initView and initData. Lifecycle callbacks are logged, and the token, error map, log
 * switch and resume/pause notices come from the Application when it implements IExtraBase.
 * getNewHandler builds HTTP handlers that parse the response, check its ResultBase code and route
 * to the IHttpResponse callbacks, for which this class gives default toasts. Dialogs and toasts
 * are delegated to the host BaseFragmentActivity, and permission results go to
 * onSuccessPermissions or onFailPermissions.
 */
package cn.com.daltator.libbase;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import bluemoon.com.cn.libasynchttp.ApiHttpClient;
import bluemoon.com.cn.libasynchttp.ResultBase;
import bluemoon.com.cn.libasynchttp.WithContextTextHttpResponseHandler;
import bluemoon.com.cn.libsdk.PermissionsUtil;

import butterknife.ButterKnife;

import cn.com.daltator.libbase.interf.BaseMainInterface;
import cn.com.daltator.libbase.interf.BaseViewInterface;
import cn.com.daltator.libbase.interf.IHttpResponse;
import cn.com.daltator.libbase.view.CommonActionBar;
import cn.com.daltator.liblog.LogUtils;
import cn.com.daltator.liblog.NetLogUtils;

import com.alibaba.fastjson.JSON;

import cz.msebera.android.httpclient.Header;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment extends Fragment implements BaseMainInterface, BaseViewInterface, IHttpResponse {

    public static final String EXTRA_BUNDLE_DATA = "EXTRA_BUNDLE_DATA";
    protected View mainView;
    /**
     * Host activity, set in onCreateView; dialogs, toasts, the left-button action and request
     * cancelling all go through it.
     */
    private BaseFragmentActivity aty;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Throws ClassCastException if the host is not a BaseFragmentActivity.
        aty = (BaseFragmentActivity) getActivity();
        // Subclass hook that runs before the layout is inflated.
        onBeforeCreateView();
        int resLayoutID = getLayoutId();
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View v = inflater.inflate(resLayoutID, container, false);
        this.mainView = v;
        showLifeCycle("onCreateView");
        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are bound before initView, so subclasses can use the injected fields there.
        ButterKnife.bind(this, view);
        initView(view);
        initData();
        showLifeCycle("onViewCreated");
    }

    @Override
    public void onResume() {
        super.onResume();
        Application application = this.getActivity()
                .getApplication();
        // Applications that do not implement IExtraBase get no resume or pause notice.
        if (application instanceof IExtraBase) {
            ((IExtraBase) application).onFragmentResume(this);
        }
        showLifeCycle("onResume");
    }

    @Override
    public void onPause() {
        super.onPause();
        Application application = this.getActivity()
                .getApplication();
        if (application instanceof IExtraBase) {
            ((IExtraBase) application).onFragmentPause(this);
        }
        showLifeCycle("onPause");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Handlers from getHandler are built with getActivity() as context, the same activity
        // passed here.
        ApiHttpClient.cancelAll(aty);
        // Pairs with the register call in onCreate, so isUseEventBus must give the same answer
        // across the fragment's life.
        if (this.isUseEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        showLifeCycle("onDestroy");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbound in onDestroyView because the fragment can outlive its view and inflate a new one
        // later.
        ButterKnife.unbind(this);
        showLifeCycle("onDestroyView");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // content event bus register
        if (this.isUseEventBus()) {
            EventBus.getDefault().register(this);
        }
        showLifeCycle("onCreate");
    }

    /**
     * get token from application
     *
     * @return
     */
    protected final String getToken() {
        String token = null;
        Application application = this.getActivity()
                .getApplication();
        if (application instanceof IExtraBase) {
            // Stays null when the application does not implement IExtraBase.
            token = ((IExtraBase) application).getToken();
        }
        return token;
    }

    /**
     * get error map from application
     *
     * @return
     */
    protected Map<Integer, String> getErrorMap() {
        Map<Integer, String> errorMap = null;
        Application application = this.getActivity()
                .getApplication();
        if (application instanceof IExtraBase) {
            // A null map from here is passed as is to BaseHelper.showErrorMsg in onErrorResponse.
            errorMap = ((IExtraBase) application).getErrorMap();
        }
        return errorMap;
    }

    /**
     * 打印生命周期日志
     */
    private void showLifeCycle(String msg) {
        // Calls getActivity().getApplication() with no null check, so it needs the fragment to be
        // attached; onDetach logs before calling super.
        Application application = this.getActivity()
                .getApplication();
        if (application instanceof IExtraBase) {
            if (((IExtraBase) application).isShowLog()) {
                Log.d("LIFE_CYCLE", getClass().getSimpleName() + "-->" + msg);
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        showLifeCycle("onAttach");
    }

    @Override
    public void onDetach() {
        showLifeCycle("onDetach");
        super.onDetach();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        showLifeCycle("onSaveInstanceState");
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        showLifeCycle("onActivityCreated");
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        showLifeCycle("onViewStateRestored");
    }

    @Override
    public void onStart() {
        super.onStart();
        showLifeCycle("onStart");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        showLifeCycle("onHiddenChanged:" + hidden);
    }

    @Override
    public void onStop() {
        super.onStop();
        showLifeCycle("onStop");
    }

    /**
     * 设置当前页面的layout布局
     *
     * @return
     */
    protected abstract int getLayoutId();

    /**
     * Subclasses return true to be registered with the default EventBus between onCreate and
     * onDestroy.
     */
    protected boolean isUseEventBus() {
        return false;
    }

    protected void onBeforeCreateView() {

    }

    protected void setActionBar(CommonActionBar titleBar) {
    }

    /**
     * ActionBar right button click callback
     */
    protected void onActionBarBtnRightClick() {
    }

    /**
     * ActionBar left button click callback,
     * 回退并且关闭当前页面
     */
    protected void onActionBarBtnLeftClick() {
        // Default left-button action: closes the host activity with RESULT_CANCELED.
        this.aty.setResult(Activity.RESULT_CANCELED);
        this.aty.finish();
    }

    protected final String getDefaultTag() {
        // A subclass named LoginFragment gives "LoginFragment".
        return getClass().getSimpleName();
    }

    @Override
    public final WithContextTextHttpResponseHandler getNewHandler(int requestcode, Class clazz) {
        // Both public forms pass this fragment as the response listener; this one hides the wait
        // dialog when the request finishes.
        return getHandler(requestcode, clazz, this, true);
    }

    public final WithContextTextHttpResponseHandler getNewHandler(int requestcode, Class clazz, boolean isShowDialog) {
        return getHandler(requestcode, clazz, this, isShowDialog);
    }

    private WithContextTextHttpResponseHandler getHandler(final int requestcode, final Class clazz, final IHttpResponse iHttpResponse, final boolean isShowDialog) {
        // Decodes the body as UTF-8 and carries the activity, request code and result class used
        // in the callbacks below.
        WithContextTextHttpResponseHandler handler = new WithContextTextHttpResponseHandler("UTF-8", this.getActivity(), requestcode, clazz) {

            @Override
            public void onFinish() {
                if (iHttpResponse != null) {
                    // The dialog is only hidden here, and only when isShowDialog is true; showing
                    // it is up to the caller.
                    if (isShowDialog) {
                        BaseFragment.this.hideWaitDialog();
                    }
                    iHttpResponse.onFinishResponse(requestcode);
                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String response) {
                if (iHttpResponse != null) {
                    try {
                        // Parses into the class given to getNewHandler. Bad JSON, or a class that
                        // is not a ResultBase, lands in the catch as onSuccessException.
                        Object object = JSON.parseObject(response, getClazz());
                        if (object instanceof ResultBase) {
                            ResultBase resultBase = (ResultBase) object;
                            // A successful HTTP reply can still be a business error: any other
                            // response code goes to onErrorResponse with the parsed object.
                            if (resultBase.getResponseCode() == Constants.RESPONSE_RESULT_SUCCESS) {
                                NetLogUtils.dNetResponse(Constants.TAG_HTTP_RESPONSE_SUCCESS, getUuid(), System.currentTimeMillis(), response);
                                iHttpResponse.onSuccessResponse(getReqCode(), response, resultBase);
                            } else {
                                NetLogUtils.eNetResponse(Constants.TAG_HTTP_RESPONSE_NOT_SUCCESS, getUuid(), System.currentTimeMillis(), response,
                                        new Exception("resultBase.getResponseCode() = " + resultBase.getResponseCode() + "-->" + response));
                                iHttpResponse.onErrorResponse(getReqCode(), resultBase);
                            }
                        } else {
                            throw new Exception("转换ResultBase失败-->" + response);
                        }
                    } catch (Exception e) {
                        NetLogUtils.eNetResponse(Constants.TAG_HTTP_RESPONSE_EXCEPTION, getUuid(), System.currentTimeMillis(), response, e);
                        iHttpResponse.onSuccessException(getReqCode(), e);
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String response, Throwable throwable) {
                // Logged before the listener check, so transport failures are recorded even with
                // no listener.
                NetLogUtils.eNetResponse(Constants.TAG_HTTP_RESPONSE_FAILURE, getUuid(), System.currentTimeMillis(), response, throwable);
                if (iHttpResponse != null) {
                    iHttpResponse.onFailureResponse(getReqCode(), throwable);
                }
            }
        };
        return handler;
    }

    @Override
    public void onErrorResponse(int requestCode, ResultBase result) {
        // Default business-error handling shows a message resolved with the application's error
        // map.
        BaseHelper.showErrorMsg(this.getActivity(), result, this.getErrorMap());
    }

    @Override
    public void onFailureResponse(int requestCode, Throwable t) {
        // Default transport-failure handling: shows the overtime toast.
        BaseHelper.toastOvertime();
    }

    @Override
    public void onSuccessException(int requestCode, Throwable t) {
        // Default handling for a parse or callback failure after HTTP success: shows the busy
        // toast.
        BaseHelper.toastBusy();
    }

    @Override
    public void onFinishResponse(int requestCode) {

    }

    @Override
    public final Dialog showWaitDialog() {
        // Forwarded to the host activity with no null check, so it needs onCreateView to have run.
        return aty.showWaitDialog();
    }

    @Override
    public final Dialog showWaitDialog(int resId, int viewId) {
        return aty.showWaitDialog(resId, viewId);
    }

    @Override
    public final Dialog showWaitDialog(String message, int viewId) {
        return aty.showWaitDialog(message, viewId);
    }

    protected final Dialog showWaitDialog(String message, int viewId, boolean isCancelable) {
        return aty.showWaitDialog(message, viewId, isCancelable);
    }

    @Override
    public final void hideWaitDialog() {
        aty.hideWaitDialog();
    }

    public final void toast(String message) {
        // Unlike the dialog methods, the toast methods do nothing while the host activity is not
        // yet set.
        if (this.aty != null) {
            this.aty.toast(message);
        }
    }

    public final void longToast(String message) {
        if (this.aty != null) {
            this.aty.longToast(message);
        }
    }

    public final void toast(int strID) {
        if (this.aty != null) {
            this.aty.toast(strID);
        }
    }

    public final void longToast(int strID) {
        if (this.aty != null) {
            this.aty.longToast(strID);
        }
    }

    protected final View getMainView() {
        return this.mainView;
    }

    @TargetApi(Build.VERSION_CODES.M)
    protected void onSuccessPermissions(int requestCode){
        LogUtils.d(requestCode+" ==> get permission success");
    }

    @TargetApi(Build.VERSION_CODES.M)
    protected void onFailPermissions(int requestCode){
        LogUtils.e(requestCode+" ==> get permission fail");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Every result must be granted; otherwise onFailPermissions receives the request code.
        if (hasAllPermissionsGranted(grantResults)) {
            successPermissions(requestCode);
        } else {
            onFailPermissions(requestCode);
        }
    }

    /**
     *  检查所有授权请求回调结果
     * */
    private boolean hasAllPermissionsGranted(@NonNull int[] grantResults){
        return PermissionsUtil.hasAllPermissionsGranted(grantResults);
    }

    /**
     *  根据业务返回结果进行操作
     * */
    private void successPermissions(int requestCode) {
        onSuccessPermissions(requestCode);
    }

    /**
     *  验证权限
     * @param requestCode 请求Code
     * @param permissions 权限列表
     * @return true 检查通过
     * */
    @TargetApi(Build.VERSION_CODES.M)
    public final boolean checkPermissions(String[] permissions, int requestCode) {
        // A null or empty permission list counts as passed at once; otherwise PermissionsUtil
        // decides for this fragment and requestCode.
        return null == permissions || permissions.length == 0 || PermissionsUtil.checkPermissions(this, permissions, requestCode);
    }

    /**
     * 检查读取通讯录权限
     *
     * @return true 已授权   false 没有授权
     */
    protected final boolean checkContractBelowApi23() {
        Cursor cursor = null;
        try {
            // Tests read access by querying phone contacts. If the query throws, gives a null
            // cursor or finds no rows, the result is false, so an empty contact list reads the
            // same as no access.
            ContentResolver resolver = getContext().getContentResolver();
            // 获取手机联系人
            cursor = resolver.query(Phone.CONTENT_URI, null, null, null, null);
            if (cursor.moveToNext()) {
                //获取联系人姓名
                String name = cursor.getString(cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME));
                // 获取联系人手机号
                String num = cursor.getString(cursor.getColumnIndex(Phone.NUMBER));
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs on every path, including the early return of true.
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return false;
    }
}
