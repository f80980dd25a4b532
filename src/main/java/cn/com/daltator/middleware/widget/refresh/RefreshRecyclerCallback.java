package cn.com.daltator.middleware.widget.refresh;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * What a RefreshRecyclerView asks of its page: the adapter, optional fixed header, list header and
 * footer layouts (0 = none), set-up hooks, and the refresh and load-more events.
 */
public interface RefreshRecyclerCallback {

    BaseQuickAdapter newAdapter();

    default int getNoSlideHeadLayout() {
        return 0;
    }

    default void onBMInitNoSlideHeadView(View view) {
    }

    default boolean isHeadAndEmptyEnable() {
        return false;
    }

    default boolean isFootAndEmptyEnable() {
        return false;
    }

    default int getRecyclerViewHeadLayout() {
        return 0;
    }

    default void onBMInitRecyclerViewHeadView(View headView) {
    }

    default int getRecyclerViewFootLayout() {
        return 0;
    }

    default void onBMInitRecyclerViewFootView(View footView) {
    }

    default void onBMInitSmartRefreshLayout(SmartRefreshLayout refreshLayout) {
    }

    default void onBMInitSetting(RecyclerView recyclerView, BaseQuickAdapter adapter) {
    }

    default void onRefresh(RefreshLayout refreshLayout) {
    }

    default void onLoadmore(RefreshLayout refreshLayout) {
    }
}
