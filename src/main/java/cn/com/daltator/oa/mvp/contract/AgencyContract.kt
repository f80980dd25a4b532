/*
 * Pairs the view and model interfaces for the Agency MVP classes. A view must be an IView, an
 * LceeView and an IContext, and must hand out its DefaultPageImpl; the model adds nothing to
 * IModel.
 */
package cn.com.daltator.oa.mvp.contract

import cn.com.daltator.middleware.base.IContext
import cn.com.daltator.middleware.base.lcee.LceeView
import cn.com.daltator.middleware.base.pageimpl.DefaultCollection.Default.DefaultPageImpl

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView

/**
 * ================================================
 * 展示 [IModel] 和 [IView] 的抽象类方便统一管理
 * ================================================
 */
interface AgencyContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View : IView, LceeView, IContext {
        fun getPageImpl(): DefaultPageImpl
    }

    //必须继承IModel,提供BaseModel所需参数
    interface Model : IModel {
    }
}
