/*
 * Declares the activity-scoped Dagger graph for SettingActivity, built from SettingModule plus the
 * app-wide AppComponent. The Builder takes the view, lifecycle owner, page callback and
 * AppComponent, and the built component injects the activity.
 */
package cn.com.daltator.module_person.di.component;

import android.arch.lifecycle.LifecycleOwner;

import cn.com.daltator.middleware.base.pageimpl.DefaultCollection.Default.DefaultPageCallBack;
import cn.com.daltator.module_person.di.module.SettingModule;
import cn.com.daltator.module_person.mvp.contract.SettingContract;
import cn.com.daltator.module_person.mvp.ui.activity.SettingActivity;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = SettingModule.class, dependencies = AppComponent.class)
public interface SettingComponent {
    void inject(SettingActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(SettingContract.View view);

        @BindsInstance
        Builder lifecycleOwner(LifecycleOwner lifecycleOwner);

        @BindsInstance
        Builder pageCallBack(DefaultPageCallBack pageCallBack);

        /**
         * Plain setter for the dependency component, not a bound instance; Dagger requires it
         * before build() succeeds.
         */
        Builder appComponent(AppComponent appComponent);

        SettingComponent build();
    }
}
