/*
 * Dagger component for the work fragment. It injects WorkFragment from WorkModule and
 * AppComponent, and bindings marked FragmentScope, such as the page implementation and the layout
 * manager, are created once per component instance.
 */
package cn.com.daltator.module_work.di.component;

import android.arch.lifecycle.LifecycleOwner;

import cn.com.daltator.middleware.base.pageimpl.ScrollingCollection.ScrollingRecycler.ScrollingRecyclerPageCallBack;
import cn.com.daltator.module_work.di.module.WorkModule;
import cn.com.daltator.module_work.mvp.contract.WorkContract;
import cn.com.daltator.module_work.mvp.ui.fragment.WorkFragment;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(modules = WorkModule.class, dependencies = AppComponent.class)
public interface WorkComponent {
    void inject(WorkFragment fragment);

    /**
     * All four setters must be called before build(). The bound view, owner and callback are the
     * inputs WorkModule uses to build its layout manager and page implementation.
     */
    @Component.Builder
    interface Builder {

        @BindsInstance
        WorkComponent.Builder view(WorkContract.View view);

        @BindsInstance
        Builder lifecycleOwner(LifecycleOwner lifecycleOwner);

        @BindsInstance
        Builder pageCallBack(ScrollingRecyclerPageCallBack pageCallBack);

        WorkComponent.Builder appComponent(AppComponent appComponent);

        WorkComponent build();
    }
}
