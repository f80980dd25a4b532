/*
 * Scrolling page whose content is a pull-to-refresh recycler. When the content view arrives it is
 * stored, given the callback for refresh events, and its inner RecyclerView is passed to the
 * callback for setup. The refresh and load-more controls then forward to the stored view.
 */
package cn.com.daltator.middleware.base.pageimpl.ScrollingCollection.ScrollingRecycler;

import android.arch.lifecycle.LifecycleOwner;
import android.view.View;

import cn.com.daltator.middleware.R;
import cn.com.daltator.middleware.base.pageimpl.ScrollingCollection.BaseScrolling.BaseScrollingPageImpl;
import cn.com.daltator.middleware.widget.refresh.RefreshAndLoadmoreSetup;
import cn.com.daltator.middleware.widget.refresh.RefreshRecyclerView;

import javax.inject.Inject;

public class ScrollingRecyclerPageImpl extends BaseScrollingPageImpl<ScrollingRecyclerPageCallBack> implements RefreshAndLoadmoreSetup{

    /**
     * Null until onBMInitContentView receives a RefreshRecyclerView; each control method below
     * does nothing while it is null.
     */
    private RefreshRecyclerView refreshRecyclerView;

    @Inject
    public ScrollingRecyclerPageImpl(LifecycleOwner owner, ScrollingRecyclerPageCallBack callback) {
        super(owner, callback);
    }

    @Override
    public void onBMInitContentView(View contentView) {
        // Any other view type is ignored, which leaves the page without refresh or load-more
        // support.
        if(contentView instanceof RefreshRecyclerView){
            refreshRecyclerView = (RefreshRecyclerView)contentView;
            refreshRecyclerView.setCallback(getCallback());
            getCallback().onBMInitRecyclerView(refreshRecyclerView.getMiddlewareRefresh());
        }
    }

    @Override
    public int getContentLayout() {
        // A fixed layout rather than one from the callback, unlike ScrollingPageImpl.
        return R.layout.middleware_content_refresh_recycler;
    }



    @Override
    public void setEnableLoadmore(boolean enable) {
        if(refreshRecyclerView!=null){
            refreshRecyclerView.setEnableLoadmore(enable);
        }
    }

    @Override
    public void setEnableRefresh(boolean enable) {
        if(refreshRecyclerView!=null){
            refreshRecyclerView.setEnableRefresh(enable);
        }
    }

    @Override
    public void finishRefresh() {
        if(refreshRecyclerView!=null){
            refreshRecyclerView.finishRefresh();
        }
    }

    @Override
    public void finishLoadmore() {
        if(refreshRecyclerView!=null){
            refreshRecyclerView.finishLoadmore();
        }
    }
}
