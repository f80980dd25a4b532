/*
 * A module with one binding, which maps ChangePasswordContract.Model to ChangePasswordModel.
 */
package cn.com.daltator.module_person.di.module;

import cn.com.daltator.module_person.mvp.contract.ChangePasswordContract;
import cn.com.daltator.module_person.mvp.model.ChangePasswordModel;

import dagger.Binds;

@dagger.Module
public abstract class ChangePasswordModule {

    /**
     * No body is needed; any request for the contract type gets ChangePasswordModel.
     */
    @Binds
    abstract ChangePasswordContract.Model bindChangePasswordModel(ChangePasswordModel model);
}
