/*
 * Dagger component with fragment scope that injects NotificationFragment. Its builder binds the
 * fragment's view, a ScrollingRecyclerPageCallBack and a lifecycle owner, which NotificationModule
 * turns into a ScrollingRecyclerPageImpl, and takes AppComponent for app-wide objects. The scope
 * matches the FragmentScope on the module's provider, so one page object is shared per component.
 */
package cn.com.daltator.module_notice.di.component;

import android.arch.lifecycle.LifecycleOwner;

import cn.com.daltator.middleware.base.pageimpl.ScrollingCollection.ScrollingRecycler.ScrollingRecyclerPageCallBack;
import cn.com.daltator.module_notice.di.module.NotificationModule;
import cn.com.daltator.module_notice.mvp.contract.NotificationContract;
import cn.com.daltator.module_notice.mvp.ui.fragment.NotificationFragment;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(modules = NotificationModule.class, dependencies = AppComponent.class)
public interface NotificationComponent {

    void inject(NotificationFragment fragment);


    @Component.Builder
    interface Builder {
        /**
         * Bound directly, so requests for NotificationContract.View in this graph resolve to this
         * object.
         */
        @BindsInstance Builder view(NotificationContract.View view);

        @BindsInstance Builder pageCallBack(ScrollingRecyclerPageCallBack pageCallBack);

        @BindsInstance Builder lifecycleOwner(LifecycleOwner lifecycleOwner);

        /**
         * Supplies the dependency component, not a bound instance.
         */
        Builder appComponent(AppComponent appComponent);

        NotificationComponent build();
    }
}
