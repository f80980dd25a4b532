/*
 * Presenter base that calls firstResume once, on the first ON_RESUME delivered to
 * onResumeForLifcycle; later resumes do nothing.
 */
package cn.com.daltator.lib_blueplus.lazyPresenter

import android.arch.lifecycle.LifecycleOwner

import com.jess.arms.mvp.BasePresenter
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView

/**
 * 描述：附带生命周期的 Presenter
 */
abstract class LazyPresenter<M : IModel, V : IView>(model: M, rootView: V) : BasePresenter<M, V>(model, rootView), IPresenterLazy {

    /**
     * This is set only after firstResume returns, so a throwing firstResume is retried on the next
     * resume. Because the property is public, resetting it to false makes the next resume call
     * firstResume again.
     */
    var isFirstResume = false

    override fun onResumeForLifcycle(owner: LifecycleOwner) {
        if (!isFirstResume) {
            firstResume(owner)
            isFirstResume = true
        }
    }
}
