/*
 * Declares the Dagger graph that injects SlidingMenuFragment, scoped to the fragment rather than
 * an activity, from SlidingMenuModule and the app-wide AppComponent. It still needs the same four
 * Builder inputs as the activity graphs, including a LifecycleOwner, before build() and inject.
 */
package cn.com.daltator.module_person.di.component;

import android.arch.lifecycle.LifecycleOwner;

import cn.com.daltator.middleware.base.pageimpl.DefaultCollection.Default.DefaultPageCallBack;
import cn.com.daltator.module_person.di.module.SlidingMenuModule;
import cn.com.daltator.module_person.mvp.contract.SlidingMenuContract;
import cn.com.daltator.module_person.mvp.ui.fragment.SlidingMenuFragment;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * <p>
 * Detail:个人中心 侧边栏 目录 Component
 */

@FragmentScope
@Component(modules = SlidingMenuModule.class, dependencies = AppComponent.class)
public interface SlidingMenuComponent {
    void inject(SlidingMenuFragment fragment);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(SlidingMenuContract.View view);

        /**
         * Bound as an instance so graph objects that need a LifecycleOwner can receive the one
         * passed here.
         */
        @BindsInstance
        Builder lifecycleOwner(LifecycleOwner lifecycleOwner);

        @BindsInstance
        Builder pageCallBack(DefaultPageCallBack pageCallBack);

        Builder appComponent(AppComponent appComponent);

        SlidingMenuComponent build();
    }
}
