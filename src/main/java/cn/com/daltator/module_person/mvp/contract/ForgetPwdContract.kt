/*
 * Declares the forgot-password exchange: the model requests a verification code for an account and
 * mobile number, then checks the entered code. The view shows a message, can disable its next and
 * verify controls, and performNext receives all three values.
 */
package cn.com.daltator.module_person.mvp.contract

import android.app.Activity

import cn.com.daltator.middleware.base.lcee.LceeView
import cn.com.daltator.middleware.http.ResultBase
import cn.com.daltator.module_person.mvp.model.entity.result.ResultCheckVerifyCode

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView

import io.reactivex.Observable

interface ForgetPwdContract {
    interface View:IView,LceeView {
        val activity:Activity
        fun setVerifyMsg(msg:String)
        fun disableNext(flag:Boolean)
        fun disableVerify(flag:Boolean)
        fun performNext(account:String,mobileNo:String,verifyCode:String)
    }

    interface Model:IModel {
        fun  getVerifyCode(account:String,mobileNo:String):Observable<ResultBase>
        fun checkVerifyCode(account:String,mobileNo:String,verifyCode:String): Observable<ResultCheckVerifyCode>
    }
}
