/*
 * Dagger factory that builds SetupFrequentlyPresenter. It keeps one Provider per dependency. get()
 * calls the constructor with the model and view from their providers, then sets the six @Inject
 * fields through the members injector's static setters, calling each provider's get() once per
 * build. create() only wraps providers in a factory, and newSetupFrequentlyPresenter builds a
 * presenter from the two constructor arguments alone, leaving field injection to the caller.
 */
package cn.com.daltator.module_work.mvp.presenter;

import android.app.Application;

import cn.com.daltator.module_work.mvp.contract.SetupFrequentlyContract;
import cn.com.daltator.module_work.mvp.ui.adapter.AvailableEditAdapter;
import cn.com.daltator.module_work.mvp.ui.adapter.FrequentlyAdapter;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SetupFrequentlyPresenter_Factory implements Factory<SetupFrequentlyPresenter> {
  private final Provider<SetupFrequentlyContract.Model> modelProvider;
  private final Provider<SetupFrequentlyContract.View> rootViewProvider;
  private final Provider<RxErrorHandler> mErrorHandlerProvider;
  private final Provider<Application> mApplicationProvider;
  private final Provider<ImageLoader> mImageLoaderProvider;
  private final Provider<AppManager> mAppManagerProvider;
  private final Provider<FrequentlyAdapter> frequentlyAdapterProvider;
  private final Provider<AvailableEditAdapter> availableAdapterProvider;

  public SetupFrequentlyPresenter_Factory(
      Provider<SetupFrequentlyContract.Model> modelProvider,
      Provider<SetupFrequentlyContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<FrequentlyAdapter> frequentlyAdapterProvider,
      Provider<AvailableEditAdapter> availableAdapterProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.frequentlyAdapterProvider = frequentlyAdapterProvider;
    this.availableAdapterProvider = availableAdapterProvider;
  }

  @Override
  public SetupFrequentlyPresenter get() {
    return provideInstance(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider,
        frequentlyAdapterProvider,
        availableAdapterProvider);
  }

  public static SetupFrequentlyPresenter provideInstance(
      Provider<SetupFrequentlyContract.Model> modelProvider,
      Provider<SetupFrequentlyContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<FrequentlyAdapter> frequentlyAdapterProvider,
      Provider<AvailableEditAdapter> availableAdapterProvider) {
    // The constructor runs before any field is set, so it must not read an injected field; all six
    // are still null at that point.
    SetupFrequentlyPresenter instance =
        new SetupFrequentlyPresenter(modelProvider.get(), rootViewProvider.get());
    // Each provider is asked once for this instance, in field declaration order, and its value is
    // handed to the matching static setter.
    SetupFrequentlyPresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    SetupFrequentlyPresenter_MembersInjector.injectMApplication(
        instance, mApplicationProvider.get());
    SetupFrequentlyPresenter_MembersInjector.injectMImageLoader(
        instance, mImageLoaderProvider.get());
    SetupFrequentlyPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    SetupFrequentlyPresenter_MembersInjector.injectFrequentlyAdapter(
        instance, frequentlyAdapterProvider.get());
    SetupFrequentlyPresenter_MembersInjector.injectAvailableAdapter(
        instance, availableAdapterProvider.get());
    return instance;
  }

  /**
   * Only stores the providers; none of them is called until get().
   */
  public static SetupFrequentlyPresenter_Factory create(
      Provider<SetupFrequentlyContract.Model> modelProvider,
      Provider<SetupFrequentlyContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<FrequentlyAdapter> frequentlyAdapterProvider,
      Provider<AvailableEditAdapter> availableAdapterProvider) {
    return new SetupFrequentlyPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider,
        frequentlyAdapterProvider,
        availableAdapterProvider);
  }

  public static SetupFrequentlyPresenter newSetupFrequentlyPresenter(
      SetupFrequentlyContract.Model model, SetupFrequentlyContract.View rootView) {
    return new SetupFrequentlyPresenter(model, rootView);
  }
}
