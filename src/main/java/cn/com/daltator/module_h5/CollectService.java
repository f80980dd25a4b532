/*
 * Retrofit service with one POST. It sends a RequestUpdateMessageCollection body to the
 * collection-update path and emits the ResultBase reply as an RxJava Observable.
 */
package cn.com.daltator.module_h5;

import cn.com.daltator.lib_blueplus.bean.RequestUpdateMessageCollection;
import cn.com.daltator.middleware.http.ResultBase;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface CollectService {
    @POST("bm-officeAuto-information-api/message/updateMessageCollection")
    Observable<ResultBase> updateMessageCollection(@Body RequestUpdateMessageCollection requestUpdateMessageCollection);
}
