/*
 * Declares the activity-scoped Dagger graph that injects ChangeBasicInfoActivity, combining
 * ChangeBasicInfoModule with objects exposed by the app-wide AppComponent. A caller sets the view,
 * lifecycle owner, page callback and AppComponent on the Builder, calls build(), and then passes
 * the activity to inject.
 */
package cn.com.daltator.module_person.di.component;

import android.arch.lifecycle.LifecycleOwner;

import cn.com.daltator.middleware.base.pageimpl.DefaultCollection.Default.DefaultPageCallBack;
import cn.com.daltator.module_person.di.module.ChangeBasicInfoModule;
import cn.com.daltator.module_person.mvp.contract.ChangeBasicInfoContract;
import cn.com.daltator.module_person.mvp.ui.activity.ChangeBasicInfoActivity;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * <p>
 * Detail:修改基本信息Component
 */


@ActivityScope
@Component(modules = ChangeBasicInfoModule.class, dependencies = AppComponent.class)
public interface ChangeBasicInfoComponent {
    void inject(ChangeBasicInfoActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(ChangeBasicInfoContract.View view);

        @BindsInstance
        Builder lifecycleOwner(LifecycleOwner lifecycleOwner);

        @BindsInstance
        Builder pageCallBack(DefaultPageCallBack pageCallBack);

        /**
         * Not a bound instance: it supplies the dependency component whose exposed objects this
         * graph may draw on.
         */
        Builder appComponent(AppComponent appComponent);

        ChangeBasicInfoComponent build();
    }
}
