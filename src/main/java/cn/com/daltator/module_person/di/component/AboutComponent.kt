/*
 * Dagger component that wires the about screen for one activity's lifetime, drawing on AboutModule
 * plus the bindings AppComponent exposes.
 */
package cn.com.daltator.module_person.di.component

import android.arch.lifecycle.LifecycleOwner

import cn.com.daltator.middleware.base.pageimpl.DefaultCollection.Default.DefaultPageCallBack
import cn.com.daltator.module_person.di.module.AboutModule
import cn.com.daltator.module_person.mvp.contract.AboutContract
import cn.com.daltator.module_person.mvp.ui.activity.AboutActivity

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope

import dagger.BindsInstance
import dagger.Component

@ActivityScope
@Component(dependencies = [AppComponent::class], modules = [AboutModule::class])
interface AboutComponent {

    @Component.Builder
    interface Builder {
        @BindsInstance
        fun view(view: AboutContract.View): Builder

        @BindsInstance
        fun lifecycleOwner(owner: LifecycleOwner): Builder

        @BindsInstance
        fun pageCallBack(pageCallBack: DefaultPageCallBack): Builder

        fun appComponent(appComponent: AppComponent): Builder

        fun build(): AboutComponent
    }

    /**
     * Fills the activity's injected fields; call after build.
     */
    fun inject(activity: AboutActivity)

}
