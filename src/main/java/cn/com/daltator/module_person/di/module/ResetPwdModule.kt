/*
 * Lets Dagger supply ResetPwdModel for every ResetPwdContract.Model request, so callers see only
 * the contract.
 */
package cn.com.daltator.module_person.di.module

import cn.com.daltator.module_person.mvp.contract.ResetPwdContract
import cn.com.daltator.module_person.mvp.model.ResetPwdModel

import dagger.Binds
import dagger.Module

@Module
abstract class ResetPwdModule{
    @Binds
    internal abstract fun bindResetPwdModel(model:ResetPwdModel):ResetPwdContract.Model
}
