/*
 * Dagger component scoped to one ForgetPwdActivity, combining ForgetPwdModule with whatever
 * AppComponent exposes to dependent components.
 */
package cn.com.daltator.module_person.di.component

import android.arch.lifecycle.LifecycleOwner

import cn.com.daltator.middleware.base.pageimpl.DefaultCollection.Default.DefaultPageCallBack
import cn.com.daltator.module_person.di.module.ForgetPwdModule
import cn.com.daltator.module_person.mvp.contract.ForgetPwdContract
import cn.com.daltator.module_person.mvp.ui.activity.ForgetPwdActivity

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope

import dagger.BindsInstance
import dagger.Component

@ActivityScope
@Component(dependencies = [AppComponent::class], modules = [ForgetPwdModule::class])
interface ForgetPwdComponent {

    @Component.Builder
    interface Builder {
        @BindsInstance
        fun view(view: ForgetPwdContract.View): Builder

        @BindsInstance
        fun lifecycleOwner(owner: LifecycleOwner): Builder

        @BindsInstance
        fun pageCallBack(pageCallBack: DefaultPageCallBack): Builder

        fun appComponent(appComponent: AppComponent): Builder

        fun build(): ForgetPwdComponent
    }

    fun inject(activity: ForgetPwdActivity)

}
