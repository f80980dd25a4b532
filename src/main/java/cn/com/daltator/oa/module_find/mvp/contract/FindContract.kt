/*
 * Defines the view and model sides of the find screen. The view is also an LCEE view and a context
 * holder, and it exposes its scrolling recycler paging helper. The model returns one page of the
 * info list as an Observable.
 */
package cn.com.daltator.oa.module_find.mvp.contract

import cn.com.daltator.middleware.base.IContext
import cn.com.daltator.middleware.base.lcee.LceeView
import cn.com.daltator.middleware.base.pageimpl.ScrollingCollection.ScrollingRecycler.ScrollingRecyclerPageImpl
import cn.com.daltator.oa.module_find.mvp.model.entity.result.ResultQueryInfoList

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView

import io.reactivex.Observable

/**
 * FindFragment 的 View、Model 接口
 */

interface FindContract {


    //对应FindFragment
    interface View : IView, LceeView, IContext {
        fun getPageImpl(): ScrollingRecyclerPageImpl
    }

    //对应FindModel
    interface Model : IModel {
        /**
         * FindModel, the bound implementation, puts both numbers unchanged into a POST body.
         */
        fun queryInfoList(pageSize: Int, currentPage: Int): Observable<ResultQueryInfoList>
    }
}
