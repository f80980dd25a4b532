/*
 * Declares an empty interface with no methods or constants.
 */
package cn.com.daltator.oa.module_find.mvp.model.api;

public interface Api {
}
