/*
 * A module with one binding, which maps SlidingMenuContract.Model to SlidingMenuModel.
 */
package cn.com.daltator.module_person.di.module;

import cn.com.daltator.module_person.mvp.contract.SlidingMenuContract;
import cn.com.daltator.module_person.mvp.model.SlidingMenuModel;

import dagger.Binds;

@dagger.Module
public abstract class SlidingMenuModule {

    /**
     * No body is needed; the contract's Model type resolves to SlidingMenuModel.
     */
    @Binds
    abstract SlidingMenuContract.Model bindSlidingMenuModel(SlidingMenuModel model);

}
