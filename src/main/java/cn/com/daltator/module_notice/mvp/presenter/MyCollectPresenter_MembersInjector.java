/*
 * Fills the five package-private injected fields of a MyCollectPresenter that already exists.
 * injectMembers resolves each provider once and passes the value to a static setter. The factory
 * calls those same setters directly, so both ways of building a presenter share them.
 */
package cn.com.daltator.module_notice.mvp.presenter;

import android.app.Application;

import cn.com.daltator.middleware.base.pageimpl.DefaultCollection.Recycler.RecyclerPageImpl;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MyCollectPresenter_MembersInjector implements MembersInjector<MyCollectPresenter> {
    /**
     * One provider per injected field; the model and view are not here because they come through
     * the constructor.
     */
    private final Provider<RxErrorHandler> mErrorHandlerProvider;
    private final Provider<Application> mApplicationProvider;
    private final Provider<ImageLoader> mImageLoaderProvider;
    private final Provider<AppManager> mAppManagerProvider;
    private final Provider<RecyclerPageImpl> pageImplProvider;

    public MyCollectPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider, Provider<RecyclerPageImpl> pageImplProvider) {
        this.mErrorHandlerProvider = mErrorHandlerProvider;
        this.mApplicationProvider = mApplicationProvider;
        this.mImageLoaderProvider = mImageLoaderProvider;
        this.mAppManagerProvider = mAppManagerProvider;
        this.pageImplProvider = pageImplProvider;
    }

    public static MembersInjector<MyCollectPresenter> create(Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider, Provider<RecyclerPageImpl> pageImplProvider) {
        return new MyCollectPresenter_MembersInjector(mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, pageImplProvider);
    }

    /**
     * Each provider is queried once per call, so calling this again may set new values over the
     * old ones.
     */
    @Override
    public void injectMembers(MyCollectPresenter instance) {
        injectMErrorHandler(instance, mErrorHandlerProvider.get());
        injectMApplication(instance, mApplicationProvider.get());
        injectMImageLoader(instance, mImageLoaderProvider.get());
        injectMAppManager(instance, mAppManagerProvider.get());
        injectPageImpl(instance, pageImplProvider.get());
    }

    /**
     * These setters assign the fields directly. That compiles only because the presenter's fields
     * are package-private and in this same package, so making them private would break these
     * setters.
     */
    public static void injectMErrorHandler(MyCollectPresenter instance, RxErrorHandler mErrorHandler) {
        instance.mErrorHandler = mErrorHandler;
    }

    public static void injectMApplication(MyCollectPresenter instance, Application mApplication) {
        instance.mApplication = mApplication;
    }

    public static void injectMImageLoader(MyCollectPresenter instance, ImageLoader mImageLoader) {
        instance.mImageLoader = mImageLoader;
    }

    public static void injectMAppManager(MyCollectPresenter instance, AppManager mAppManager) {
        instance.mAppManager = mAppManager;
    }

    public static void injectPageImpl(MyCollectPresenter instance, RecyclerPageImpl pageImpl) {
        instance.pageImpl = pageImpl;
    }
}
