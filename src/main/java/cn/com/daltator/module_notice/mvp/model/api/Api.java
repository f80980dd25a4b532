/*
 * Empty interface: it declares no methods or constants, so it defines nothing callable.
 */
package cn.com.daltator.module_notice.mvp.model.api;

public interface Api {
}
