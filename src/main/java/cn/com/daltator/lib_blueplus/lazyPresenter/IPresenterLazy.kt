/*
 * Contract for presenters that do setup on the first resume only. The ON_RESUME annotation lets a
 * lifecycle observer call onResumeForLifcycle on every resume, and implementations pass only the
 * first one on to firstResume.
 */
package cn.com.daltator.lib_blueplus.lazyPresenter

import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.LifecycleOwner
import android.arch.lifecycle.OnLifecycleEvent

interface IPresenterLazy {
    /**
     * 首次执行 onResume
     */
    fun firstResume(owner: LifecycleOwner)

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResumeForLifcycle(owner: LifecycleOwner)
}
