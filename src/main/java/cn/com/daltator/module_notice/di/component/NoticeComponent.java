/*
 * Dagger component, scoped to one activity, that injects NoticeSearchActivity. The builder binds
 * the activity's view, a ScrollingRecyclerPageCallBack and a lifecycle owner, which NoticeModule
 * combines into a ScrollingRecyclerPageImpl, and takes AppComponent as its dependency. Within one
 * component the scoped page object is created once and reused.
 */
package cn.com.daltator.module_notice.di.component;

import android.arch.lifecycle.LifecycleOwner;

import cn.com.daltator.middleware.base.pageimpl.ScrollingCollection.ScrollingRecycler.ScrollingRecyclerPageCallBack;
import cn.com.daltator.module_notice.di.module.NoticeModule;
import cn.com.daltator.module_notice.mvp.contract.NoticeContract;
import cn.com.daltator.module_notice.mvp.ui.activity.NoticeSearchActivity;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = NoticeModule.class, dependencies = AppComponent.class)
public interface NoticeComponent {

    void inject(NoticeSearchActivity activity);


    @Component.Builder
    interface Builder {
        @BindsInstance Builder view(NoticeContract.View view);

        /**
         * The scrolling callback type must match what NoticeModule.providePageImpl asks for, or
         * the graph cannot be built.
         */
        @BindsInstance Builder pageCallBack(ScrollingRecyclerPageCallBack pageCallBack);

        @BindsInstance Builder lifecycleOwner(LifecycleOwner lifecycleOwner);

        /**
         * Supplies the dependency component rather than a bound value.
         */
        Builder appComponent(AppComponent appComponent);

        NoticeComponent build();
    }
}
