/*
 * A module with one binding, which maps ChangeBasicInfoContract.Model to ChangeBasicInfoModel.
 */
package cn.com.daltator.module_person.di.module;

import cn.com.daltator.module_person.mvp.contract.ChangeBasicInfoContract;
import cn.com.daltator.module_person.mvp.model.ChangeBasicInfoModel;

import dagger.Binds;

@dagger.Module
public abstract class ChangeBasicInfoModule {

    /**
     * No body is needed; Dagger supplies the model wherever the contract type is injected.
     */
    @Binds
    abstract ChangeBasicInfoContract.Model bindChangeBasicInfoModel(ChangeBasicInfoModel model);
}
