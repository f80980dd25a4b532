/*
 * Binds TransitContract.Model to TransitModel, so Dagger hands out a TransitModel wherever that
 * Model type is injected.
 */
package cn.com.daltator.oa.di.module

import cn.com.daltator.oa.mvp.contract.TransitContract
import cn.com.daltator.oa.mvp.model.TransitModel

import dagger.Binds
import dagger.Module

/**
 * 绑定 TransitContract.Model 的实现类
 */

@Module
abstract class TransitModule {

    @Binds
    internal abstract fun bindAgencyModel(model: TransitModel): TransitContract.Model
}
