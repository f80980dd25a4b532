/*
 * Drives a notice screen's data: it loads head messages and the notice list together, refreshes
 * only the head messages, and deletes notices by all, by menu code or by id. Each request is
 * fetched on an io thread and retried up to three times with a two-second delay. Results are
 * delivered on the main thread to the view, and success is checked per response. Injected fields
 * arrive after construction, and onDestroy clears four of them, so no request should start after
 * destruction.
 */
package cn.com.daltator.module_notice.mvp.presenter;

import android.app.Application;
import android.arch.lifecycle.LifecycleOwner;
import android.text.TextUtils;

import cn.com.daltator.lib_blueplus.bean.eventbus.RefreshBadgeEvent;
import cn.com.daltator.lib_blueplus.lazyPresenter.LazyPresenter;
import cn.com.daltator.lib_blueplus.utils.BPUtil;
import cn.com.daltator.middleware.base.pageimpl.ScrollingCollection.ScrollingRecycler.ScrollingRecyclerPageImpl;
import cn.com.daltator.middleware.http.ResultBase;
import cn.com.daltator.module_notice.mvp.contract.NotificationContract;
import cn.com.daltator.module_notice.mvp.model.entity.result.ResultQueryMessageListBean;
import cn.com.daltator.module_notice.mvp.model.entity.result.ResultQueryNoticeListBean;
import cn.com.daltator.module_notice.mvp.model.entity.result.ResultRemoveNoticeListBean;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import org.greenrobot.eventbus.EventBus;

/**
 * One presenter per fragment-scoped component, shared by everything injected within that scope.
 */
@FragmentScope
public class NotificationPresenter extends LazyPresenter<NotificationContract.Model, NotificationContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;
    /**
     * Used in query to end the pull-to-refresh indicator when a refresh-triggered load finishes.
     */
    @Inject
    ScrollingRecyclerPageImpl pageImpl;

    @Inject
    public NotificationPresenter(NotificationContract.Model model, NotificationContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Runs when the owning lifecycle first resumes; passing false makes the load show the full
     * loading view instead of the refresh indicator.
     */
    @Override
    public void firstResume(LifecycleOwner owner) {
        //刷新消息中心
        query(false);
    }

    /**
     * isRefresh picks the feedback. With false, the full loading view is shown on subscribe and
     * the content view on finish. With true, nothing is shown on subscribe and
     * pageImpl.finishRefresh() runs on finish.
     */
    public void query(boolean isRefresh) {
        // merge subscribes to both requests at once and emits results in arrival order, so onNext
        // must tell them apart by type. An error from either source ends the whole stream, and
        // retryWhen then resubscribes to both, repeating a request that had already succeeded.
        Observable.merge(
                mModel.queryMessageListForHome(),
                mModel.queryNoticeList()
        )
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> {
                    if (!isRefresh) {
                        mRootView.showLoadingView(false);
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (!isRefresh) {
                        mRootView.showContentView();
                    } else {
                        pageImpl.finishRefresh();
                    }
                })
                .compose(BPUtil.commonNetAndLifeHandler(mRootView.getActivity(), mRootView))
                .subscribe(new ErrorHandleSubscriber<ResultBase>(mErrorHandler) {
                    @Override
                    public void onNext(ResultBase base) {
                        // Each response type updates a different part of the view. A response
                        // whose responseSuccess() is false leaves that part unchanged without any
                        // message here.
                        if (base instanceof ResultQueryMessageListBean) {
                            if (base.responseSuccess()) {
                                mRootView.setNoticeHeadData(((ResultQueryMessageListBean) base).data);
                            }
                        } else if (base instanceof ResultQueryNoticeListBean) {
                            if (base.responseSuccess()) {
                                mRootView.setAdapterData(((ResultQueryNoticeListBean) base).data);
                            }
                        }
                    }
                });
    }

    /**
     * 仅刷新顶部消息数据
     */
    public void refreshNotice() {
        // Uses showLoading/hideLoading rather than the full loading view, so the current list
        // stays visible while only the head data reloads.
        mModel.queryMessageListForHome()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(BPUtil.commonNetAndLifeHandler(mRootView.getActivity(), mRootView))
                .subscribe(new ErrorHandleSubscriber<ResultQueryMessageListBean>(mErrorHandler) {
                    @Override
                    public void onNext(ResultQueryMessageListBean bean) {
                        if (bean.responseSuccess()) {
                            mRootView.setNoticeHeadData(bean.data);
                        }
                    }
                });
    }

    /**
     * 全部清理
     */
    public void removeNoticeForAll() {
        // Empty menuCode and id with position 0 mean the id list sent is empty and the deleteAll
        // flag alone selects what is removed.
        removeNotice(true, "", "", 0);
    }

    /**
     * 标签清理
     */
    public void removeNoticeForMenuCode(String menuCode, int position) {
        // The id is empty here, so only the menu code narrows the removal; position is passed
        // through to the view's del callback.
        removeNotice(false, menuCode, "", position);
    }

    /**
     * 单条删除
     */
    public void removeNoticeForId(String id, int position) {
        // The menu code is empty here, so the single id is the only filter sent to the model.
        removeNotice(false, "", id, position);
    }

    /**
     * 删除
     */
    public void removeNotice(boolean deleteAll, String menuCode, String id, int position) {
        // Example: id "42" gives the list ["42"], while null or "" gives an empty list, since
        // TextUtils.isEmpty treats both as empty.
        List<String> ids = new ArrayList<>();
        if (!TextUtils.isEmpty(id)) {
            ids.add(id);
        }
        // Uses the same io fetch, retry and main-thread delivery as the other requests, with
        // showLoading and hideLoading around it.
        mModel.removeNoticeList(deleteAll, menuCode, ids)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(BPUtil.bindDestroyUntilEvent(mRootView))
                .subscribe(new ErrorHandleSubscriber<ResultRemoveNoticeListBean>(mErrorHandler) {
                    @Override
                    public void onNext(ResultRemoveNoticeListBean bean) {
                        // On failure nothing changes, so the view keeps items the server did not
                        // remove.
                        if (bean.responseSuccess()) {
                            //刷新消息气泡
                            EventBus.getDefault().post(new RefreshBadgeEvent());
                            // The view receives the same arguments that chose the removal, so it
                            // can drop everything, one menu group, or the item at position.
                            mRootView.del(deleteAll, menuCode, id, position);
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        // The base cleanup runs first; afterwards mErrorHandler is null, so any later query or
        // removal would build its subscriber without an error handler.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
