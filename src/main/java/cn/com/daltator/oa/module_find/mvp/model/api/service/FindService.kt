/*
 * Declares the info list endpoint: queryInfoList POSTs the request bean as the body and emits the
 * parsed ResultQueryInfoList.
 */
package cn.com.daltator.oa.module_find.mvp.model.api.service

import cn.com.daltator.oa.module_find.mvp.model.entity.request.RequestQueryInfoList
import cn.com.daltator.oa.module_find.mvp.model.entity.result.ResultQueryInfoList

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.POST

interface FindService {
    /**
     * There is no leading slash, so this path is resolved relative to the base URL.
     */
    @POST("bm-officeAuto-information-api/info/queryInfoList")
    fun queryInfoList(
            @Body bean: RequestQueryInfoList
    ): Observable<ResultQueryInfoList>
}
