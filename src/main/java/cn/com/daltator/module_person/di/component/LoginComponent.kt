/*
 * Dagger component that builds the login screen's graph for one activity scope on top of
 * AppComponent and LoginModule.
 */
package cn.com.daltator.module_person.di.component

import android.arch.lifecycle.LifecycleOwner

import cn.com.daltator.middleware.base.pageimpl.DefaultCollection.Default.DefaultPageCallBack
import cn.com.daltator.module_person.di.module.LoginModule
import cn.com.daltator.module_person.mvp.contract.LoginContract
import cn.com.daltator.module_person.mvp.ui.activity.LoginActivity

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope

import dagger.BindsInstance
import dagger.Component

@ActivityScope
@Component(dependencies = [AppComponent::class], modules = [LoginModule::class])
interface LoginComponent {

    /**
     * Callers pass the view, lifecycle owner, page callback and appComponent, in any order, before
     * build; a missing one makes build throw.
     */
    @Component.Builder
    interface Builder {
        @BindsInstance
        fun view(view: LoginContract.View): Builder

        @BindsInstance
        fun lifecycleOwner(owner: LifecycleOwner): Builder

        @BindsInstance
        fun pageCallBack(pageCallBack: DefaultPageCallBack): Builder

        fun appComponent(appComponent: AppComponent): Builder

        fun build(): LoginComponent
    }

    /**
     * Injects LoginActivity's annotated fields from this graph.
     */
    fun inject(activity: LoginActivity)

}
