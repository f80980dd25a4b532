/*
 * Fetches a menu result from the model and pushes it into an injected adapter for a
 * fragment-scoped screen. The first resume of the lifecycle owner calls queryMyMenus(false), and
 * later callers pass true for a pull-to-refresh. The model request runs on an IO thread with
 * retries. Loading views, refresh completion and adapter updates run on the main thread.
 */
package cn.com.daltator.module_work.mvp.presenter;

import android.app.Application;
import android.arch.lifecycle.LifecycleOwner;

import cn.com.daltator.lib_blueplus.lazyPresenter.LazyPresenter;
import cn.com.daltator.lib_blueplus.utils.BPUtil;
import cn.com.daltator.middleware.base.pageimpl.ScrollingCollection.ScrollingRecycler.ScrollingRecyclerPageImpl;
import cn.com.daltator.module_work.mvp.contract.WorkContract;
import cn.com.daltator.module_work.mvp.model.entity.result.ResultQueryMyMenusBean;
import cn.com.daltator.module_work.mvp.ui.adapter.WorkAdapter;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import org.jetbrains.annotations.NotNull;

@FragmentScope
public class WorkPresenter extends LazyPresenter<WorkContract.Model, WorkContract.View> {

    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;
    @Inject
    WorkAdapter mAdapter;
    /**
     * Refresh container whose finishRefresh() ends the spinner once a query started with
     * pullToRefresh true completes.
     */
    @Inject
    ScrollingRecyclerPageImpl pageImpl;

    @Inject
    public WorkPresenter(WorkContract.Model model, WorkContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void firstResume(@NotNull LifecycleOwner owner) {
        queryMyMenus(false);
    }

    /**
     * pullToRefresh picks the feedback. With false, the full loading view is shown and later
     * swapped for the content view. With true, the spinner belongs to the refresh layout and is
     * only stopped at the end.
     */
    public void queryMyMenus(final boolean pullToRefresh) {
        mModel.queryMyMenus()
                .subscribeOn(Schedulers.io()) //开始
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> {
                    // The later subscribeOn(mainThread) makes this callback run on the main
                    // thread, while the first subscribeOn(io) still governs the model request.
                    if (!pullToRefresh)
                        mRootView.showLoadingView(false);
                }) //显示进度条
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // doFinally also runs on error or disposal, so the loading view or refresh
                    // spinner is cleared whichever way the request ends.
                    if (!pullToRefresh) {
                        mRootView.showContentView();
                    } else {
                        //结束刷新
                        pageImpl.finishRefresh();
                    }
                }).compose(BPUtil.commonNetAndLifeHandler(mRootView.getActivity(), mRootView))
                .subscribe(new ErrorHandleSubscriber<ResultQueryMyMenusBean>(mErrorHandler) {

                    @Override
                    public void onNext(ResultQueryMyMenusBean bean) {
                        //请求成功
                        if (bean.responseSuccess()) {
                            // A non-success response leaves the adapter's current data untouched.
                            // Errors go to the mErrorHandler passed to the subscriber.
                            mAdapter.replaceData(bean.data);
                            mAdapter.expandAll();
                        }
                    }
                });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases these four helpers once the presenter is destroyed. mAdapter and pageImpl keep
        // their references.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
