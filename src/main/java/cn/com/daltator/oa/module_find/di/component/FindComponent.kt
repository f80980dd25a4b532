/*
 * Builds the fragment-scoped Dagger graph that injects FindFragment. It combines the app
 * component's bindings, FindModule's Model binding and three instances passed through the builder:
 * the lifecycle owner, the Find view and a ScrollingRecyclerPageCallBack. Setter order does not
 * matter, and objects marked @FragmentScope are created once per built component.
 */
package cn.com.daltator.oa.module_find.di.component

import android.arch.lifecycle.LifecycleOwner

import cn.com.daltator.middleware.base.pageimpl.ScrollingCollection.ScrollingRecycler.ScrollingRecyclerPageCallBack
import cn.com.daltator.oa.module_find.di.module.FindModule
import cn.com.daltator.oa.module_find.mvp.contract.FindContract
import cn.com.daltator.oa.module_find.mvp.ui.fragment.FindFragment

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope

import dagger.BindsInstance
import dagger.Component

@FragmentScope
@Component(dependencies = arrayOf(AppComponent::class), modules = arrayOf(FindModule::class))
interface FindComponent {

    @Component.Builder
    interface Builder {

        /**
         * Calling build() before all four setters below have been called makes Dagger throw.
         */
        fun build(): FindComponent

        fun appComponent(appComponent: AppComponent): Builder

        @BindsInstance
        fun lifecycleOwner(owner: LifecycleOwner): Builder
        @BindsInstance
        fun view(view: FindContract.View): Builder

        @BindsInstance
        fun pageCallBack(pageCallBack: ScrollingRecyclerPageCallBack): Builder
    }

    fun inject(fragment: FindFragment)
}
