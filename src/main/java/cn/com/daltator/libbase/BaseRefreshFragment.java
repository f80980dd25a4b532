/*
 * Base fragment for list screens built on a SmartRefreshLayout, with the same refresh and
 * load-more flow as BaseRefreshActivity. Pull-to-refresh calls getData and load-more calls
 * getMore; each hands a fixed request code to a subclass method that sends the request. The
 * response callbacks switch on that code to stop the matching animation and pass the result on, or
 * show the error view. Other codes fall through to BaseFragment.
 */
package cn.com.daltator.libbase;

import android.view.View;

import bluemoon.com.cn.libasynchttp.ResultBase;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public abstract class BaseRefreshFragment extends BaseFragment {
    /**
     * Equals 4096 (1 << 12), and GET_DATA is 4097. The same values as in BaseRefreshActivity;
     * other requests of a subclass must use different codes.
     */
    protected static final int HTTP_REQUEST_CODE_GET_MORE = 1 << 12;

    protected static final int HTTP_REQUEST_CODE_GET_DATA = 1 << 12 | 1;

    protected abstract int getRefreshLayoutId();

    private SmartRefreshLayout ptr;

    @Override
    public final void initView(View contentView) {

        // Looked up in the view from getMainView, not in contentView. The id from
        // getRefreshLayoutId must name a SmartRefreshLayout there.
        ptr = (SmartRefreshLayout) getMainView().findViewById(getRefreshLayoutId());
        ptr.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getData();
            }
        });
        ptr.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                getMore();
            }
        });
        initPtr(ptr);
    }


    protected abstract void initPtr(SmartRefreshLayout ptr);

    protected void getData() {
        invokeGetDataDeliveryApi(HTTP_REQUEST_CODE_GET_DATA);
    }

    private void getMore() {
        invokeGetMoreDeliveryApi(HTTP_REQUEST_CODE_GET_MORE);
    }


    /*
    * 请求GETDATA或者GETMORE无数据
    * */
    protected abstract void showEmptyView();

    protected abstract void showRefreshView();

    protected abstract void showErrorView();

    protected abstract void invokeGetDataDeliveryApi(int requestCode);

    protected abstract void invokeGetMoreDeliveryApi(int requestCode);


    protected final SmartRefreshLayout getRefreshLayout() {
        return ptr;
    }


    @Override
    public void onSuccessResponse(int requestcode, String responseString, ResultBase resultBase) {
        // Any other code is ignored here, so a subclass that sends extra requests must override
        // this and call super for the two refresh codes.
        switch (requestcode) {
            case HTTP_REQUEST_CODE_GET_MORE:
                ptr.finishLoadmore();

                setGetMore(resultBase);

                break;
            case HTTP_REQUEST_CODE_GET_DATA:

                ptr.finishRefresh();
                // A fresh first page resets the no-more-data flag so load-more can run again.
                ptr.setLoadmoreFinished(false);

                setGetData(resultBase);

                break;
            default:
                break;
        }
    }

    protected abstract void setGetData(ResultBase resultBase);

    protected abstract void setGetMore(ResultBase resultBase);


    @Override
    public void onSuccessException(int requestcode, Throwable ex) {
        // A load-more failure keeps the loaded items and only stops the footer; a first-page
        // failure also shows the error view.
        switch (requestcode) {
            case HTTP_REQUEST_CODE_GET_MORE:
                BaseHelper.toastBusy();
                ptr.finishLoadmore();
                break;
            case HTTP_REQUEST_CODE_GET_DATA:
                BaseHelper.toastBusy();
                ptr.finishRefresh();
                showErrorView();

                break;
            default:
                super.onSuccessException(requestcode, ex);
                break;
        }
    }

    @Override
    public void onFailureResponse(int requestcode, Throwable throwable) {
        switch (requestcode) {
            case HTTP_REQUEST_CODE_GET_MORE:
                BaseHelper.toastOvertime();
                ptr.finishLoadmore();
                break;
            case HTTP_REQUEST_CODE_GET_DATA:
                BaseHelper.toastOvertime();
                ptr.finishRefresh();
                showErrorView();

                break;
            default:
                super.onFailureResponse(requestcode, throwable);
                break;
        }
    }

    @Override
    public void onErrorResponse(int requestcode, ResultBase resultBase) {

        switch (requestcode) {
            case HTTP_REQUEST_CODE_GET_MORE:

                // Uses the host activity as context for the message.
                BaseHelper.showErrorMsg(getActivity(), resultBase, getErrorMap());
                ptr.finishLoadmore();
                break;
            case HTTP_REQUEST_CODE_GET_DATA:
                BaseHelper.showErrorMsg(getActivity(), resultBase, getErrorMap());
                ptr.finishRefresh();
                showErrorView();

                break;
            default:
                super.onErrorResponse(requestcode, resultBase);
                break;
        }
    }

    @Override
    public void initData() {
        // The dialog appears only on the initial load; later pull-to-refresh calls reach getData
        // without it.
        if (isFirstLoading()) {
            showWaitDialog();
        }
        getData();
    }

    protected boolean isFirstLoading() {
        return true;
    }

}
