/*
 * Dagger module for the main OA screen. It builds one LazyPagerDrawerTabPageImpl per activity
 * scope from the bound lifecycle owner and page callback, and binds OAMainModel as the screen's
 * Model.
 */
package cn.com.daltator.oa.di.module;

import android.arch.lifecycle.LifecycleOwner;

import cn.com.daltator.middleware.base.pageimpl.DrawerCollection.LazyPagerDrawerTab.LazyPagerDrawerTabPageCallBack;
import cn.com.daltator.middleware.base.pageimpl.DrawerCollection.LazyPagerDrawerTab.LazyPagerDrawerTabPageImpl;
import cn.com.daltator.oa.mvp.contract.OAMainContract;
import cn.com.daltator.oa.mvp.model.OAMainModel;

import com.jess.arms.di.scope.ActivityScope;

import dagger.Binds;
import dagger.Provides;

@dagger.Module
public abstract class OAMainModule {

    @ActivityScope
    @Provides
    static LazyPagerDrawerTabPageImpl providePageImpl(LifecycleOwner lifecycleOwner, LazyPagerDrawerTabPageCallBack callBack) {
        // With @ActivityScope, one instance is shared by every injection within a single
        // component.
        return new LazyPagerDrawerTabPageImpl(lifecycleOwner,callBack);
    }

    @Binds
    abstract OAMainContract.Model bindOAMainModel(OAMainModel model);

}
