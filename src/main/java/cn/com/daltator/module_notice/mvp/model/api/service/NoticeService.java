/*
 * Retrofit service for the notice module: each method POSTs its argument as the request body to a
 * relative path and returns an RxJava Observable of the parsed response. The collection update
 * returns bare ResultBase, so its callers can only test the shared success status.
 */
package cn.com.daltator.module_notice.mvp.model.api.service;

import cn.com.daltator.lib_blueplus.bean.RequestToken;
import cn.com.daltator.lib_blueplus.bean.RequestUpdateMessageCollection;
import cn.com.daltator.middleware.http.ResultBase;
import cn.com.daltator.module_notice.mvp.model.entity.request.RequestQueryMessageListBean;
import cn.com.daltator.module_notice.mvp.model.entity.request.RequestRemoveNoticeListBean;
import cn.com.daltator.module_notice.mvp.model.entity.result.ResultQueryMessageListBean;
import cn.com.daltator.module_notice.mvp.model.entity.result.ResultQueryNoticeListBean;
import cn.com.daltator.module_notice.mvp.model.entity.result.ResultRemoveNoticeListBean;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The same queryMessageList endpoint serves both the collection list and the title search; only
 * the body's fields decide which one.
 */
public interface NoticeService {

    //提醒中心首页
    @POST("bm-officeAuto-information-api/notice/queryNoticeList")
    Observable<ResultQueryNoticeListBean> queryNoticeList(@Body RequestToken body);

    //批量删除
    @POST("bm-officeAuto-information-api/notice/removeNoticeList")
    Observable<ResultRemoveNoticeListBean> removeNoticeList(@Body RequestRemoveNoticeListBean body);

    //查询全部事务通知或者我的收藏
    @POST("bm-officeAuto-information-api/message/queryMessageList")
    Observable<ResultQueryMessageListBean> queryMessageList(@Body RequestQueryMessageListBean body);

    //取消收藏
    @POST("bm-officeAuto-information-api/message/updateMessageCollection")
    Observable<ResultBase> updateMessageCollection(@Body RequestUpdateMessageCollection body);

}
