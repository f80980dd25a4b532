/*
 * Turns the content view of the refreshable fragment into a RecyclerView list backed by a
 * BaseQuickAdapter. New first-page data replaces the list, or an empty result shows the empty
 * view. Load-more pages are appended, and a null or empty page marks paging finished. The
 * isLoadMore field holds the load-more switch across empty and error states so showRefreshView can
 * restore it. Placeholders go into the adapter's empty-view slot and are shortened to leave room
 * for any header or footer shown beside them. The layout manager uses getActivity(), so setup
 * needs an attached fragment.
 */
package cn.com.daltator.libbase;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import bluemoon.com.cn.libasynchttp.ResultBase;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRefreshLayoutRecyclerViewFragment<ADAPTER extends BaseQuickAdapter<ITEM, ? extends BaseViewHolder>, ITEM> extends BaseRefreshLayoutFragment {
    private ADAPTER adapter;
    private RecyclerView recyclerView;

    /**
     * Called after the adapter is bound to the list, for extra subclass configuration.
     */
    protected abstract void initSetting(RecyclerView recyclerView, ADAPTER adapter);

    @Override
    protected void initPtr(SmartRefreshLayout ptr) {
        // Enables load more even on short lists, before the base setup that creates the list.
        ptr.setEnableLoadmoreWhenContentNotFull(true);
        super.initPtr(ptr);
    }

    @Override
    protected void initRefreshViewEvent(View refreshView) {
        // Non-RecyclerView content leaves adapter and recyclerView null.
        if (refreshView instanceof RecyclerView) {
            recyclerView = ((RecyclerView) refreshView);
            initRecyclerView(recyclerView);
            adapter = getNewAdapter();
            // Header/footer-with-empty flags are applied before binding the adapter to the list.
            initAdapter(adapter);
            adapter.bindToRecyclerView(recyclerView);
            initSetting(recyclerView, adapter);
            // Snapshot of load more after initSetting had a chance to change it.
            isLoadMore = getRefreshLayout().isEnableLoadmore();
        }
    }

    @Override
    protected void setGetMore(ResultBase result) {
        List<ITEM> list = getGetMoreList(result);
        // An empty or null page finishes paging and leaves current items untouched.
        if (list != null && !list.isEmpty()) {
            setGetMoreList(list);
        } else {
            getRefreshLayout().setLoadmoreFinished(true);
        }
    }

    private void setGetMoreList(List<ITEM> list) {
        adapter.addData(list);
        // Full refresh only when enabled and items existed before this page. Example: 8 old plus 4
        // new gives 12, not 4, so the list refreshes; starting from 0, 4 equals 4 and it is
        // skipped.
        if (isRefreshLastItem() && adapter.getData().size() != list.size()) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected final void setGetData(ResultBase result) {
        List<ITEM> list = getGetDataList(result);
        if (list != null && !list.isEmpty()) {
            setGetDataList(list);
            showRefreshView();
        } else {
            // An empty or null result swaps in the empty placeholder and clears the list.
            showEmptyView();
        }
    }

    private void setGetDataList(List<ITEM> list) {
        adapter.replaceData(list);
    }

    /**
     * Only ever set to true after setup by the empty/error paths, so a later empty state does not
     * overwrite a saved true with false.
     */
    private boolean isLoadMore;

    @Override
    protected void showRefreshView() {
        // Reapplies the saved load-more setting when real data is shown.
        getRefreshLayout().setEnableLoadmore(isLoadMore);
    }

    @Override
    protected void showEmptyView() {
        reSetEmptyView(getEmptyView());
        // An empty data set makes the adapter show the placeholder.
        adapter.replaceData(new ArrayList<ITEM>());
        if (getRefreshLayout().isEnableLoadmore()) {
            isLoadMore = true;
        }
        getRefreshLayout().setEnableLoadmore(false);
    }

    @Override
    protected void showErrorView() {
        // Error and empty placeholders share the adapter's single empty-view slot.
        reSetEmptyView(getErrorView());
        adapter.replaceData(new ArrayList<ITEM>());
        // Saves load more when it is on, then disables it while the error view shows.
        if (getRefreshLayout().isEnableLoadmore()) {
            isLoadMore = true;
        }
        getRefreshLayout().setEnableLoadmore(false);
    }

    /**
     * 修改空页面的高使其占位
     */
    protected void reSetEmptyView(View view) {
        if (view != null) {
            // Height is adjusted only if a header or footer is both present and configured to show
            // alongside the empty view.
            if ((isHeadAndEmptyEnable() && adapter.getHeaderLayoutCount() > 0) || (isFootAndEmptyEnable() && adapter.getFooterLayoutCount() > 0)) {
                // Example: a 1000 px list with a 200 px header only gives an 800 px placeholder.
                int height = recyclerView.getHeight();

                if (isHeadAndEmptyEnable() && adapter.getHeaderLayoutCount() > 0) {
                    height -= adapter.getHeaderLayout().getHeight();
                }
                if (isFootAndEmptyEnable() && adapter.getFooterLayoutCount() > 0) {
                    height -= adapter.getFooterLayout().getHeight();
                }

                ViewGroup.LayoutParams lp = view.getLayoutParams();
                if (lp == null) {
                    // Views without params get MATCH_PARENT width plus the computed height.
                    lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
                } else {
                    lp.height = height;
                }
                view.setLayoutParams(lp);
            }
            // Installs the placeholder whether or not its height changed.
            adapter.setEmptyView(view);
        }
    }

    protected void initRecyclerView(RecyclerView recyclerView) {
        // A vertical linear layout built with the host activity as context.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    protected void initAdapter(ADAPTER adapter) {
        // Uses the same hooks that reSetEmptyView checks, keeping display and sizing in step.
        adapter.setHeaderFooterEmpty(isHeadAndEmptyEnable(), isFootAndEmptyEnable());
    }

    protected boolean isHeadAndEmptyEnable() {
        return false;
    }

    protected boolean isFootAndEmptyEnable() {
        return false;
    }

    /**
     * 在列表不够一屏时，刷新最后的item
     */
    protected boolean isRefreshLastItem() {
        // Consulted only when a load-more page is appended.
        return false;
    }

    protected final ADAPTER getAdapter() {
        return adapter;
    }

    protected final RecyclerView getRecyclerView() {
        return recyclerView;
    }

    /**
     * Invoked once during list setup to create the adapter.
     */
    protected abstract ADAPTER getNewAdapter();

    protected abstract List<ITEM> getGetMoreList(ResultBase result);

    /**
     * Items for the first page; null or empty leads to showEmptyView.
     */
    protected abstract List<ITEM> getGetDataList(ResultBase result);
}
