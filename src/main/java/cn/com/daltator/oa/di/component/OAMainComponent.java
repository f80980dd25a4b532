/*
 * Dagger component, scoped to an activity, that injects OAMainActivity using OAMainModule plus
 * whatever AppComponent exposes. The Builder binds the view, lifecycle owner and page callback as
 * instances, and OAMainModule combines the lifecycle owner and callback into a
 * LazyPagerDrawerTabPageImpl. Every builder input must be set before build().
 */
package cn.com.daltator.oa.di.component;

import android.arch.lifecycle.LifecycleOwner;

import cn.com.daltator.middleware.base.pageimpl.DrawerCollection.LazyPagerDrawerTab.LazyPagerDrawerTabPageCallBack;
import cn.com.daltator.oa.di.module.OAMainModule;
import cn.com.daltator.oa.mvp.contract.OAMainContract;
import cn.com.daltator.oa.mvp.ui.activity.OAMainActivity;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = OAMainModule.class,dependencies = AppComponent.class)
public interface OAMainComponent {

    void inject(OAMainActivity activity);

    @Component.Builder
    interface Builder{

        //将OAMainModule所需要的view（view层接口实现）构建
        @BindsInstance
        Builder view(OAMainContract.View view);

        //将lifecycleOwner构建
        @BindsInstance
        Builder lifecycleOwner(LifecycleOwner lifecycleOwner);

        //将pageCallBack所需要的基础实现构建
        @BindsInstance
        Builder pageCallBack(LazyPagerDrawerTabPageCallBack pageCallBack);

        /**
         * AppComponent is a component dependency rather than a bound instance, so only its
         * provision methods are visible to this graph.
         */
        Builder appComponent(AppComponent appComponent);

        OAMainComponent build();
    }
}
