/*
 * Creates TransitPresenter objects. Each get reads the model and view providers to call the
 * constructor, then writes the error handler, application, image loader and app manager through
 * TransitPresenter_MembersInjector. The factory itself keeps nothing, so each get builds a new
 * presenter. DaggerTransitComponent wraps this factory in DoubleCheck, so within one component get
 * runs only once. newTransitPresenter builds from ready values and leaves the four fields unset.
 */
package cn.com.daltator.oa.mvp.presenter;

import android.app.Application;
import cn.com.daltator.oa.mvp.contract.TransitContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class TransitPresenter_Factory implements Factory<TransitPresenter> {
  private final Provider<TransitContract.Model> modelProvider;

  private final Provider<TransitContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public TransitPresenter_Factory(
      Provider<TransitContract.Model> modelProvider,
      Provider<TransitContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  @Override
  public TransitPresenter get() {
    // Delegates to the static provideInstance, so the same steps are also available without a
    // factory object.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  public static TransitPresenter provideInstance(
      Provider<TransitContract.Model> modelProvider,
      Provider<TransitContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // The model and view are read before construction and the other four values only after it, so
    // those fields are unset while the constructor runs.
    TransitPresenter instance = new TransitPresenter(modelProvider.get(), rootViewProvider.get());
    TransitPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    TransitPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    TransitPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    TransitPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  public static TransitPresenter_Factory create(
      Provider<TransitContract.Model> modelProvider,
      Provider<TransitContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // Stores the providers without reading them. A provider that would fail only fails at the
    // first get.
    return new TransitPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * No providers are involved and no members are injected, so the caller must set any of the four
   * fields it needs.
   */
  public static TransitPresenter newTransitPresenter(TransitContract.Model model, TransitContract.View rootView) {
    return new TransitPresenter(model, rootView);
  }
}
