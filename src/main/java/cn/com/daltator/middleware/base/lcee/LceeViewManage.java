/*
 * Holds a page's four state views and forwards each show request to an animator, which defaults to
 * the shared DefaultLceeAnimator. initLceView must run before the other calls; until then every
 * show call and the error click listener are silently ignored.
 */
package cn.com.daltator.middleware.base.lcee;

import android.view.View;

import javax.inject.Inject;

public class LceeViewManage implements LceeView {

    private View loadingView;
    private View contentView;
    private View emptyView;
    private View errorView;

    private ILceeAnimator lceAnimator;

    @Inject
    public LceeViewManage() {
    }

    public void initLceView(View loadingView, View contentView, View emptyView, View errorView) {
        this.loadingView = loadingView;
        this.contentView = contentView;
        this.emptyView = emptyView;
        this.errorView = errorView;
        // Every page starts in the content state; if the content view is not yet visible, this
        // runs the fade-in transition.
        showContentView();
    }

    public void setOnErrorViewClickListener(View.OnClickListener listener) {
        if (errorView != null) errorView.setOnClickListener(listener);
    }

    private ILceeAnimator getLceAnimator() {
        if (lceAnimator == null) {
            // This lazy default also brings back the shared animator if setLceAnimator was given
            // null.
            lceAnimator = DefaultLceeAnimator.getInstance();
        }
        return lceAnimator;
    }

    public void setLceAnimator(ILceeAnimator lceAnimator) {
        this.lceAnimator = lceAnimator;
    }

    @Override
    public void showLoadingView(boolean isListMode) {
        if (leeIsNull()) return;
        // In list mode the loading view is not shown at all and the current state stays as it is.
        if (!isListMode)
            getLceAnimator().showLoading(loadingView, contentView, emptyView, errorView);
    }

    @Override
    public void showContentView() {
        if (leeIsNull()) return;
        getLceAnimator().showContent(loadingView, contentView, emptyView, errorView);
    }

    @Override
    public void showEmptyView() {
        if (leeIsNull()) return;
        getLceAnimator().showEmpty(loadingView, contentView, emptyView, errorView);
    }

    @Override
    public void showErrorView() {
        if (leeIsNull()) return;
        getLceAnimator().showErrorView(loadingView, contentView, emptyView, errorView);
    }

    public boolean leeIsNull() {
        return loadingView == null || contentView == null || emptyView == null || errorView == null;
    }
}
