/*
 * Dagger module for the splash screen. It creates RxPermissions from the bound view's Activity and
 * binds SplashModel as the screen's Model.
 */
package cn.com.daltator.oa.di.module;

import android.support.v4.app.FragmentActivity;

import cn.com.daltator.oa.mvp.contract.SplashContract;
import cn.com.daltator.oa.mvp.model.SplashModel;

import com.jess.arms.di.scope.ActivityScope;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.Binds;
import dagger.Provides;

@dagger.Module
public abstract class SplashModule {

    @ActivityScope
    @Provides
    static RxPermissions provideRxPermissions(SplashContract.View view){
        // Assumes view.getActivity() is a FragmentActivity; any other Activity type throws
        // ClassCastException here.
        return new RxPermissions((FragmentActivity) view.getActivity());
    }

    @Binds
    abstract SplashContract.Model bindSplashModel(SplashModel model);

}
