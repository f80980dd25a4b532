/*
 * Retrofit endpoint for the portal scan. It posts a RequestPortalScan as the request body to a
 * fixed relative path and emits one ResultPortalScan through an RxJava Observable.
 */
package cn.com.daltator.module_scan.mvp.model.api.service;

import cn.com.daltator.module_person.mvp.model.entity.request.RequestPortalScan;
import cn.com.daltator.module_scan.mvp.model.api.entity.result.ResultPortalScan;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface PortalScanService {

    /**
     * 扫描
     */
    @POST("bm-officeAuto-admin-api/common/scan/portalScan")
    Observable<ResultPortalScan> portalScan(@Body RequestPortalScan request);
}
