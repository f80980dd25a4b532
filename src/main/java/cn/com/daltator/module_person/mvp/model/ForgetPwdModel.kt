/*
 * Activity-scoped model that turns the forgot-password steps into network calls. Each method wraps
 * its arguments in a request object, passes it to the AccountService obtained from the repository
 * manager, and returns that Observable to the caller unchanged. The two calls are independent
 * here; any ordering between requesting and checking a code is left to the caller.
 */
package cn.com.daltator.module_person.mvp.model

import android.app.Application

import cn.com.daltator.middleware.http.ResultBase
import cn.com.daltator.module_person.mvp.contract.ForgetPwdContract
import cn.com.daltator.module_person.mvp.model.api.service.AccountService
import cn.com.daltator.module_person.mvp.model.entity.request.RequestCheckVerifyCode
import cn.com.daltator.module_person.mvp.model.entity.request.RequestGetVerifyCode
import cn.com.daltator.module_person.mvp.model.entity.result.ResultCheckVerifyCode

import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel

import io.reactivex.Observable

import javax.inject.Inject

@ActivityScope
class ForgetPwdModel @Inject
constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), ForgetPwdContract.Model {
    @Inject
    lateinit var mApplication: Application

    override fun getVerifyCode(account:String,mobileNo:String):Observable<ResultBase> {
      // A service is fetched from the repository manager on every call; the account and mobile
      // number go into RequestGetVerifyCode in that order.
      return  mRepositoryManager.obtainRetrofitService(AccountService::class.java).getVerifyCode(RequestGetVerifyCode(account,mobileNo))
    }

    override fun checkVerifyCode(account: String, mobileNo: String, verifyCode: String): Observable<ResultCheckVerifyCode> {
        // Sends the same account and mobile number fields as getVerifyCode, plus the code the user
        // typed.
        return mRepositoryManager.obtainRetrofitService(AccountService::class.java).checkVerifyCode(RequestCheckVerifyCode(account,mobileNo,verifyCode))
    }

    // Only defers to BaseModel's teardown; nothing extra is released here.
    override fun onDestroy() {
        super.onDestroy()
    }

}
