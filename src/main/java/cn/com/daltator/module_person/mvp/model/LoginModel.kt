/*
 * Activity-scoped model backing login. Both methods pass their already built request objects
 * straight to AccountService from the repository manager and return its Observable, so threading
 * and subscription are left to the caller. Gson and Application are field-injected but not read in
 * this class.
 */
package cn.com.daltator.module_person.mvp.model

import android.app.Application

import cn.com.daltator.lib_blueplus.bean.RequestBase
import cn.com.daltator.lib_blueplus.bean.ResultGetUserInfo
import cn.com.daltator.module_person.mvp.contract.LoginContract
import cn.com.daltator.module_person.mvp.model.api.service.AccountService
import cn.com.daltator.module_person.mvp.model.entity.request.RequestLogin
import cn.com.daltator.oa.api.model.ResultLogin

import com.google.gson.Gson
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel

import io.reactivex.Observable

import javax.inject.Inject

@ActivityScope
class LoginModel @Inject
/**
 * The constructor keeps its own repositoryManager property, but the calls below go through
 * mRepositoryManager inherited from BaseModel.
 */
constructor(var repositoryManager: IRepositoryManager) : BaseModel(repositoryManager),LoginContract.Model{
    @Inject
    lateinit var mGson: Gson

    @Inject
    lateinit var mApplication: Application

    override fun login(rl: RequestLogin): Observable<ResultLogin> {
        return mRepositoryManager.obtainRetrofitService(AccountService::class.java).login(rl)
    }

    override fun getUserInfo(rb: RequestBase): Observable<ResultGetUserInfo> {
        return mRepositoryManager.obtainRetrofitService(AccountService::class.java).getUserInfo(rb)
    }

    // Only defers to BaseModel's teardown; nothing extra is released here.
    override fun onDestroy() {
        super.onDestroy()
    }
}
