/*
 * Sets the five injectable fields of an already constructed NotificationPresenter. An injector
 * built by create() reads every provider on each injectMembers call and assigns the results
 * through static setters. NotificationPresenter_Factory uses those same setters after
 * construction. Apart from the providers, the injector holds no state.
 */
package cn.com.daltator.module_notice.mvp.presenter;

import android.app.Application;

import cn.com.daltator.middleware.base.pageimpl.ScrollingCollection.ScrollingRecycler.ScrollingRecyclerPageImpl;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class NotificationPresenter_MembersInjector
    implements MembersInjector<NotificationPresenter> {
  /**
   * Providers are read afresh on each injectMembers call rather than once at construction.
   */
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<ScrollingRecyclerPageImpl> pageImplProvider;

  public NotificationPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<ScrollingRecyclerPageImpl> pageImplProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.pageImplProvider = pageImplProvider;
  }

  /**
   * The result is typed as the MembersInjector interface that dagger callers expect.
   */
  public static MembersInjector<NotificationPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<ScrollingRecyclerPageImpl> pageImplProvider) {
    return new NotificationPresenter_MembersInjector(
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider,
        pageImplProvider);
  }

  /**
   * The model and view are not handled here, so the instance passed in must already be constructed
   * with them.
   */
  @Override
  public void injectMembers(NotificationPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
    injectPageImpl(instance, pageImplProvider.get());
  }

  /**
   * Each setter writes the presenter field directly, which requires those fields to remain visible
   * to this package.
   */
  public static void injectMErrorHandler(
      NotificationPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(NotificationPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(NotificationPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMAppManager(NotificationPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  /**
   * Sets the helper that query uses to finish a pull-to-refresh once loading ends.
   */
  public static void injectPageImpl(
      NotificationPresenter instance, ScrollingRecyclerPageImpl pageImpl) {
    instance.pageImpl = pageImpl;
  }
}
