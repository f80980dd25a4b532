/*
 * Fills the four injectable fields of an existing AboutPresenter: app manager, application, error
 * handler and image loader. injectMembers pulls one value from each stored provider and hands it
 * to the matching static setter. AboutPresenter_Factory calls the same static setters after
 * construction, so both paths write the same fields. The setters assign the fields directly, so
 * those fields must stay visible to this package and must not be made private.
 */
package cn.com.daltator.module_person.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AboutPresenter_MembersInjector implements MembersInjector<AboutPresenter> {
  /**
   * One provider per injected field, resolved again on each injectMembers call.
   */
  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  public AboutPresenter_MembersInjector(
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<ImageLoader> mImageLoaderProvider) {
    this.mAppManagerProvider = mAppManagerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
  }

  /**
   * Wraps the providers without resolving them.
   */
  public static MembersInjector<AboutPresenter> create(
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<ImageLoader> mImageLoaderProvider) {
    return new AboutPresenter_MembersInjector(mAppManagerProvider, mApplicationProvider, mErrorHandlerProvider, mImageLoaderProvider);
  }

  @Override
  public void injectMembers(AboutPresenter instance) {
    // Each call asks all four providers again; the order matches the one AboutPresenter_Factory
    // uses.
    injectMAppManager(instance, mAppManagerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
  }

  /**
   * Plain assignment with no null check: it overwrites any earlier value, and a null from the
   * provider is stored as is.
   */
  public static void injectMAppManager(AboutPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  /**
   * Same direct write as injectMAppManager, for the application field.
   */
  public static void injectMApplication(AboutPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  /**
   * Same direct write, for the error handler that the presenter's subscribers are built with.
   */
  public static void injectMErrorHandler(AboutPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  /**
   * Same direct write, for the image loader field.
   */
  public static void injectMImageLoader(AboutPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }
}
