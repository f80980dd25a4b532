/*
 * Declares an interface with no members, so implementing it adds no methods.
 */
package cn.com.daltator.lib_blueplus.mvp.model.api;

public interface Api {

}
