/*
 * Lets Dagger satisfy any LoginContract.Model dependency with LoginModel, so callers see only the
 * contract.
 */
package cn.com.daltator.module_person.di.module

import cn.com.daltator.module_person.mvp.contract.LoginContract
import cn.com.daltator.module_person.mvp.model.LoginModel

import dagger.Binds
import dagger.Module

@Module
abstract class LoginModule {
    @Binds
    internal abstract fun bindLoginModel(model: LoginModel): LoginContract.Model
}
