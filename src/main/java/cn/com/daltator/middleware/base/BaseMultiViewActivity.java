/*
 * Base activity that builds a page from stub regions and passes every page hook to an injected
 * IPage delegate. initView gives the framework a fixed shell layout. initData fills the shell's
 * root stub with the page layout, then runs the before-init, view-init and data-init hooks in that
 * order. View init stubs seven regions, hands loading, content, empty and error to the
 * content-state manager, sets up the waiting dialog, then reports each region back. State switches
 * go to one injected manager and loading dialogs to another.
 */
package cn.com.daltator.middleware.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cn.com.daltator.middleware.R;
import cn.com.daltator.middleware.base.dialog.DialogManage;
import cn.com.daltator.middleware.base.lcee.LceeView;
import cn.com.daltator.middleware.base.lcee.LceeViewManage;
import cn.com.daltator.middleware.utils.StubViewUtil;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.mvp.IPresenter;
import com.jess.arms.mvp.IView;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import javax.inject.Inject;

/**
 * PI is the injected page delegate. Each IPage and Ilayout method here passes straight to it, so a
 * subclass can change a hook either by overriding it here or by supplying a different delegate.
 */
public abstract class BaseMultiViewActivity<PI extends IPage, P extends IPresenter>//
        extends BaseActivity<P> implements IPage, LceeView, IView, IDialog, IToolBar, ILcee, IStub {

    /**
     * Set by BaseMultiViewActivity_MembersInjector, together with the two managers below. Every
     * layout id and page hook reads this field.
     */
    @Inject
    protected PI pageImpl;
    @Inject
    protected LceeViewManage lceeViewManage;
    @Inject
    protected DialogManage dialogManage;

    /**
     * Final so the setup order stays fixed. The root stub is filled with getLayout(), then
     * onBMBeforeInitView runs, then onBMInitView on that filled root, then onBMInitData with the
     * saved state.
     */
    @Override
    public final void initData(@Nullable Bundle savedInstanceState) {
        // Searches the whole decor view for the root stub, so the shell layout returned by
        // initView must already be attached to the window.
        View rootView = stubView(getWindow().getDecorView(), R.id.middleware_activity_stub_root, getLayout());
        onBMBeforeInitView();
        onBMInitView(rootView);
        onBMInitData(savedInstanceState);
    }

    @Override
    public int getLayout() {
        return pageImpl.getLayout();
    }

    /**
     * Fixed shell layout. Subclasses choose their own page layout through getLayout, not here.
     */
    @Override
    public final int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.middleware_activity_multiview;
    }

    public View stubView(View rootView, int stubId, int layoutId) {
        return StubViewUtil.stubView(rootView, stubId, layoutId);
    }

    @Override
    public void onBMBeforeInitView() {
        pageImpl.onBMBeforeInitView();
    }

    /**
     * Marked CallSuper. An override that skips this leaves the regions unstubbed and the state
     * manager and dialog manager without views.
     */
    @CallSuper
    @Override
    public void onBMInitView(View rootView) {
        pageImpl.onBMInitView(rootView);
        // The delegate's onBMInitView runs first, and then all seven regions are stubbed before
        // any region callback runs.
        View loading = stubView(rootView, R.id.middleware_stub_loading, getLoadingLayout());
        View content = stubView(rootView, R.id.middleware_stub_content, getContentLayout());
        View empty = stubView(rootView, R.id.middleware_stub_empty, getEmptyLayout());
        View error = stubView(rootView, R.id.middleware_stub_error, getErrorLayout());
        View toolBar = stubView(rootView, R.id.middleware_stub_toolbar, getToolBarLayout());
        View head = stubView(rootView, R.id.middleware_stub_head, getHeadLayout());
        View foot = stubView(rootView, R.id.middleware_stub_foot, getFootLayout());
        // The animator is set before initLceView receives the four state views. Unless overridden,
        // getLceAnimator (from ILcee) and createWaitingDialog (from IDialog) both return null.
        lceeViewManage.setLceAnimator(getLceAnimator());
        lceeViewManage.initLceView(loading, content, empty, error);
        // The activity itself serves as the dialog's context.
        dialogManage.setDialog(this, createWaitingDialog());

        // The four state views are reported to the delegate first, then toolbar, head and foot.
        onBMInitLoading(loading);
        onBMInitContentView(content);
        onBMInitEmpty(empty);
        onBMInitError(error);

        onBMInitToolBar(toolBar);
        onBMInitHead(head);
        onBMInitFoot(foot);
    }

    @Override
    public void onBMInitLoading(View loading) {
        pageImpl.onBMInitLoading(loading);
    }

    @Override
    public void onBMInitContentView(View contentView) {
        pageImpl.onBMInitContentView(contentView);
    }

    @Override
    public void onBMInitEmpty(View emptyView) {
        pageImpl.onBMInitEmpty(emptyView);
    }

    @Override
    public void onBMInitError(View errorView) {
        pageImpl.onBMInitError(errorView);
    }

    @Override
    public void onBMInitToolBar(View customToolBar) {
        pageImpl.onBMInitToolBar(customToolBar);
    }

    @Override
    public void onBMInitHead(View headView) {
        pageImpl.onBMInitHead(headView);
    }

    @Override
    public void onBMInitFoot(View footView) {
        pageImpl.onBMInitFoot(footView);
    }

    @Override
    public void onBMInitData(@Nullable Bundle savedInstanceState) {
        pageImpl.onBMInitData(savedInstanceState);
    }

    @Override
    public int getLoadingLayout() {
        return pageImpl.getLoadingLayout();
    }

    @Override
    public int getContentLayout() {
        return pageImpl.getContentLayout();
    }

    @Override
    public int getEmptyLayout() {
        return pageImpl.getEmptyLayout();
    }

    @Override
    public int getErrorLayout() {
        return pageImpl.getErrorLayout();
    }

    @Override
    public int getToolBarLayout() {
        return pageImpl.getToolBarLayout();
    }

    @Override
    public int getHeadLayout() {
        return pageImpl.getHeadLayout();
    }

    @Override
    public int getFootLayout() {
        return pageImpl.getFootLayout();
    }

    /**
     * The four show*View calls switch content state through lceeViewManage, while showLoading and
     * hideLoading drive dialogManage.
     */
    @Override
    public void showLoadingView(boolean refresh) {
        lceeViewManage.showLoadingView(refresh);
    }

    @Override
    public void showContentView() {
        lceeViewManage.showContentView();
    }

    @Override
    public void showEmptyView() {
        lceeViewManage.showEmptyView();
    }

    @Override
    public void showErrorView() {
        lceeViewManage.showErrorView();
    }

    @Override
    public void showLoading() {
        dialogManage.showLoading();
    }

    @Override
    public void hideLoading() {
        dialogManage.hideLoading();
    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message throws here through Preconditions before it reaches ArmsUtils.
        // launchActivity does the same for a null intent.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }
}
