/*
 * Loading-indicator contract whose default methods do nothing, so implementers override only what
 * they need.
 */
package cn.com.daltator.middleware.base.dialog;

public interface IDialog {
    default void showLoading() {
    }

    default void hideLoading() {
    }
}
