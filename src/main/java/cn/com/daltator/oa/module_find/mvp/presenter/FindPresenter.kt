/*
 * Loads a paged list of info items from the model into the injected adapter, and drives the view's
 * refresh, load-more, empty and error states. Loading starts on first resume, which takes the page
 * widget from the view and fetches page 1. After that, refresh restarts at page 1 and loadMore
 * fetches whatever page currentPage names. All three requests share one result handler, which
 * reads currentPage to choose between replacing and appending, and advances it after each
 * non-empty page. pageImpl is lateinit and set in firstResume, so refresh and loadMore must not
 * run before it.
 */
package cn.com.daltator.oa.module_find.mvp.presenter

import android.arch.lifecycle.LifecycleOwner

import cn.com.daltator.lib_blueplus.lazyPresenter.LazyPresenter
import cn.com.daltator.lib_blueplus.utils.BPUtil
import cn.com.daltator.middleware.base.pageimpl.ScrollingCollection.ScrollingRecycler.ScrollingRecyclerPageImpl
import cn.com.daltator.middleware.widget.refresh.RequestMethod
import cn.com.daltator.oa.module_find.mvp.contract.FindContract
import cn.com.daltator.oa.module_find.mvp.model.entity.result.ResultQueryInfoList
import cn.com.daltator.oa.module_find.mvp.ui.adapter.FindAdapter

import com.jess.arms.di.scope.FragmentScope

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import me.jessyan.rxerrorhandler.handler.RetryWithDelay

@FragmentScope
class FindPresenter
@Inject
constructor(model: FindContract.Model, rootView: FindContract.View) : LazyPresenter<FindContract.Model, FindContract.View>(model, rootView), RequestMethod {

    @Inject
    lateinit var adapter: FindAdapter
    @Inject
    lateinit var mErrorHandler: RxErrorHandler

    lateinit var pageImpl: ScrollingRecyclerPageImpl

    // Next page to request; the handler treats the value 1 as a first-page load. After pages 1 and
    // 2 have arrived it holds 3.
    private var currentPage = 1
    private val pageSize = 10
    // Kept so that refresh can cancel a load-more that is still in flight.
    private var loadMoreDisposable: Disposable? = null

    override fun refresh() {
        currentPage = 1
        // A load-more result arriving after the reset would be handled as page 1 and replace the
        // list, so it is cancelled first.
        loadMoreDisposable?.dispose()
        pageImpl.finishLoadmore()
        // Retries a failed request up to 3 times, 2 seconds apart. Load-more is re-enabled on
        // subscribe because an earlier empty page may have switched it off.
        mModel.queryInfoList(pageSize, currentPage)
                .subscribeOn(Schedulers.io())
                .retryWhen(RetryWithDelay(3, 2))
                .doOnSubscribe(Consumer<Disposable> { pageImpl.setEnableLoadmore(true) })
                .observeOn(AndroidSchedulers.mainThread())
                .compose<ResultQueryInfoList>(BPUtil.bindDestroyUntilEvent(mRootView))
                .subscribe(getCommonRefreshNetHandler())
    }

    override fun loadMore() {
        mModel.queryInfoList(pageSize, currentPage)
                .subscribeOn(Schedulers.io())
                .retryWhen(RetryWithDelay(3, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .compose<ResultQueryInfoList>(BPUtil.bindDestroyUntilEvent(mRootView))
                .doOnSubscribe(Consumer<Disposable> { loadMoreDisposable = it })
                .subscribe(getCommonRefreshNetHandler())

    }

    // A new subscriber is built per request. The page a result belongs to is read from currentPage
    // when the result arrives, not from the request.
    private fun getCommonRefreshNetHandler(): ErrorHandleSubscriber<ResultQueryInfoList> {
        return object : ErrorHandleSubscriber<ResultQueryInfoList>(mErrorHandler) {
            override fun onNext(data: ResultQueryInfoList) {
                if (data.responseCode == 0) {
                    val infoList = data.data?.infoList
                    if (infoList != null && infoList.isNotEmpty()) {
                        if (currentPage == 1) {
                            adapter.replaceData(infoList)
                            pageImpl.finishRefresh()
                            mRootView.showContentView()
                        } else {
                            // Appends to the backing list, then redraws every row.
                            adapter.data.addAll(infoList)
                            adapter.notifyDataSetChanged()
                            pageImpl.finishLoadmore()
                            mRootView.showContentView()
                        }
                        // Advances only after a non-empty page, so a failed or empty load-more
                        // asks for the same page again. For example, once page 1 loads,
                        // currentPage becomes 2 and the next loadMore requests page 2.
                        currentPage++
                    } else {
                        // An empty first page shows the empty view; an empty later page ends paging
                        if (currentPage == 1) {
                            adapter.replaceData(ArrayList())
                            pageImpl.finishRefresh()
                            mRootView.showEmptyView()
                        } else {
                            pageImpl.finishLoadmore()
                            pageImpl.setEnableLoadmore(false)
                        }
                    }
                } else {
                    // Both the refresh and load-more indicators are finished because the handler
                    // does not know which one started the request. The error view replaces content
                    // only on page 1.
                    BPUtil.commonHandleErrorResponse(data, mRootView.getSelfContext(), mRootView)
                    pageImpl.finishRefresh()
                    pageImpl.finishLoadmore()
                    if (currentPage == 1) mRootView.showErrorView()
                }
            }

            override fun onError(t: Throwable) {
                // Passes the throwable to the RxErrorHandler before the loading indicators are
                // reset.
                super.onError(t)
                pageImpl.finishRefresh()
                pageImpl.finishLoadmore()
                if (currentPage == 1) mRootView.showErrorView()
            }
        }
    }

    // Like refresh, but shows the loading view and leaves loadMoreDisposable untouched.
    private fun initData() {
        currentPage = 1
        mModel.queryInfoList(pageSize, currentPage)
                .subscribeOn(Schedulers.io())
                .retryWhen(RetryWithDelay(3, 2))
                .doOnSubscribe(Consumer<Disposable> {
                    mRootView.showLoadingView(false)
                    pageImpl.setEnableLoadmore(true)
                })
                .observeOn(AndroidSchedulers.mainThread())
                .compose<ResultQueryInfoList>(BPUtil.bindDestroyUntilEvent(mRootView))
                .subscribe(getCommonRefreshNetHandler())
    }

    override fun firstResume(owner: LifecycleOwner) {
        // Must run before initData, whose request stream and handler use pageImpl.
        pageImpl = mRootView.getPageImpl()
        initData()
    }

}
