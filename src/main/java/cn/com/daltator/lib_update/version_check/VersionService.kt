/*
 * Retrofit interface: getLastVersion posts to a path resolved against the configured base URL,
 * while updateApp fetches a full URL given at call time.
 */
package cn.com.daltator.lib_update.version_check

import cn.com.daltator.lib_blueplus.bean.RequestGetVersionInfo
import cn.com.daltator.lib_blueplus.bean.ResultVersionInfo

import io.reactivex.Observable

import okhttp3.ResponseBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Streaming
import retrofit2.http.Url

interface VersionService {
    /**
     * 获取某平台最新版本
     */
    @POST("bm-officeAuto-admin-api/common/version/getLastVersion")
    fun getLastVersion(@Body request: RequestGetVersionInfo): Observable<ResultVersionInfo>

    @GET
    @Streaming
    fun updateApp(@Header("Range") range: String, @Url url: String): Observable<ResponseBody>
}
