/*
 * Supplies SettingContract's dependencies: the Model binding and an RxPermissions tied to the
 * activity returned by SettingContract.View.
 */
package cn.com.daltator.module_person.di.module;

import android.support.v4.app.FragmentActivity;

import cn.com.daltator.module_person.mvp.contract.SettingContract;
import cn.com.daltator.module_person.mvp.model.SettingModel;

import com.jess.arms.di.scope.ActivityScope;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.Binds;
import dagger.Provides;

/**
 * ================================================
 * Module 构建 {@link SettingContract.Model}, 将 {@link SettingModel} 提供给 {@link SettingContract.Model}
 * ================================================
 */
@dagger.Module
public abstract class SettingModule {

    @Binds
    abstract SettingContract.Model bindSettingModel(SettingModel model);

    @ActivityScope
    @Provides
    static RxPermissions provideRxPermissions(SettingContract.View view) {
        // getActivity() must return a FragmentActivity; any other Activity makes this cast throw
        // ClassCastException.
        return new RxPermissions((FragmentActivity) view.getActivity());
    }
}
