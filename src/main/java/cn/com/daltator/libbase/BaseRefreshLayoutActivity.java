/*
 * Builds the standard refreshable activity page on one fixed layout. initPtr sets it up in a fixed
 * order: header, refresh header and footer, then default empty and error views, then the content
 * view. The header, refresh header and footer are inflated from ViewStubs only when a subclass
 * returns a non-zero layout id. The content view found in the layout is handed to the abstract
 * initRefreshViewEvent, so subclasses wire up the list there. The stored views are later reached
 * through the visibility setters and the empty/error getters.
 */
package cn.com.daltator.libbase;

import android.view.View;
import android.view.ViewStub;

import cn.com.daltator.libbase.view.AbnormalView;
import cn.com.daltator.libbase.view.DefaultListEmptyView;
import cn.com.daltator.libbase.view.DefaultListErrorView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class BaseRefreshLayoutActivity extends BaseRefreshActivity {

    /**
     * Set only when getHeaderLayoutId is non-zero and the stub was found; otherwise it stays null
     * and is passed as-is to BaseHelper.setViewVisibility.
     */
    private View header;
    private View refreshHeader;

    private View refreshView;
    private View emptyView;
    private View errorView;
    /**
     * Protected, unlike the other view fields, so subclasses can read the inflated footer
     * directly; null when no footer layout was given.
     */
    protected View footer;

    @Override
    protected int getLayoutId() {
        // The layout is looked up below by the ids vs_header, vs_refresh_header, vs_footer and
        // view_refresh, so a replacement layout must keep those ids for the matching parts to be
        // set up.
        return R.layout.activity_refresh_recycler_view;
    }

    @Override
    protected int getRefreshLayoutId() {
        return R.id.layout_refresh;
    }

    @Override
    protected void initPtr(SmartRefreshLayout ptr) {
        // Empty and error views are set before the content view, so by the time
        // initRefreshViewEvent runs, getEmptyView and getErrorView already return non-null views.
        initHeaderView();// 头
        initRefreshHeaderView();// 刷新头
        initFooterView();// 尾
        setEmptyView(null);//空页面
        setErrorView(null);//错误页面
        initRefreshView();//内容页面
    }

    /**
     * 头的初始化操作，一般不用修改
     */
    protected void initHeaderView() {
        // A value of 0 means no header: the stub is left uninflated and initHeaderViewEvent is not
        // called.
        int layoutResId = getHeaderLayoutId();
        if (layoutResId != 0) {
            View view = findViewById(R.id.vs_header);
            // Skips quietly when the layout has no such stub; an inflated ViewStub replaces itself
            // in the hierarchy, so the stub id is normally not found a second time.
            if (view != null) {
                ViewStub viewStub = ((ViewStub) view);
                viewStub.setLayoutResource(layoutResId);
                // inflate returns the root of the inflated layout, which is the view kept and
                // passed to the event hook.
                header = viewStub.inflate();
                initHeaderViewEvent(header);
            }
        }
    }

    /**
     * 刷新头部的初始化操作，一般不用修改
     */
    protected void initRefreshHeaderView() {
        int layoutResId = getRefreshHeaderLayoutId();
        if (layoutResId != 0) {
            View view = findViewById(R.id.vs_refresh_header);
            if (view != null) {
                ViewStub viewStub = ((ViewStub) view);
                viewStub.setLayoutResource(layoutResId);
                refreshHeader = viewStub.inflate();
                initRefreshHeaderViewEvent(refreshHeader);
            }
        }
    }

    /**
     * 内容页面的初始化操作
     */
    protected void initRefreshView() {
        // If the layout has no view_refresh view, initRefreshViewEvent is never called and the
        // subclass's content setup does not happen.
        refreshView = findViewById(R.id.view_refresh);
        if (refreshView != null) {
            initRefreshViewEvent(refreshView);
        }
    }

    /**
     * 空页面的初始化操作，可靠重载initEmptyViewEvent方法实现监听
     */
    protected void setEmptyView(View view) {
        // Passing null installs a new default empty view built with this activity as context; each
        // call replaces the previously stored view.
        if (view == null) {
            view = new DefaultListEmptyView(this);
        }
        this.emptyView = view;
        // Runs the event hook on whichever view was chosen, so overriding initEmptyViewEvent is
        // the way to attach listeners to a custom empty view.
        initEmptyViewEvent(view);
    }

    /**
     * 错误页面的初始化操作，可靠重载initErrorViewEvent方法实现监听
     */
    protected void setErrorView(View view) {
        if (view == null) {
            view = new DefaultListErrorView(this);
        }
        // Same pattern as the empty view: the stored view is replaced and its event hook is run.
        this.errorView = view;
        initErrorViewEvent(view);
    }

    /**
     * 尾部的初始化操作，一般不用修改
     */
    private void initFooterView() {
        // Same stub handling as the header, driven by getFooterLayoutId.
        int layoutResId = getFooterLayoutId();
        if (layoutResId != 0) {
            View view = findViewById(R.id.vs_footer);
            if (view != null) {
                ViewStub viewStub = ((ViewStub) view);
                viewStub.setLayoutResource(layoutResId);
                footer = viewStub.inflate();
                initFooterViewEvent(footer);
            }
        }
    }

    /**
     * 头控件的事件初始化
     */
    protected void initHeaderViewEvent(View header) {

    }

    /**
     * 刷新头控件的事件初始化
     */
    protected void initRefreshHeaderViewEvent(View refreshHeader) {

    }

    /**
     * 刷新控件的事件初始化
     */
    protected abstract void initRefreshViewEvent(View refreshView);

    /**
     * 空控件的事件初始化
     */
    protected void initEmptyViewEvent(View emptyView) {
        // Only the default empty view gets a retry action, and its main click reruns initData to
        // reload; a custom view gets no listener unless this method is overridden.
        if (emptyView instanceof DefaultListEmptyView)
            ((DefaultListEmptyView) emptyView).setMainClickCallback(new AbnormalView.MainClickCallback() {
                @Override
                public void mainClick() {
                    initData();
                }
            });

    }

    /**
     * 错误控件的事件初始化
     */
    protected void initErrorViewEvent(View errorView) {
        // Same retry wiring as the empty view: the default error view's main click calls initData.
        if (errorView instanceof DefaultListErrorView)
            ((DefaultListErrorView) errorView).setMainClickCallback(new AbnormalView.MainClickCallback() {
                @Override
                public void mainClick() {
                    initData();
                }
            });
    }

    /**
     * 尾控件的事件初始化
     */
    protected void initFooterViewEvent(View footer) {

    }

    /**
     * 设置头控件显示隐藏
     */
    protected final void setHeadViewVisibility(int visibility) {
        // Acts on the stored header, which is null when no header layout was inflated.
        BaseHelper.setViewVisibility(header, visibility);
    }

    /**
     * 设置刷新头控件显示隐藏
     */
    protected final void setRefreshHeadViewVisibility(int visibility) {
        BaseHelper.setViewVisibility(refreshHeader, visibility);
    }

    /**
     * 设置尾控件显示隐藏
     */
    protected final void setFooterViewVisibility(int visibility) {
        BaseHelper.setViewVisibility(footer, visibility);
    }

    /**
     * 获取空页面控件
     */
    protected View getEmptyView() {
        return emptyView;
    }

    /**
     * 获取错误页面控件
     */
    protected View getErrorView() {
        return errorView;
    }

    /**
     * 设置头部layout
     */
    protected int getHeaderLayoutId() {
        // Override with a layout id to inflate a header; the default 0 leaves the header stub
        // untouched.
        return 0;
    }

    /**
     * 设置刷新头部layout
     */
    protected int getRefreshHeaderLayoutId() {
        // Override with a layout id to inflate a refresh header above the content.
        return 0;
    }

    /**
     * 设置尾部layout
     */
    protected int getFooterLayoutId() {
        // Override with a layout id to inflate a footer below the content.
        return 0;
    }
}
