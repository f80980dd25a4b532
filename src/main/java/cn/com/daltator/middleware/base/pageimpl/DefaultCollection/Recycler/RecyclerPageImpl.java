/*
 * Page implementation whose content area is a fixed layout holding a refreshable list with
 * load-more. When the content view is initialised it keeps that view and hands it the page
 * callback. The four refresh and load-more control methods then forward to the stored view.
 */
package cn.com.daltator.middleware.base.pageimpl.DefaultCollection.Recycler;

import android.arch.lifecycle.LifecycleOwner;
import android.view.View;

import cn.com.daltator.middleware.R;
import cn.com.daltator.middleware.base.pageimpl.DefaultCollection.BaseDefault.BaseDefaultPageImpl;
import cn.com.daltator.middleware.widget.refresh.RefreshAndLoadmoreSetup;
import cn.com.daltator.middleware.widget.refresh.RefreshRecyclerView;

import javax.inject.Inject;

/**
 * 功能描述：内容区域为可刷新和加载更多的RecyclerView的PageImpl<br/>
 */
public class RecyclerPageImpl extends BaseDefaultPageImpl<RecyclerPageCallBack> implements RefreshAndLoadmoreSetup {
    /**
     * Stays null until onBMInitContentView receives a RefreshRecyclerView. While it is null, every
     * enable and finish call below does nothing.
     */
    private RefreshRecyclerView refreshRecyclerView;
    @Inject
    public RecyclerPageImpl(LifecycleOwner owner, RecyclerPageCallBack callBack) {
        super(owner, callBack);
    }

    @Override
    public void onBMInitContentView(View view) {
        // A content root of any other type is ignored and the field stays null.
        if (view instanceof RefreshRecyclerView) {
            refreshRecyclerView = (RefreshRecyclerView) view;
            // The same callback object then receives the list's refresh and load-more events.
            refreshRecyclerView.setCallback(getCallback());
        }
    }

    @Override
    public int getContentLayout() {
        return R.layout.middleware_content_refresh_recycler;
    }

    @Override
    public void setEnableLoadmore(boolean enable) {
        if (refreshRecyclerView != null)
            refreshRecyclerView.setEnableLoadmore(enable);
    }

    @Override
    public void setEnableRefresh(boolean enable) {
        if (refreshRecyclerView != null)
            refreshRecyclerView.setEnableRefresh(enable);
    }

    @Override
    public void finishRefresh() {
        if (refreshRecyclerView != null)
            refreshRecyclerView.finishRefresh();
    }

    @Override
    public void finishLoadmore() {
        if (refreshRecyclerView != null)
            refreshRecyclerView.finishLoadmore();
    }
}
