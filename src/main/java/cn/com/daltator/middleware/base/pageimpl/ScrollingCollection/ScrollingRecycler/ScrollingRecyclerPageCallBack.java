/*
 * Callback base for recycler-backed scrolling pages that also serves as the refresh callback; its
 * recycler hook does nothing unless overridden.
 */
package cn.com.daltator.middleware.base.pageimpl.ScrollingCollection.ScrollingRecycler;

import android.support.v7.widget.RecyclerView;

import cn.com.daltator.middleware.base.pageimpl.ScrollingCollection.BaseScrolling.BaseScrollingPageCallBack;
import cn.com.daltator.middleware.widget.refresh.RefreshRecyclerCallback;

public abstract class ScrollingRecyclerPageCallBack extends BaseScrollingPageCallBack implements RefreshRecyclerCallback {
    public void onBMInitRecyclerView(RecyclerView recyclerView){

    }

}
