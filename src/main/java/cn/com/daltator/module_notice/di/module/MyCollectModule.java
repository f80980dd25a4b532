/*
 * Dagger module for the collect screen: it binds MyCollectContract.Model to MyCollectModel and
 * builds the RecyclerPageImpl from the lifecycle owner and page callback bound in
 * MyCollectComponent's builder.
 */
package cn.com.daltator.module_notice.di.module;

import android.arch.lifecycle.LifecycleOwner;

import cn.com.daltator.middleware.base.pageimpl.DefaultCollection.Recycler.RecyclerPageCallBack;
import cn.com.daltator.middleware.base.pageimpl.DefaultCollection.Recycler.RecyclerPageImpl;
import cn.com.daltator.module_notice.mvp.contract.MyCollectContract;
import cn.com.daltator.module_notice.mvp.model.MyCollectModel;

import com.jess.arms.di.scope.ActivityScope;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

@Module
public abstract class MyCollectModule {


    /**
     * Binds needs no body; requests for the contract type are served by the MyCollectModel
     * binding.
     */
    @Binds
    abstract MyCollectContract.Model bindMyCollectModel(MyCollectModel model);

    /**
     * ActivityScope means one page object per component, shared by every place that injects it.
     */
    @ActivityScope
    @Provides
    static RecyclerPageImpl providePageImpl(LifecycleOwner owner, RecyclerPageCallBack callBack) {
        return new RecyclerPageImpl(owner, callBack);
    }
}
