/*
 * Interface declaring no endpoints for this module.
 */
package cn.com.daltator.lib_getui.mvp.model.api;

public interface Api {
}
