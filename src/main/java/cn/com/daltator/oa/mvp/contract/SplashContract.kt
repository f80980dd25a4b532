/*
 * Sets what a splash view must offer its presenter: progress dialog setup, an RxPermissions
 * instance, its Activity and ActivityManager, and video playback from a URI string. The model adds
 * nothing to IModel.
 */
package cn.com.daltator.oa.mvp.contract

import android.app.Activity
import android.app.ActivityManager

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.tbruyelle.rxpermissions2.RxPermissions

/**
 * ================================================
 * 展示 [IModel] 和 [IView] 的抽象类方便统一管理
 * ================================================
 */
interface SplashContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View : IView {
        //初始化进度条
        fun initProgressDialog()
        //权限的初始换
        val rxPermissions: RxPermissions
        val activity: Activity
        val activityManager: ActivityManager
        /**
         * The URI arrives as a plain string, and turning it into something playable is left to the
         * implementation.
         */
        fun videoPlay(uri: String)
    }

    //必须继承IModel,提供BaseModel所需参数
    interface Model : IModel {
    }
}
