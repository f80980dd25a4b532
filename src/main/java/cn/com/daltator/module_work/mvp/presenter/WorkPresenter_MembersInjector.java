/*
 * Assigns WorkPresenter's six @Inject fields on an existing instance. injectMembers pulls one
 * value from each provider and hands it to a matching static setter. WorkPresenter_Factory calls
 * the same setters, so both injection paths share one place that writes each field. The model and
 * view are not covered here, because they are constructor arguments.
 */
package cn.com.daltator.module_work.mvp.presenter;

import android.app.Application;

import cn.com.daltator.middleware.base.pageimpl.ScrollingCollection.ScrollingRecycler.ScrollingRecyclerPageImpl;
import cn.com.daltator.module_work.mvp.ui.adapter.WorkAdapter;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class WorkPresenter_MembersInjector implements MembersInjector<WorkPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<WorkAdapter> mAdapterProvider;

  private final Provider<ScrollingRecyclerPageImpl> pageImplProvider;

  /**
   * Stores one provider per field. Nothing is fetched until injectMembers runs.
   */
  public WorkPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<WorkAdapter> mAdapterProvider,
      Provider<ScrollingRecyclerPageImpl> pageImplProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mAdapterProvider = mAdapterProvider;
    this.pageImplProvider = pageImplProvider;
  }

  /**
   * Static entry that wraps the six providers in a new injector.
   */
  public static MembersInjector<WorkPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<WorkAdapter> mAdapterProvider,
      Provider<ScrollingRecyclerPageImpl> pageImplProvider) {
    return new WorkPresenter_MembersInjector(
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider,
        mAdapterProvider,
        pageImplProvider);
  }

  /**
   * Fetches from each provider on every call. Injecting the same presenter twice replaces all six
   * fields with whatever the providers return at that time.
   */
  @Override
  public void injectMembers(WorkPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
    injectPageImpl(instance, pageImplProvider.get());
  }

  /**
   * Direct field writes like this one need the target field to be non-private and the presenter to
   * sit in this package.
   */
  public static void injectMErrorHandler(WorkPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(WorkPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(WorkPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMAppManager(WorkPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  /**
   * mAdapter is the adapter that queryMyMenus fills with replaceData and then expands with
   * expandAll.
   */
  public static void injectMAdapter(WorkPresenter instance, WorkAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }

  /**
   * pageImpl is used by the presenter only to stop a pull-to-refresh at the end of queryMyMenus.
   */
  public static void injectPageImpl(WorkPresenter instance, ScrollingRecyclerPageImpl pageImpl) {
    instance.pageImpl = pageImpl;
  }
}
