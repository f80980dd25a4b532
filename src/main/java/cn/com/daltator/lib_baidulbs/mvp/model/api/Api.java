/*
 * An empty interface that declares no methods or constants.
 */
package cn.com.daltator.lib_baidulbs.mvp.model.api;

public interface Api {
}
