/*
 * Commands a page uses to display one of its four states.
 */
package cn.com.daltator.middleware.base.lcee;

public interface LceeView {

    void showLoadingView(boolean isListMode);

    void showContentView();

    void showEmptyView();

    void showErrorView();
}
