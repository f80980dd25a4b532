/*
 * Builds NotificationPresenter objects for the Dagger graph. Seven providers are stored, and each
 * get() routes them through provideInstance. That method constructs the presenter from a model and
 * view, then sets five fields through NotificationPresenter_MembersInjector's static setters.
 * create() wraps providers in a factory, while newNotificationPresenter returns a presenter
 * without field injection.
 */
package cn.com.daltator.module_notice.mvp.presenter;

import android.app.Application;

import cn.com.daltator.middleware.base.pageimpl.ScrollingCollection.ScrollingRecycler.ScrollingRecyclerPageImpl;
import cn.com.daltator.module_notice.mvp.contract.NotificationContract;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class NotificationPresenter_Factory implements Factory<NotificationPresenter> {
  /**
   * modelProvider and rootViewProvider supply constructor arguments; the other five supply fields
   * set after construction.
   */
  private final Provider<NotificationContract.Model> modelProvider;

  private final Provider<NotificationContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<ScrollingRecyclerPageImpl> pageImplProvider;

  public NotificationPresenter_Factory(
      Provider<NotificationContract.Model> modelProvider,
      Provider<NotificationContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<ScrollingRecyclerPageImpl> pageImplProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.pageImplProvider = pageImplProvider;
  }

  @Override
  public NotificationPresenter get() {
    // Each call reaches the new expression in provideInstance, so every get() yields a separate
    // presenter; the fragment scope declared on the presenter must be applied by the caller that
    // holds this factory.
    return provideInstance(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider,
        pageImplProvider);
  }

  public static NotificationPresenter provideInstance(
      Provider<NotificationContract.Model> modelProvider,
      Provider<NotificationContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<ScrollingRecyclerPageImpl> pageImplProvider) {
    // Construction precedes injection, so NotificationPresenter's constructor cannot use
    // mErrorHandler, mApplication, mImageLoader, mAppManager or pageImpl.
    NotificationPresenter instance =
        new NotificationPresenter(modelProvider.get(), rootViewProvider.get());
    // Each field provider is asked once per build, in this order; if one throws, the fields after
    // it stay unset.
    NotificationPresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    NotificationPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    NotificationPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    NotificationPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    // pageImpl is set last; query needs it only when isRefresh is true, to end the refresh
    // indicator.
    NotificationPresenter_MembersInjector.injectPageImpl(instance, pageImplProvider.get());
    return instance;
  }

  /**
   * Wraps the providers without calling get() on any of them, so no dependency is created until
   * the factory's get() runs.
   */
  public static NotificationPresenter_Factory create(
      Provider<NotificationContract.Model> modelProvider,
      Provider<NotificationContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<ScrollingRecyclerPageImpl> pageImplProvider) {
    return new NotificationPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider,
        pageImplProvider);
  }

  /**
   * Returns a presenter whose five injected fields are still null, so calls like query would fail
   * until they are set elsewhere.
   */
  public static NotificationPresenter newNotificationPresenter(
      NotificationContract.Model model, NotificationContract.View rootView) {
    return new NotificationPresenter(model, rootView);
  }
}
