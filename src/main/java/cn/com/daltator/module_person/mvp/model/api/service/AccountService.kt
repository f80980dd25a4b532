package cn.com.daltator.module_person.mvp.model.api.service

import cn.com.daltator.lib_blueplus.bean.RequestBase
import cn.com.daltator.lib_blueplus.bean.RequestToken
import cn.com.daltator.lib_blueplus.bean.ResultGetUserInfo
import cn.com.daltator.middleware.http.ResultBase
import cn.com.daltator.module_person.mvp.model.entity.request.RequestCheckVerifyCode
import cn.com.daltator.module_person.mvp.model.entity.request.RequestGetVerifyCode
import cn.com.daltator.module_person.mvp.model.entity.request.RequestLogin
import cn.com.daltator.module_person.mvp.model.entity.request.RequestResetPassword
import cn.com.daltator.module_person.mvp.model.entity.result.ResultCheckVerifyCode
import cn.com.daltator.oa.api.model.ResultLogin
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * OA 用户登录的服务地址
 */
interface AccountService {

    /**
     * 登录
     */
    @POST("bm-officeAuto-admin-api/common/user/login")
    fun login(@Body request: RequestLogin): Observable<ResultLogin>

    /**
     *  获取用户信息
     */
    @POST("bm-officeAuto-admin-api/common/user/queryUserInfo")
    fun getUserInfo(@Body request: RequestBase): Observable<ResultGetUserInfo>

    /**
     *  退出
     */
    @POST("bm-officeAuto-admin-api/common/user/logout")
    fun logout(@Body request: RequestToken): Observable<ResultBase>


    /**
     * 获取验证码
     */
    @POST("bm-officeAuto-admin-api/common/user/sendVerifyCode")
    fun getVerifyCode(@Body request: RequestGetVerifyCode): Observable<ResultBase>

    /**
     * 校验验证码
     */
    @POST("bm-officeAuto-admin-api/common/user/checkVerifyCode")
    fun checkVerifyCode(@Body request: RequestCheckVerifyCode): Observable<ResultCheckVerifyCode>

    /**
     * 重置密码
     */
    @POST("bm-officeAuto-admin-api/common/user/resetPassword")
    fun resetPassword(@Body request: RequestResetPassword): Observable<ResultBase>

}
