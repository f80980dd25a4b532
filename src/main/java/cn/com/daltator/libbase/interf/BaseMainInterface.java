/*
 * Adds an HTTP response handler factory to the wait-dialog control contract.
 */
package cn.com.daltator.libbase.interf;

import com.loopj.android.http.AsyncHttpResponseHandler;

public interface BaseMainInterface extends DialogControl {

    AsyncHttpResponseHandler getNewHandler(int method, Class<?> clazz);
}
