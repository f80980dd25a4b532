/*
 * Strategy for moving among loading, content, empty and error views; each method receives all four
 * views, so implementations need not store them.
 */
package cn.com.daltator.middleware.base.lcee;

import android.view.View;

public interface ILceeAnimator {
    void showLoading(View loadingView, View contentView, View emptyView, View errorView);

    void showEmpty(View loadingView, View contentView, View emptyView, View errorView);

    void showErrorView(View loadingView, View contentView, View emptyView, View errorView);

    void showContent(View loadingView, View contentView, View emptyView, View errorView);
}
