/*
 * Binds ForgetPwdModel wherever ForgetPwdContract.Model is requested, so callers depend only on
 * the contract.
 */
package cn.com.daltator.module_person.di.module

import cn.com.daltator.module_person.mvp.contract.ForgetPwdContract
import cn.com.daltator.module_person.mvp.model.ForgetPwdModel

import dagger.Binds
import dagger.Module

@Module
abstract class ForgetPwdModule {
    @Binds
    internal abstract fun bindForgetPwdModel(model: ForgetPwdModel): ForgetPwdContract.Model
}
