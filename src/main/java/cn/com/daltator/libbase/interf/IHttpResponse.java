/*
 * Per-request HTTP result callbacks; each carries an int type, so one receiver can serve several
 * requests and tell them apart.
 */
package cn.com.daltator.libbase.interf;

import bluemoon.com.cn.libasynchttp.ResultBase;

public interface IHttpResponse {

    void onErrorResponse(int type, ResultBase resultBase);

    void onFailureResponse(int type, Throwable error);

    void onFinishResponse(int type);

    void onSuccessResponse(int type, String rspResult, ResultBase baseData);

    void onSuccessException(int type, Throwable e);
}
