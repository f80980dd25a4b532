/*
 * Declares both sides of an about screen: the model adds nothing to IModel, while the view exposes
 * its activity, a default page helper and a permission requester.
 */
package cn.com.daltator.module_person.mvp.contract

import android.app.Activity

import cn.com.daltator.lib_blueplus.bean.Version
import cn.com.daltator.middleware.base.IContext
import cn.com.daltator.middleware.base.lcee.LceeView
import cn.com.daltator.middleware.base.pageimpl.DefaultCollection.Default.DefaultPageImpl

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.tbruyelle.rxpermissions2.RxPermissions

interface AboutContract {
    interface  Model : IModel {
    }
    interface View:IView,LceeView,IContext {
        val activity:Activity
        fun getPageImpl():DefaultPageImpl
        val rxPermissions:RxPermissions
        /**
         * Implementations must accept a null array, not only a filled one.
         */
        fun initVersion(version: Array<out Version>?)
    }
}
