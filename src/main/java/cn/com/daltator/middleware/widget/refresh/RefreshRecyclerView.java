/*
 * Pull-to-refresh layout around a vertical RecyclerView whose adapter, fixed header, list header
 * and footer all come from a RefreshRecyclerCallback. The constructor only inflates the inner
 * layout and binds its views. The rest of the setup waits for setCallback. Refresh and load-more
 * gestures are then forwarded to that same callback.
 */
package cn.com.daltator.middleware.widget.refresh;

import android.content.Context;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.daltator.middleware.R;
import cn.com.daltator.middleware.R2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class RefreshRecyclerView<ADAPTER extends BaseQuickAdapter> extends SmartRefreshLayout implements OnRefreshListener, OnLoadmoreListener {

    @BindView(R2.id.middleware_refresh_header)
    ViewStub middlewareRefreshHeader;
    @BindView(R2.id.middleware_refresh)
    RecyclerView middlewareRefresh;

    private RefreshRecyclerCallback callback;

    private ADAPTER adapter;

    public RefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.middleware_view_refresh_recycler, this);
        ButterKnife.bind(this);
    }

    /**
     * Call this once, after construction. Each call asks for a new adapter and inflates the
     * ViewStub again, and a ViewStub can be inflated only once.
     */
    public void setCallback(RefreshRecyclerCallback callback) {
        this.callback = callback;
        initView();
    }

    private void initView() {

        // Passing null to setCallback ends here, after the field has already been set to null.
        if (callback == null) {
            throw new NullPointerException("callback没有赋值");
        }

        setOnRefreshListener(this);
        setOnLoadmoreListener(this);
        setEnableHeaderTranslationContent(false);// 禁用HeaderTranslationContent

        // A layout id of 0 means no fixed header. Otherwise the stub becomes that layout, and the
        // inflated view is handed to the callback.
        if (callback.getNoSlideHeadLayout() != 0) {
            middlewareRefreshHeader.setLayoutResource(callback.getNoSlideHeadLayout());
            View view = middlewareRefreshHeader.inflate();
            callback.onBMInitNoSlideHeadView(view);
        }

        // The cast is unchecked because ADAPTER erases to BaseQuickAdapter. An adapter of the
        // wrong subclass only fails where a caller uses what getAdapter returns.
        adapter = (ADAPTER) callback.newAdapter();
        adapter.bindToRecyclerView(middlewareRefresh);

        adapter.setHeaderFooterEmpty(callback.isHeadAndEmptyEnable(), callback.isFootAndEmptyEnable());

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        middlewareRefresh.setLayoutManager(manager);
        middlewareRefresh.setItemAnimator(new DefaultItemAnimator());

        if (callback.getRecyclerViewHeadLayout() != 0) {
            // This is inflated with no parent, so the layout's root layout_ attributes are not
            // applied; the footer below works the same way.
            View headView = LayoutInflater.from(getContext()).inflate(callback.getRecyclerViewHeadLayout(), null);
            if (headView != null) {
                adapter.addHeaderView(headView);
                callback.onBMInitRecyclerViewHeadView(headView);
            }
        }

        if (callback.getRecyclerViewFootLayout() != 0) {
            View footView = LayoutInflater.from(getContext()).inflate(callback.getRecyclerViewFootLayout(), null);
            if (footView != null) {
                adapter.addFooterView(footView);
                callback.onBMInitRecyclerViewFootView(footView);
            }
        }

        // These two hooks run last, so the callback sees the layout, list and adapter fully set up
        // and can change any setting made above.
        callback.onBMInitSmartRefreshLayout(this);
        callback.onBMInitSetting(middlewareRefresh, adapter);
    }

    public ADAPTER getAdapter() {
        return adapter;
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        if (callback != null) {
            callback.onLoadmore(refreshlayout);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        if (callback != null) {
            callback.onRefresh(refreshlayout);
        }
    }

    public RecyclerView getMiddlewareRefresh() {
        return middlewareRefresh;
    }
}
