/*
 * Presenter for a paged list of collected messages. It asks the model for pages with a
 * server-issued timestamp cursor, hands the rows to the view, and switches load-more on or off
 * through the injected page helper. The ON_CREATE load, refresh and loadMore all share the cursor
 * and a request counter, so only the newest query can change the list or the cursor. A separate
 * call updates one item's collect flag and removes its row once the server reports success.
 */
package cn.com.daltator.module_notice.mvp.presenter;

import android.app.Application;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;

import cn.com.daltator.lib_blueplus.utils.BPUtil;
import cn.com.daltator.middleware.base.pageimpl.DefaultCollection.Recycler.RecyclerPageImpl;
import cn.com.daltator.middleware.http.ResultBase;
import cn.com.daltator.middleware.widget.refresh.RequestMethod;
import cn.com.daltator.module_notice.mvp.contract.MyCollectContract;
import cn.com.daltator.module_notice.mvp.model.entity.result.ResultQueryMessageListBean;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@ActivityScope
public class MyCollectPresenter extends BasePresenter<MyCollectContract.Model, MyCollectContract.View> implements RequestMethod {

    private static final String TAG = MyCollectPresenter.class.getCanonicalName();
    /**
     * Paging cursor: 0 asks for the first page, whose result replaces the list; any other value is
     * the timestamp from the last accepted response, and that page is appended.
     */
    private long timestamp = 0;
    /**
     * Sent as the page size, and also the row count a page must reach to keep load-more on.
     */
    private int pageSize = 10;
    /**
     * Incremented once per query; a response whose captured id no longer matches is ignored.
     */
    private int requestSeq = 0;

    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    RecyclerPageImpl pageImpl;

    @Inject
    public MyCollectPresenter(MyCollectContract.Model model, MyCollectContract.View rootView) {
        super(model, rootView);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {

        // Passing isInit true swaps in the full loading view, and the content view comes back when
        // the call ends.
        queryMessageListForCollect(true);
    }

    @Override
    public void refresh() {
        // The cursor is reset before querying so that the response replaces the list instead of
        // being appended to it.
        timestamp = 0;
        queryMessageListForCollect(false);
    }

    @Override
    public void loadMore() {
        // The cursor is left as it is, so the request asks for the page after the last one
        // received.
        queryMessageListForCollect(false);
    }


    public void updateMessageCollection(String infoId, int isCollect, int position) {
        // retryWhen sits above doOnSubscribe, so up to three retries resubscribe only upstream and
        // the loading indicator is shown once; the later main-thread subscribeOn runs that
        // callback on the main thread, while the earlier io one keeps the request off it.
        mModel.updateMessageCollection(infoId, isCollect)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                //并且在主线程中回调UI
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();
                })
                .compose(BPUtil.commonNetAndLifeHandler(mRootView.getActivity(), mRootView))
                .subscribe(new ErrorHandleSubscriber<ResultBase>(mErrorHandler) {
                    @Override
                    public void onNext(ResultBase base) {
                        // The view's del runs only after a successful response; on failure the row
                        // stays and the error goes to the injected error handler.
                        if (base.responseSuccess()) {
                            mRootView.del(infoId, position);
                        }
                    }
                });
    }

    public void queryMessageListForCollect(boolean isInit) {
        // The id is captured before subscribing. Example: two quick refreshes get ids 4 and 5; if
        // the response for 4 arrives after 5 has started, the check 4 != 5 drops it.
        final int requestId = ++requestSeq;
        mModel.queryMessageListForCollect(timestamp, pageSize)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> {
                    if (isInit) {
                        mRootView.showLoadingView(false);
                    } else {
                        mRootView.showLoading();
                    }
                })
                //并且在主线程中回调UI
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // doFinally runs after success, error or disposal, dropped stale responses
                    // included, so the loading state is cleared in each case.
                    if (isInit) {
                        mRootView.showContentView();
                    } else {
                        mRootView.hideLoading();
                    }
                    // Both pull indicators are stopped, whichever gesture started the request.
                    pageImpl.finishRefresh();
                    pageImpl.finishLoadmore();
                })
                .compose(BPUtil.commonNetAndLifeHandler(mRootView.getActivity(), mRootView))
                .subscribe(new ErrorHandleSubscriber<ResultQueryMessageListBean>(mErrorHandler) {
                    @Override
                    public void onNext(ResultQueryMessageListBean bean) {
                        if (requestId != requestSeq) {
                            return;
                        }
                        if (bean.responseSuccess()) {
                            // The cursor is read at response time; it still belongs to this
                            // request because every change to it is followed by a newer query,
                            // which would have failed the id check.
                            if (timestamp == 0) {
                                mRootView.replaceData(bean.data.list);
                            } else {
                                // A new list holds the current rows followed by the new page; a
                                // null page adds nothing.
                                List<ResultQueryMessageListBean.Notice> list = new ArrayList<>();
                                list.addAll(mRootView.getData());
                                if (null != bean.data.list) {
                                    list.addAll(bean.data.list);
                                }
                                mRootView.replaceData(list);
                            }
                            // The stored cursor is what the next loadMore sends.
                            timestamp = bean.data.timestamp;
                            // With pageSize 10, a page of 10 rows keeps load-more on, while 7 rows
                            // or a null list turns it off until a later full page arrives.
                            if (null != bean.data.list && bean.data.list.size() >= pageSize) {
                                pageImpl.setEnableLoadmore(true);
                            } else {
                                pageImpl.setEnableLoadmore(false);
                            }
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Drops four injected references after the base cleanup.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
