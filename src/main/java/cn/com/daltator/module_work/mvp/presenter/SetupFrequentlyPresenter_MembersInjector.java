/*
 * Dagger members injector that fills the six @Inject fields of SetupFrequentlyPresenter.
 * injectMembers pulls one value from each stored Provider and passes it to the static setter for
 * that field, and the factory calls these same setters directly with its own providers. The
 * setters assign the presenter's package-private fields, which only works because this class sits
 * in the presenter's package.
 */
package cn.com.daltator.module_work.mvp.presenter;

import android.app.Application;

import cn.com.daltator.module_work.mvp.ui.adapter.AvailableEditAdapter;
import cn.com.daltator.module_work.mvp.ui.adapter.FrequentlyAdapter;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SetupFrequentlyPresenter_MembersInjector implements MembersInjector<SetupFrequentlyPresenter> {
  /**
   * One provider per injected field, kept in the order the presenter declares those fields.
   */
  private final Provider<RxErrorHandler> mErrorHandlerProvider;
  private final Provider<Application> mApplicationProvider;
  private final Provider<ImageLoader> mImageLoaderProvider;
  private final Provider<AppManager> mAppManagerProvider;
  private final Provider<FrequentlyAdapter> frequentlyAdapterProvider;
  private final Provider<AvailableEditAdapter> availableAdapterProvider;

  public SetupFrequentlyPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<FrequentlyAdapter> frequentlyAdapterProvider,
      Provider<AvailableEditAdapter> availableAdapterProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.frequentlyAdapterProvider = frequentlyAdapterProvider;
    this.availableAdapterProvider = availableAdapterProvider;
  }

  /**
   * Returns the MembersInjector interface type; no provider is called until injectMembers runs.
   */
  public static MembersInjector<SetupFrequentlyPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<FrequentlyAdapter> frequentlyAdapterProvider,
      Provider<AvailableEditAdapter> availableAdapterProvider) {
    return new SetupFrequentlyPresenter_MembersInjector(
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider,
        frequentlyAdapterProvider,
        availableAdapterProvider);
  }

  @Override
  public void injectMembers(SetupFrequentlyPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
    injectFrequentlyAdapter(instance, frequentlyAdapterProvider.get());
    injectAvailableAdapter(instance, availableAdapterProvider.get());
  }

  /**
   * A plain field assignment with no null check, so a null from the provider is stored as is.
   */
  public static void injectMErrorHandler(
      SetupFrequentlyPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(
      SetupFrequentlyPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(
      SetupFrequentlyPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMAppManager(SetupFrequentlyPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  public static void injectFrequentlyAdapter(
      SetupFrequentlyPresenter instance, FrequentlyAdapter frequentlyAdapter) {
    instance.frequentlyAdapter = frequentlyAdapter;
  }

  public static void injectAvailableAdapter(
      SetupFrequentlyPresenter instance, AvailableEditAdapter availableAdapter) {
    instance.availableAdapter = availableAdapter;
  }
}
