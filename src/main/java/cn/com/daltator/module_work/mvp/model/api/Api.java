/*
 * Declares an empty interface in the api package.
 */
package cn.com.daltator.module_work.mvp.model.api;

public interface Api {
}
