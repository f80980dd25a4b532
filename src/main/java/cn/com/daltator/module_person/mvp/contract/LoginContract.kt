/*
 * Declares the login exchange: the model sends a RequestLogin and fetches user details with a
 * RequestBase, each returned as an Observable, while the view can toggle its login control through
 * disableLogin.
 */
package cn.com.daltator.module_person.mvp.contract

import android.app.Activity

import cn.com.daltator.lib_blueplus.bean.RequestBase
import cn.com.daltator.lib_blueplus.bean.ResultGetUserInfo
import cn.com.daltator.middleware.base.lcee.LceeView
import cn.com.daltator.module_person.mvp.model.entity.request.RequestLogin
import cn.com.daltator.oa.api.model.ResultLogin

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView

import io.reactivex.Observable

interface LoginContract {
    interface View:IView,LceeView{
        val activity:Activity
        fun disableLogin(flag:Boolean)
    }
    interface Model:IModel {
        fun login(rl:RequestLogin):Observable<ResultLogin>
        fun getUserInfo(rb:RequestBase):Observable<ResultGetUserInfo>
    }
}
