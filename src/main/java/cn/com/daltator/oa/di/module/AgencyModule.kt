/*
 * Binds AgencyContract.Model to AgencyModel, so any request for that Model type receives an
 * AgencyModel.
 */
package cn.com.daltator.oa.di.module

import cn.com.daltator.oa.mvp.contract.AgencyContract
import cn.com.daltator.oa.mvp.model.AgencyModel

import dagger.Binds
import dagger.Module

/**
 * 绑定 AgencyContract.Model 的实现类
 */

@Module
abstract class AgencyModule {

    @Binds
    internal abstract fun bindAgencyFragmentModel(model: AgencyModel): AgencyContract.Model
}
