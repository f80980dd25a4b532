/*
 * Fills the six injectable fields of an existing NoticeSearchPresenter. An instance made through
 * create() holds the providers and sets all six fields in one injectMembers call. The public
 * static setters write one field each. NoticeSearchPresenter_Factory calls the setters directly
 * after constructing the presenter. The injector itself keeps no state besides the providers.
 */
package cn.com.daltator.module_notice.mvp.presenter;

import android.app.Application;

import cn.com.daltator.middleware.base.pageimpl.ScrollingCollection.ScrollingRecycler.ScrollingRecyclerPageImpl;
import cn.com.daltator.module_notice.mvp.ui.adapter.AfficheAdapter;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class NoticeSearchPresenter_MembersInjector
    implements MembersInjector<NoticeSearchPresenter> {
  /**
   * Each provider is queried again on every injectMembers call, so one injector can fill many
   * presenter instances.
   */
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<AfficheAdapter> adapterProvider;

  private final Provider<ScrollingRecyclerPageImpl> pageImplProvider;

  public NoticeSearchPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<AfficheAdapter> adapterProvider,
      Provider<ScrollingRecyclerPageImpl> pageImplProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.adapterProvider = adapterProvider;
    this.pageImplProvider = pageImplProvider;
  }

  /**
   * Returns the instance typed as the MembersInjector interface, which is what callers expecting a
   * dagger members injector need.
   */
  public static MembersInjector<NoticeSearchPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<AfficheAdapter> adapterProvider,
      Provider<ScrollingRecyclerPageImpl> pageImplProvider) {
    return new NoticeSearchPresenter_MembersInjector(mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, adapterProvider, pageImplProvider);
  }

  /**
   * Fields are set in the same order the factory uses. The constructor-supplied model and view are
   * not touched here, so the instance must already be constructed.
   */
  @Override
  public void injectMembers(NoticeSearchPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
    injectAdapter(instance, adapterProvider.get());
    injectPageImpl(instance, pageImplProvider.get());
  }

  /**
   * These setters assign the presenter's fields directly, which requires those fields to stay
   * visible to this package rather than private.
   */
  public static void injectMErrorHandler(NoticeSearchPresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(NoticeSearchPresenter instance,
      Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(NoticeSearchPresenter instance,
      ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMAppManager(NoticeSearchPresenter instance,
      AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  /**
   * Used only for NoticeSearchPresenter; the notification injector has no adapter setter.
   */
  public static void injectAdapter(NoticeSearchPresenter instance, AfficheAdapter adapter) {
    instance.adapter = adapter;
  }

  /**
   * Sets the paging helper that the presenter relies on for its list page.
   */
  public static void injectPageImpl(NoticeSearchPresenter instance,
      ScrollingRecyclerPageImpl pageImpl) {
    instance.pageImpl = pageImpl;
  }
}
