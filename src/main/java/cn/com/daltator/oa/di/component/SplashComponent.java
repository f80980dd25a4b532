/*
 * Dagger component, scoped to an activity, that injects SplashActivity from SplashModule and the
 * parent AppComponent. The Builder binds the view, lifecycle owner and DefaultPageCallBack as
 * instances. SplashModule reads the bound view to build RxPermissions, so the view must be set
 * before build() together with the other inputs.
 */
package cn.com.daltator.oa.di.component;

import android.arch.lifecycle.LifecycleOwner;

import cn.com.daltator.middleware.base.pageimpl.DefaultCollection.Default.DefaultPageCallBack;
import cn.com.daltator.oa.di.module.SplashModule;
import cn.com.daltator.oa.mvp.contract.SplashContract;
import cn.com.daltator.oa.mvp.ui.activity.SplashActivity;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = SplashModule.class,dependencies = AppComponent.class)
public interface SplashComponent {

    void inject(SplashActivity activity);

    @Component.Builder
    interface Builder{

        //将SplashModule所需要的view（view层接口实现）构建
        @BindsInstance
        Builder view(SplashContract.View view);

        //将lifecycleOwner构建
        @BindsInstance
        Builder lifecycleOwner(LifecycleOwner lifecycleOwner);

        //将pageCallBack所需要的基础实现构建
        @BindsInstance
        Builder pageCallBack(DefaultPageCallBack pageCallBack);


        Builder appComponent(AppComponent appComponent);

        SplashComponent build();
    }
}
