/*
 * Dagger component for the screen that sets up frequently used items. It injects
 * SetupFrequentlyActivity from SetupFrequentlyModule plus the bindings that AppComponent exports.
 * Bindings marked ActivityScope, such as the two grid layout managers, are created once per
 * component instance.
 */
package cn.com.daltator.module_work.di.component;

import android.arch.lifecycle.LifecycleOwner;

import cn.com.daltator.middleware.base.pageimpl.DefaultCollection.Recycler.RecyclerPageCallBack;
import cn.com.daltator.module_work.di.module.SetupFrequentlyModule;
import cn.com.daltator.module_work.mvp.contract.SetupFrequentlyContract;
import cn.com.daltator.module_work.mvp.ui.activity.SetupFrequentlyActivity;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = SetupFrequentlyModule.class, dependencies = AppComponent.class)
public interface SetupFrequentlyComponent {
    void inject(SetupFrequentlyActivity activity);

    /**
     * The view, lifecycle owner, page callback and AppComponent must all be supplied before
     * build(), or build() fails.
     */
    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder view(SetupFrequentlyContract.View view);

        @BindsInstance
        Builder lifecycleOwner(LifecycleOwner lifecycleOwner);

        @BindsInstance
        Builder pageCallBack(RecyclerPageCallBack pageCallBack);

        SetupFrequentlyComponent.Builder appComponent(AppComponent appComponent);

        SetupFrequentlyComponent build();
    }
}
