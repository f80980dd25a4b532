/*
 * Creates AgencyPresenter objects from six providers. get reads the model and view providers to
 * call the constructor, then fills the error handler, application, image loader and app manager
 * fields through AgencyPresenter_MembersInjector. Each get makes a new presenter and reads every
 * provider again; any caching must come from the providers passed in. create is the static way to
 * build the factory, and newAgencyPresenter builds a presenter from ready values without those
 * four fields.
 */
package cn.com.daltator.oa.mvp.presenter;

import android.app.Application;
import cn.com.daltator.oa.mvp.contract.AgencyContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AgencyPresenter_Factory implements Factory<AgencyPresenter> {
  private final Provider<AgencyContract.Model> modelProvider;

  private final Provider<AgencyContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public AgencyPresenter_Factory(
      Provider<AgencyContract.Model> modelProvider,
      Provider<AgencyContract.View> rootViewProvider,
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
  public AgencyPresenter get() {
    // Delegates to the static provideInstance, so code that holds the providers but no factory
    // follows the same steps.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  public static AgencyPresenter provideInstance(
      Provider<AgencyContract.Model> modelProvider,
      Provider<AgencyContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // The constructor runs before any field injection, so the four injected fields are still unset
    // while it runs. They are then written in this order: error handler, application, image
    // loader, app manager.
    AgencyPresenter instance = new AgencyPresenter(modelProvider.get(), rootViewProvider.get());
    AgencyPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    AgencyPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    AgencyPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    AgencyPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * Only stores the six providers; nothing is fetched from them until get is called.
   */
  public static AgencyPresenter_Factory create(
      Provider<AgencyContract.Model> modelProvider,
      Provider<AgencyContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new AgencyPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Skips the providers and member injection, so the four fields stay as the constructor leaves
   * them.
   */
  public static AgencyPresenter newAgencyPresenter(AgencyContract.Model model, AgencyContract.View rootView) {
    return new AgencyPresenter(model, rootView);
  }
}
