/*
 * Declares the Retrofit endpoints for menus. Each method POSTs its request bean as the body to a
 * path relative to the configured base URL and returns a cold RxJava Observable of the result
 * bean. The two models build the request beans and call these methods.
 */
package cn.com.daltator.module_work.mvp.model.api.service;

import cn.com.daltator.module_work.mvp.model.entity.request.RequestQueryMyMenusBean;
import cn.com.daltator.module_work.mvp.model.entity.request.RequestSaveMyUsualMenusBean;
import cn.com.daltator.module_work.mvp.model.entity.result.ResultQueryMyMenusBean;
import cn.com.daltator.module_work.mvp.model.entity.result.ResultSaveMyUsualMenusBean;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface WorkService {
    /**
     * 查询我的菜单
     */
    @POST("bm-officeAuto-admin-api/common/menu/queryMyMenus")
    Observable<ResultQueryMyMenusBean> queryMyMenus(@Body RequestQueryMyMenusBean requestQueryMyMenusBean);

    /**
     * 保存我的常用菜单
     */
    @POST("bm-officeAuto-admin-api/common/menu/saveMyUsualMenus")
    Observable<ResultSaveMyUsualMenusBean> saveMyUsualMenus(@Body RequestSaveMyUsualMenusBean requestSaveMyUsualMenusBean);
}
