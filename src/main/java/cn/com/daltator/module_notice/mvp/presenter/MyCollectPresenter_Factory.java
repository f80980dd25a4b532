/*
 * Dagger factory for MyCollectPresenter. It keeps one Provider per dependency. On every get it
 * builds a fresh presenter, first through the constructor with the model and view, then by setting
 * the five field dependencies through the members injector's static setters. get keeps no
 * instance, so each call yields a new presenter.
 */
package cn.com.daltator.module_notice.mvp.presenter;

import android.app.Application;

import cn.com.daltator.middleware.base.pageimpl.DefaultCollection.Recycler.RecyclerPageImpl;
import cn.com.daltator.module_notice.mvp.contract.MyCollectContract;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MyCollectPresenter_Factory implements Factory<MyCollectPresenter> {
    /**
     * The providers are stored unresolved; building a presenter calls get on each of them exactly
     * once.
     */
    private final Provider<MyCollectContract.Model> modelProvider;
    private final Provider<MyCollectContract.View> rootViewProvider;
    private final Provider<RxErrorHandler> mErrorHandlerProvider;
    private final Provider<Application> mApplicationProvider;
    private final Provider<ImageLoader> mImageLoaderProvider;
    private final Provider<AppManager> mAppManagerProvider;
    private final Provider<RecyclerPageImpl> pageImplProvider;

    /**
     * Only stores the providers; nothing is resolved when the factory is constructed.
     */
    public MyCollectPresenter_Factory(Provider<MyCollectContract.Model> modelProvider, Provider<MyCollectContract.View> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider, Provider<RecyclerPageImpl> pageImplProvider) {
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
        this.mErrorHandlerProvider = mErrorHandlerProvider;
        this.mApplicationProvider = mApplicationProvider;
        this.mImageLoaderProvider = mImageLoaderProvider;
        this.mAppManagerProvider = mAppManagerProvider;
        this.pageImplProvider = pageImplProvider;
    }

    @Override
    public MyCollectPresenter get() {
        // Each call returns a new presenter built from fresh provider lookups.
        return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, pageImplProvider);
    }

    public static MyCollectPresenter provideInstance(Provider<MyCollectContract.Model> modelProvider, Provider<MyCollectContract.View> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider, Provider<RecyclerPageImpl> pageImplProvider) {
        // Construction comes first because the setters need an instance, so the injected fields
        // are still null while the constructor runs, and the constructor must not use them.
        MyCollectPresenter result = new MyCollectPresenter(modelProvider.get(), rootViewProvider.get());
        // Fields are set in the same order as injectMembers in the members injector, so both paths
        // leave the presenter in the same state.
        MyCollectPresenter_MembersInjector.injectMErrorHandler(result, mErrorHandlerProvider.get());
        MyCollectPresenter_MembersInjector.injectMApplication(result, mApplicationProvider.get());
        MyCollectPresenter_MembersInjector.injectMImageLoader(result, mImageLoaderProvider.get());
        MyCollectPresenter_MembersInjector.injectMAppManager(result, mAppManagerProvider.get());
        MyCollectPresenter_MembersInjector.injectPageImpl(result, pageImplProvider.get());
        return result;
    }

    /**
     * Static entry point that wraps the seven providers in a new factory.
     */
    public static MyCollectPresenter_Factory create(Provider<MyCollectContract.Model> modelProvider, Provider<MyCollectContract.View> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider, Provider<RecyclerPageImpl> pageImplProvider) {
        return new MyCollectPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, pageImplProvider);
    }

    /**
     * Builds a presenter from the constructor arguments alone; its injected fields stay unset
     * until something, such as the members injector, fills them.
     */
    public static MyCollectPresenter newMyCollectPresenter(MyCollectContract.Model model, MyCollectContract.View rootView) {
        return new MyCollectPresenter(model, rootView);
    }
}
