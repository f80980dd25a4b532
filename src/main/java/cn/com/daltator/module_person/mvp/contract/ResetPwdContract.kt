/*
 * Declares the password reset step: the model submits account, phone, verification code and new
 * password, while the view can disable confirm and receives the account through finishReset.
 */
package cn.com.daltator.module_person.mvp.contract

import android.app.Activity

import cn.com.daltator.middleware.base.lcee.LceeView
import cn.com.daltator.middleware.http.ResultBase

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView

import io.reactivex.Observable

interface ResetPwdContract {
    interface View:IView,LceeView {
        val activity:Activity
        fun disableConfirm(flag:Boolean)
        fun finishReset(account:String)
    }
    interface Model:IModel{
        fun resetPassword(account:String,phone:String,verifyCode:String,pwd:String): Observable<ResultBase>
    }
}
