/*
 * Empty marker type returned by IPage.getCallback. It declares no methods.
 */
package cn.com.daltator.middleware.base;

public interface IPageCallBack {
}
