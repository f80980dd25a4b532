/*
 * Builds NoticeSearchPresenter objects for the Dagger graph. The constructor stores eight
 * providers, and each get() passes them to provideInstance. That method constructs the presenter
 * from a model and view, then fills six fields through the static setters of
 * NoticeSearchPresenter_MembersInjector. create() is the static way to wrap the providers in a
 * factory. newNoticeSearchPresenter builds a presenter with only its model and view set.
 */
package cn.com.daltator.module_notice.mvp.presenter;

import android.app.Application;

import cn.com.daltator.middleware.base.pageimpl.ScrollingCollection.ScrollingRecycler.ScrollingRecyclerPageImpl;
import cn.com.daltator.module_notice.mvp.contract.NoticeContract;
import cn.com.daltator.module_notice.mvp.ui.adapter.AfficheAdapter;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class NoticeSearchPresenter_Factory
    implements Factory<NoticeSearchPresenter> {
  /**
   * Only modelProvider and rootViewProvider feed the constructor; the six providers below are used
   * only for field injection after construction.
   */
  private final Provider<NoticeContract.Model> modelProvider;

  private final Provider<NoticeContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<AfficheAdapter> adapterProvider;

  private final Provider<ScrollingRecyclerPageImpl> pageImplProvider;

  public NoticeSearchPresenter_Factory(Provider<NoticeContract.Model> modelProvider,
      Provider<NoticeContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<AfficheAdapter> adapterProvider,
      Provider<ScrollingRecyclerPageImpl> pageImplProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.adapterProvider = adapterProvider;
    this.pageImplProvider = pageImplProvider;
  }

  @Override
  public NoticeSearchPresenter get() {
    // Every call reaches the new expression in provideInstance, so each get() returns a distinct
    // presenter object; any scoping has to happen in whatever wraps this factory.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, adapterProvider, pageImplProvider);
  }

  public static NoticeSearchPresenter provideInstance(
      Provider<NoticeContract.Model> modelProvider,
      Provider<NoticeContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<AfficheAdapter> adapterProvider,
      Provider<ScrollingRecyclerPageImpl> pageImplProvider) {
    // The constructor runs before any field is injected, so code inside NoticeSearchPresenter's
    // constructor sees the six injected fields still unset.
    NoticeSearchPresenter instance = new NoticeSearchPresenter(modelProvider.get(), rootViewProvider.get());
    // Each provider's get() is called once per build, in this fixed order; a provider that throws
    // stops the build and leaves later fields unset.
    NoticeSearchPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    NoticeSearchPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    NoticeSearchPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    NoticeSearchPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    // The adapter is injected here, unlike in NotificationPresenter, whose factory has no adapter
    // provider.
    NoticeSearchPresenter_MembersInjector.injectAdapter(instance, adapterProvider.get());
    NoticeSearchPresenter_MembersInjector.injectPageImpl(instance, pageImplProvider.get());
    return instance;
  }

  /**
   * Static entry point; it only wraps the providers and does not call get() on any of them until
   * the factory's own get() runs.
   */
  public static NoticeSearchPresenter_Factory create(
      Provider<NoticeContract.Model> modelProvider,
      Provider<NoticeContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<AfficheAdapter> adapterProvider,
      Provider<ScrollingRecyclerPageImpl> pageImplProvider) {
    return new NoticeSearchPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, adapterProvider, pageImplProvider);
  }

  /**
   * Skips field injection, so the returned presenter's error handler, application, image loader,
   * app manager, adapter and page helper all remain null until set by other means.
   */
  public static NoticeSearchPresenter newNoticeSearchPresenter(NoticeContract.Model model,
      NoticeContract.View rootView) {
    return new NoticeSearchPresenter(model, rootView);
  }
}
