/*
 * Dagger component, scoped to one activity, that injects MyCollectActivity. Its builder takes the
 * view, page callback and lifecycle owner as bound instances, which MyCollectModule uses to build
 * the RecyclerPageImpl, and takes AppComponent for app-wide objects. Inside one component the
 * ActivityScope page object is made once and shared.
 */
package cn.com.daltator.module_notice.di.component;

import android.arch.lifecycle.LifecycleOwner;

import cn.com.daltator.middleware.base.pageimpl.DefaultCollection.Recycler.RecyclerPageCallBack;
import cn.com.daltator.module_notice.di.module.MyCollectModule;
import cn.com.daltator.module_notice.mvp.contract.MyCollectContract;
import cn.com.daltator.module_notice.mvp.ui.activity.MyCollectActivity;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = MyCollectModule.class, dependencies = AppComponent.class)
public interface MyCollectComponent {

    void inject(MyCollectActivity activity);


    @Component.Builder
    interface Builder {
        /**
         * Bound straight into the graph, so any request for MyCollectContract.View inside this
         * component gets this object.
         */
        @BindsInstance Builder view(MyCollectContract.View view);

        @BindsInstance Builder pageCallBack(RecyclerPageCallBack pageCallBack);

        @BindsInstance Builder lifecycleOwner(LifecycleOwner lifecycleOwner);

        /**
         * Not a bound instance: it supplies the component dependency whose exposed objects this
         * graph can use.
         */
        Builder appComponent(AppComponent appComponent);

        MyCollectComponent build();
    }
}
