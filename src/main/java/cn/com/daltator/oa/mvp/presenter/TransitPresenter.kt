/*
 * Presenter for the TransitContract screen. Dagger creates it with the model and view, then fills
 * the error handler, application, image loader and app manager by field injection. On the
 * lifecycle's create event, it stores the view's page implementation for later use.
 */
package cn.com.daltator.oa.mvp.presenter

import android.app.Application
import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.OnLifecycleEvent
import cn.com.daltator.middleware.base.pageimpl.DefaultCollection.Default.DefaultPageImpl
import cn.com.daltator.oa.mvp.contract.TransitContract
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import javax.inject.Inject
import me.jessyan.rxerrorhandler.core.RxErrorHandler

@ActivityScope
class TransitPresenter
/**
 * Constructor injection covers model and view. The lateinit fields are injected afterwards and
 * can't be read during construction.
 */
@Inject
constructor(model: TransitContract.Model, rootView: TransitContract.View) :
    BasePresenter<TransitContract.Model, TransitContract.View>(model, rootView) {
    @Inject
    lateinit var mErrorHandler: RxErrorHandler
    @Inject
    lateinit var mApplication: Application
    @Inject
    lateinit var mImageLoader: ImageLoader
    @Inject
    lateinit var mAppManager: AppManager
    // This stays unset until initPageImpl runs, and any earlier access throws
    // UninitializedPropertyAccessException.
    lateinit var pageImpl: DefaultPageImpl

    // Takes the page implementation from the view once the lifecycle is created
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    internal fun initPageImpl() {
        // This reads the view through BasePresenter's mRootView. It only fires when the presenter
        // is registered as a lifecycle observer.
        pageImpl = mRootView.getPageImpl()
    }
}
