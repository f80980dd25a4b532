/*
 * Activity-scoped model that submits a password reset: it hashes the plain new password, packs it
 * with the account, phone and verification code into RequestResetPassword, and sends it through
 * AccountService.
 */
package cn.com.daltator.module_person.mvp.model

import cn.com.daltator.middleware.http.ResultBase
import cn.com.daltator.module_person.mvp.contract.ResetPwdContract
import cn.com.daltator.module_person.mvp.model.api.service.AccountService
import cn.com.daltator.module_person.mvp.model.entity.request.RequestResetPassword

import com.daltator.lib_sdk.utils.LibMD5Util
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel

import io.reactivex.Observable

import javax.inject.Inject

@ActivityScope
class ResetPwdModel @Inject
constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), ResetPwdContract.Model {
    override fun resetPassword(account:String,phone:String,verifyCode:String,pwd:String): Observable<ResultBase> {
       // the new password is sent as a lowercase MD5 digest
       val realPwd= LibMD5Util.getMessageDigest(pwd.toByteArray()).toLowerCase()
        // The order is account, phone, code, then the hashed password; the plain pwd is never
        // placed in the request.
        val request=RequestResetPassword(account,phone,verifyCode,realPwd)
        return mRepositoryManager.obtainRetrofitService(AccountService::class.java).resetPassword(request)
    }

}
