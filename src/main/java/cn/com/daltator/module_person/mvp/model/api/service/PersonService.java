package cn.com.daltator.module_person.mvp.model.api.service;

import cn.com.daltator.lib_blueplus.bean.RequestToken;
import cn.com.daltator.module_person.mvp.model.entity.request.RequestModifyPasswordBean;
import cn.com.daltator.module_person.mvp.model.entity.request.RequestSendVerifyCodeByOA;
import cn.com.daltator.module_person.mvp.model.entity.request.RequestUpdateUserInfoBean;
import cn.com.daltator.module_person.mvp.model.entity.result.ResultModifyPasswordBean;
import cn.com.daltator.module_person.mvp.model.entity.result.ResultQueryUserInfoBean;
import cn.com.daltator.module_person.mvp.model.entity.result.ResultSendVerifyCodeByOA;
import cn.com.daltator.module_person.mvp.model.entity.result.ResultUpdateUserInfoBean;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * OA user profile services of the drawer screens.
 */
public interface PersonService {

    /** The signed-in user's profile. */
    @POST("bm-officeAuto-admin-api/common/user/queryUserInfo")
    Observable<ResultQueryUserInfoBean> queryUserInfo(@Body RequestToken request);

    /** Change the password (old and new as lowercase MD5). */
    @POST("bm-officeAuto-admin-api/common/user/modifyPassword")
    Observable<ResultModifyPasswordBean> modifyPassword(@Body RequestModifyPasswordBean request);

    /** Send a verify code to a new mobile number. */
    @POST("bm-officeAuto-admin-api/common/user/sendVerifyCodeByOA")
    Observable<ResultSendVerifyCodeByOA> sendVerifyCodeByOA(@Body RequestSendVerifyCodeByOA request);

    /** Save mobile, extension and seat. */
    @POST("bm-officeAuto-admin-api/common/user/updateUserInfo")
    Observable<ResultUpdateUserInfoBean> updateUserInfo(@Body RequestUpdateUserInfoBean request);
}
