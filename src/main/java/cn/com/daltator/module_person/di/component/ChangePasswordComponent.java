/*
 * Declares the activity-scoped Dagger graph for ChangePasswordActivity, joining
 * ChangePasswordModule with the app-wide AppComponent. All four Builder inputs must be given
 * before build(); the resulting component then fills the activity's injected fields through
 * inject.
 */
package cn.com.daltator.module_person.di.component;

import android.arch.lifecycle.LifecycleOwner;

import cn.com.daltator.middleware.base.pageimpl.DefaultCollection.Default.DefaultPageCallBack;
import cn.com.daltator.module_person.di.module.ChangePasswordModule;
import cn.com.daltator.module_person.mvp.contract.ChangePasswordContract;
import cn.com.daltator.module_person.mvp.ui.activity.ChangePasswordActivity;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = ChangePasswordModule.class, dependencies = AppComponent.class)
public interface ChangePasswordComponent {
    void inject(ChangePasswordActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(ChangePasswordContract.View view);

        @BindsInstance
        Builder lifecycleOwner(LifecycleOwner lifecycleOwner);

        @BindsInstance
        Builder pageCallBack(DefaultPageCallBack pageCallBack);

        Builder appComponent(AppComponent appComponent);

        ChangePasswordComponent build();
    }
}
