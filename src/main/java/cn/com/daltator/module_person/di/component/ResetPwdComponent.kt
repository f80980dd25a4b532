/*
 * Dagger component giving ResetPwdActivity its dependencies for the activity scope, from
 * ResetPwdModule and the app-level AppComponent.
 */
package cn.com.daltator.module_person.di.component

import android.arch.lifecycle.LifecycleOwner

import cn.com.daltator.middleware.base.pageimpl.DefaultCollection.Default.DefaultPageCallBack
import cn.com.daltator.module_person.di.module.ResetPwdModule
import cn.com.daltator.module_person.mvp.contract.ResetPwdContract
import cn.com.daltator.module_person.mvp.ui.activity.ResetPwdActivity

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope

import dagger.BindsInstance
import dagger.Component

@ActivityScope
@Component(dependencies = [AppComponent::class], modules = [ResetPwdModule::class])
interface ResetPwdComponent {

    /**
     * Instances bound here are provided as they are and shared within this component; appComponent
     * is a dependency, not a binding, and all four must be set before build.
     */
    @Component.Builder
    interface Builder {
        @BindsInstance
        fun view(view: ResetPwdContract.View): Builder

        @BindsInstance
        fun lifecycleOwner(owner: LifecycleOwner): Builder

        @BindsInstance
        fun pageCallBack(pageCallBack: DefaultPageCallBack): Builder

        fun appComponent(appComponent: AppComponent): Builder

        fun build(): ResetPwdComponent
    }

    fun inject(activity: ResetPwdActivity)

}
