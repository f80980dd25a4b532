/*
 * Shows a list page with pull-to-refresh and load-more, reachable through the router path on the
 * class. setupFragmentComponent builds the Dagger component from this view, its lifecycle owner
 * and the page callback, then injects the adapter. The callback hands that adapter to the page and
 * forwards the refresh and load-more gestures to the presenter.
 */
package cn.com.daltator.oa.module_find.mvp.ui.fragment

import android.content.Context

import cn.com.daltator.middleware.base.BaseMultiViewFragment
import cn.com.daltator.middleware.base.pageimpl.ScrollingCollection.ScrollingRecycler.ScrollingRecyclerPageCallBack
import cn.com.daltator.middleware.base.pageimpl.ScrollingCollection.ScrollingRecycler.ScrollingRecyclerPageImpl
import cn.com.daltator.oa.module_find.R
import cn.com.daltator.oa.module_find.di.component.DaggerFindComponent
import cn.com.daltator.oa.module_find.mvp.contract.FindContract
import cn.com.daltator.oa.module_find.mvp.presenter.FindPresenter
import cn.com.daltator.oa.module_find.mvp.ui.adapter.FindAdapter

import com.alibaba.android.arouter.facade.annotation.Route
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout

import javax.inject.Inject

@Route(path = "/find/FindFragment")
class FindFragment : BaseMultiViewFragment<ScrollingRecyclerPageImpl, FindPresenter>(), FindContract.View {

    /**
     * Filled by inject in setupFragmentComponent and returned by newAdapter, so reading it before
     * injection throws, as with any unset lateinit property.
     */
    @Inject
    lateinit var adapter: FindAdapter

    override fun getPageImpl(): ScrollingRecyclerPageImpl {
        return pageImpl
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {
        // The callback property calls getCallback, which builds a new anonymous callback on each
        // call; the instance passed here is the one the component receives.
        DaggerFindComponent.builder().appComponent(appComponent).view(this).lifecycleOwner(this).pageCallBack(callback).build().inject(this)
    }

    override fun getTitleText(): String {
        return getString(R.string.find_title)
    }

    override fun getCallback(): ScrollingRecyclerPageCallBack {
        return object : ScrollingRecyclerPageCallBack() {
            override fun onBMInitSmartRefreshLayout(middlewareLayoutRefresh: SmartRefreshLayout) {
                middlewareLayoutRefresh.setEnableLoadmore(true)
                middlewareLayoutRefresh.setEnableRefresh(true)
            }

            override fun onRefresh(refreshlayout: RefreshLayout) {
                // With no presenter set, the safe call does nothing and no refresh request is
                // made.
                mPresenter?.refresh()
            }

            override fun onLoadmore(refreshlayout: RefreshLayout) {
                mPresenter?.loadMore()
            }

            override fun newAdapter(): FindAdapter? {
                return adapter
            }
        }
    }

    override fun getSelfContext(): Context {
        // Throws when the fragment is not attached, because context is null then.
        return context ?: throw NullPointerException()
    }

    override fun killMyself() {
        // If the host activity implements IView, closing is delegated to it; otherwise the base
        // fragment's own killMyself runs.
        if (activity is IView) {
            (activity as IView).killMyself()
        } else {
            super<BaseMultiViewFragment>.killMyself()
        }
    }

    override fun isShowLeft(): Boolean {
        return false
    }
}
