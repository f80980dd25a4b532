/*
 * Fetches one page of the info list for the find screen. queryInfoList wraps the page size and
 * page number in a request bean and asks the repository manager for FindService. It then returns
 * that service's Observable without subscribing, so threading and error handling are left to the
 * caller. The class keeps no state of its own.
 */
package cn.com.daltator.oa.module_find.mvp.model

import cn.com.daltator.oa.module_find.mvp.contract.FindContract
import cn.com.daltator.oa.module_find.mvp.model.api.service.FindService
import cn.com.daltator.oa.module_find.mvp.model.entity.request.RequestQueryInfoList
import cn.com.daltator.oa.module_find.mvp.model.entity.result.ResultQueryInfoList

import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel

import io.reactivex.Observable

import javax.inject.Inject

/**
 * FindModel 的 Model 实现类
 */

@FragmentScope
class FindModel
@Inject constructor(repositoryManager: IRepositoryManager)
    : BaseModel(repositoryManager)
        , FindContract.Model {


    override fun queryInfoList(pageSize: Int, currentPage: Int): Observable<ResultQueryInfoList> {
        val reqBean = RequestQueryInfoList(pageSize, currentPage)
        // The service is obtained on every call rather than held in a field.
        val service = mRepositoryManager.obtainRetrofitService(FindService::class.java)
        // Retrofit sends the request only when the returned Observable is subscribed.
        return service.queryInfoList(reqBean)
    }
}
