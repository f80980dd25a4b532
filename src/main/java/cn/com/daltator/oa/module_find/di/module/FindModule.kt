/*
 * Binds FindContract.Model to FindModel, so the Find graph injects FindModel wherever that Model
 * type is requested.
 */
package cn.com.daltator.oa.module_find.di.module

import cn.com.daltator.oa.module_find.mvp.contract.FindContract
import cn.com.daltator.oa.module_find.mvp.model.FindModel

import dagger.Binds
import dagger.Module

/**
 * 绑定 FindContract.Model 的实现类
 */

@Module
abstract class FindModule {

    @Binds
    internal abstract fun bindFindModel(model: FindModel): FindContract.Model
}
