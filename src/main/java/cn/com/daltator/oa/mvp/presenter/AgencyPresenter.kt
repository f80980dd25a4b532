/*
 * Presenter for the AgencyContract screen. Dagger builds it from the model and view, then sets the
 * framework helpers through field injection. When the lifecycle's create event arrives, it copies
 * the view's page implementation into pageImpl.
 */
package cn.com.daltator.oa.mvp.presenter

import android.app.Application
import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.OnLifecycleEvent
import cn.com.daltator.middleware.base.pageimpl.DefaultCollection.Default.DefaultPageImpl
import cn.com.daltator.oa.mvp.contract.AgencyContract
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import javax.inject.Inject
import me.jessyan.rxerrorhandler.core.RxErrorHandler

@ActivityScope
class AgencyPresenter
@Inject
constructor(model: AgencyContract.Model, rootView: AgencyContract.View) :
    BasePresenter<AgencyContract.Model, AgencyContract.View>(model, rootView) {
    @Inject
    lateinit var mErrorHandler: RxErrorHandler
    @Inject
    lateinit var mApplication: Application
    @Inject
    lateinit var mImageLoader: ImageLoader
    @Inject
    lateinit var mAppManager: AppManager
    // Only initPageImpl assigns this, so reading it before the create event throws
    // UninitializedPropertyAccessException.
    lateinit var pageImpl: DefaultPageImpl

    // Takes the page implementation from the view once the lifecycle is created
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    internal fun initPageImpl() {
        // mRootView is the view held by BasePresenter. The handler runs only if the presenter is
        // observing a lifecycle.
        pageImpl = mRootView.getPageImpl()
    }
}
