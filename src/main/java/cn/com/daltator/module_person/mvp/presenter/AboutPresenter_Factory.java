/*
 * Builds AboutPresenter objects for Dagger by holding one Provider per dependency and resolving
 * them only when an instance is asked for. get() passes its stored providers to the static
 * provideInstance, which runs the constructor with the model and view and then writes four more
 * fields through AboutPresenter_MembersInjector. Those fields are written in a fixed order: app
 * manager, application, error handler, image loader. Each get() call asks every provider again, so
 * whether two presenters share a dependency depends on how that provider is scoped.
 * newAboutPresenter runs only the constructor and leaves those four fields untouched.
 */
package cn.com.daltator.module_person.mvp.presenter;

import android.app.Application;

import cn.com.daltator.module_person.mvp.contract.AboutContract;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AboutPresenter_Factory implements Factory<AboutPresenter> {
  /**
   * Providers are stored instead of values so nothing is resolved when the factory is built, only
   * when get() runs.
   */
  private final Provider<AboutContract.Model> modelProvider;

  private final Provider<AboutContract.View> rootViewProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  public AboutPresenter_Factory(
      Provider<AboutContract.Model> modelProvider,
      Provider<AboutContract.View> rootViewProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<ImageLoader> mImageLoaderProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
  }

  @Override
  public AboutPresenter get() {
    // Delegates to the static path so that get() and direct callers of provideInstance build the
    // presenter identically.
    return provideInstance(modelProvider, rootViewProvider, mAppManagerProvider, mApplicationProvider, mErrorHandlerProvider, mImageLoaderProvider);
  }

  public static AboutPresenter provideInstance(
      Provider<AboutContract.Model> modelProvider,
      Provider<AboutContract.View> rootViewProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<ImageLoader> mImageLoaderProvider) {
    // The constructor receives only model and view; the other four dependencies are assigned after
    // it returns, so the constructor cannot use them.
    AboutPresenter instance = new AboutPresenter(modelProvider.get(), rootViewProvider.get());
    // Calls the injector's static setters directly, which writes the same fields that
    // injectMembers would write, without creating an injector object.
    AboutPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    AboutPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    AboutPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    AboutPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    return instance;
  }

  /**
   * Only wraps the providers; none of them is called until get() is invoked on the returned
   * factory.
   */
  public static AboutPresenter_Factory create(
      Provider<AboutContract.Model> modelProvider,
      Provider<AboutContract.View> rootViewProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<ImageLoader> mImageLoaderProvider) {
    return new AboutPresenter_Factory(modelProvider, rootViewProvider, mAppManagerProvider, mApplicationProvider, mErrorHandlerProvider, mImageLoaderProvider);
  }

  /**
   * Builds a presenter without field injection, so mAppManager, mApplication, mErrorHandler and
   * mImageLoader keep whatever value the class itself gives them.
   */
  public static AboutPresenter newAboutPresenter(AboutContract.Model model, AboutContract.View rootView) {
    return new AboutPresenter(model, rootView);
  }
}
