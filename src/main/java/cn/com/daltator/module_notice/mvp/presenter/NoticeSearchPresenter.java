/*
 * Presenter for a message title search with server paging. It keeps the current keyword and a
 * timestamp cursor, sends both to the model, and writes the results straight into the injected
 * adapter rather than through the view. search starts again from the first page with the full
 * loading view; refresh and loadMore use the no-argument overload, which shows the lighter loading
 * indicator. A request counter lets only the newest query change the list or the cursor.
 */
package cn.com.daltator.module_notice.mvp.presenter;

import android.app.Application;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;

import cn.com.daltator.lib_blueplus.utils.BPUtil;
import cn.com.daltator.middleware.base.pageimpl.ScrollingCollection.ScrollingRecycler.ScrollingRecyclerPageImpl;
import cn.com.daltator.middleware.widget.refresh.RequestMethod;
import cn.com.daltator.module_notice.mvp.contract.NoticeContract;
import cn.com.daltator.module_notice.mvp.model.entity.result.ResultQueryMessageListBean;
import cn.com.daltator.module_notice.mvp.ui.adapter.AfficheAdapter;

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
public class NoticeSearchPresenter extends BasePresenter<NoticeContract.Model, NoticeContract.View> implements RequestMethod {

    private static final String TAG = NoticeSearchPresenter.class.getCanonicalName();
    /**
     * 0 asks for the first page, whose result replaces the adapter's data; any other value makes
     * the result append.
     */
    private long timestamp = 0;
    /**
     * The page size, and also the row count a page must reach to keep load-more on.
     */
    private int pageSize = 10;
    /**
     * Incremented for each query; a stale response compares unequal and is skipped.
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
    /**
     * Results are written here directly, so the adapter's current data is the base that later
     * pages are appended to.
     */
    @Inject
    AfficheAdapter adapter;
    @Inject
    ScrollingRecyclerPageImpl pageImpl;

    /**
     * Current keyword; it stays empty until search runs, so the ON_CREATE load sends an empty
     * title.
     */
    private String infoTittle = "";

    @Inject
    public NoticeSearchPresenter(NoticeContract.Model model, NoticeContract.View rootView) {
        super(model, rootView);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {

        queryMessageListForSearch(true);
    }


    /**
     * The keyword is stored before the cursor is reset and the query starts, so the new request
     * carries it. Example: typing "a" then "ab" quickly gives ids 1 and 2; a late "a" result is
     * ignored and only the "ab" rows show.
     */
    public void search(String infoTittle) {
        this.infoTittle = infoTittle;
        timestamp = 0;
        queryMessageListForSearch(true);
    }

    @Override
    public void refresh() {
        timestamp = 0;
        // Pull-to-refresh repeats the current search, the one the search box shows.
        queryMessageListForSearch();
    }

    @Override
    public void loadMore() {
        // Continues from the cursor of the last accepted page, with the same keyword.
        queryMessageListForSearch();
    }

    /**
     * Shorthand for a non-initial query, which shows the lighter loading indicator instead of the
     * loading view.
     */
    public void queryMessageListForSearch() {
        queryMessageListForSearch(false);
    }


    public void queryMessageListForSearch(boolean isInit) {
        final int requestId = ++requestSeq;
        mModel.queryMessageListForSearch(timestamp, pageSize, infoTittle)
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
                    // Runs after success, error or disposal, skipped stale responses included, so
                    // the loading UI is cleared and both pull indicators stop.
                    if (isInit) {
                        mRootView.showContentView();
                    } else {
                        mRootView.hideLoading();
                    }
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
                            // The cursor read here still belongs to this request, because search
                            // and refresh each start a newer query after changing it, and that
                            // query would fail the check above.
                            if (timestamp == 0) {
                                adapter.replaceData(bean.data.list);
                            } else {
                                List<ResultQueryMessageListBean.Notice> list = new ArrayList<>();
                                // The adapter's rows are copied into a new list before the page is
                                // appended; a null page appends nothing.
                                list.addAll(adapter.getData());
                                if (null != bean.data.list) {
                                    list.addAll(bean.data.list);
                                }
                                adapter.replaceData(list);
                            }
                            // Saved cursor for the next loadMore.
                            timestamp = bean.data.timestamp;

                            // With pageSize 10, a page of 10 or more rows keeps load-more on; 3
                            // rows or a null list turns it off until a later response brings a
                            // full page.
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
