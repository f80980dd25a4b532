/*
 * Dagger module for the notice search screen: it binds NoticeContract.Model to NoticeModel and
 * builds a ScrollingRecyclerPageImpl from the lifecycle owner and scrolling callback bound in
 * NoticeComponent's builder.
 */
package cn.com.daltator.module_notice.di.module;

import android.arch.lifecycle.LifecycleOwner;

import cn.com.daltator.middleware.base.pageimpl.ScrollingCollection.ScrollingRecycler.ScrollingRecyclerPageCallBack;
import cn.com.daltator.middleware.base.pageimpl.ScrollingCollection.ScrollingRecycler.ScrollingRecyclerPageImpl;
import cn.com.daltator.module_notice.mvp.contract.NoticeContract;
import cn.com.daltator.module_notice.mvp.model.NoticeModel;

import com.jess.arms.di.scope.ActivityScope;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

@Module
public abstract class NoticeModule {


    /**
     * Requests for the contract type are served by the NoticeModel binding; no body is needed.
     */
    @Binds
    abstract NoticeContract.Model bindNoticeModel(NoticeModel model);

    /**
     * Scoped to the activity, so all injection sites in one component share the same page object.
     */
    @ActivityScope
    @Provides
    static ScrollingRecyclerPageImpl providePageImpl(LifecycleOwner owner, ScrollingRecyclerPageCallBack callBack) {
        return new ScrollingRecyclerPageImpl(owner, callBack);
    }
}
