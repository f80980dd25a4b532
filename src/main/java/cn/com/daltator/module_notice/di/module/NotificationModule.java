/*
 * Dagger module for the notification fragment: it binds NotificationContract.Model to
 * NotificationModel and builds a ScrollingRecyclerPageImpl from the lifecycle owner and scrolling
 * callback bound in NotificationComponent's builder.
 */
package cn.com.daltator.module_notice.di.module;

import android.arch.lifecycle.LifecycleOwner;

import cn.com.daltator.middleware.base.pageimpl.ScrollingCollection.ScrollingRecycler.ScrollingRecyclerPageCallBack;
import cn.com.daltator.middleware.base.pageimpl.ScrollingCollection.ScrollingRecycler.ScrollingRecyclerPageImpl;
import cn.com.daltator.module_notice.mvp.contract.NotificationContract;
import cn.com.daltator.module_notice.mvp.model.NotificationModel;

import com.jess.arms.di.scope.FragmentScope;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

@Module
public abstract class NotificationModule {


    /**
     * The contract type is served by the NotificationModel binding; Binds methods need no body.
     */
    @Binds
    abstract NotificationContract.Model bindNotificationModel(NotificationModel model);

    /**
     * FragmentScope matches NotificationComponent's scope, so one page object is shared within
     * that component.
     */
    @FragmentScope
    @Provides
    static ScrollingRecyclerPageImpl providePageImpl(LifecycleOwner owner, ScrollingRecyclerPageCallBack callBack) {
        return new ScrollingRecyclerPageImpl(owner, callBack);
    }
}
