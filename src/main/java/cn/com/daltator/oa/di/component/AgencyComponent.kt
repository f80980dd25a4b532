/*
 * Declares the activity-scoped Dagger graph that injects AgencyActivity. Its builder takes the
 * view, the lifecycle owner and the page callback as bound instances, plus the app component as a
 * dependency. Dagger's generated build() throws if any of these four was never set. Once built,
 * inject fills the activity's fields, and AgencyModule supplies AgencyContract.Model as
 * AgencyModel.
 */
package cn.com.daltator.oa.di.component

import android.arch.lifecycle.LifecycleOwner

import cn.com.daltator.middleware.base.pageimpl.DefaultCollection.Default.DefaultPageCallBack
import cn.com.daltator.oa.di.module.AgencyModule
import cn.com.daltator.oa.mvp.contract.AgencyContract
import cn.com.daltator.oa.mvp.ui.activity.AgencyActivity

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope

import dagger.BindsInstance
import dagger.Component

@ActivityScope
@Component(dependencies = arrayOf(AppComponent::class), modules = arrayOf(AgencyModule::class))
interface AgencyComponent {

    @Component.Builder
    interface Builder {
        @BindsInstance
        fun view(view: AgencyContract.View): Builder

        @BindsInstance
        fun lifecycleOwner(owner: LifecycleOwner): Builder

        @BindsInstance
        fun pageCallBack(pageCallBack: DefaultPageCallBack): Builder

        fun appComponent(appComponent: AppComponent): Builder


        fun build(): AgencyComponent
    }

    fun inject(activity: AgencyActivity)
}
