/*
 * Builds WorkPresenter instances for Dagger from eight providers. get() calls provideInstance,
 * which constructs the presenter with the model and view and then assigns each injected field
 * through the static setters of WorkPresenter_MembersInjector. create() wires up the factory
 * itself. newWorkPresenter() builds a bare presenter whose injected fields stay null until
 * something fills them.
 */
package cn.com.daltator.module_work.mvp.presenter;

import android.app.Application;

import cn.com.daltator.middleware.base.pageimpl.ScrollingCollection.ScrollingRecycler.ScrollingRecyclerPageImpl;
import cn.com.daltator.module_work.mvp.contract.WorkContract;
import cn.com.daltator.module_work.mvp.ui.adapter.WorkAdapter;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class WorkPresenter_Factory implements Factory<WorkPresenter> {
  /**
   * Each provider is read on every get(). Whether it hands back a shared or a fresh object is
   * decided by its own binding, not here.
   */
  private final Provider<WorkContract.Model> modelProvider;

  private final Provider<WorkContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<WorkAdapter> mAdapterProvider;

  private final Provider<ScrollingRecyclerPageImpl> pageImplProvider;

  public WorkPresenter_Factory(
      Provider<WorkContract.Model> modelProvider,
      Provider<WorkContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<WorkAdapter> mAdapterProvider,
      Provider<ScrollingRecyclerPageImpl> pageImplProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mAdapterProvider = mAdapterProvider;
    this.pageImplProvider = pageImplProvider;
  }

  /**
   * Returns a new WorkPresenter on each call, since provideInstance always runs the constructor.
   */
  @Override
  public WorkPresenter get() {
    return provideInstance(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider,
        mAdapterProvider,
        pageImplProvider);
  }

  public static WorkPresenter provideInstance(
      Provider<WorkContract.Model> modelProvider,
      Provider<WorkContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<WorkAdapter> mAdapterProvider,
      Provider<ScrollingRecyclerPageImpl> pageImplProvider) {
    // Model and view are constructor arguments, so they are fetched first. The remaining fields
    // can only be set once the instance exists.
    WorkPresenter instance =
        new WorkPresenter(modelProvider.get(), rootViewProvider.get());
    // These setters write the presenter's package-private fields directly, so those fields must
    // stay non-private and in this package for this to compile.
    WorkPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    WorkPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    WorkPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    WorkPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    WorkPresenter_MembersInjector.injectMAdapter(instance, mAdapterProvider.get());
    WorkPresenter_MembersInjector.injectPageImpl(instance, pageImplProvider.get());
    return instance;
  }

  /**
   * Only stores the providers. No provider is queried until get() is called.
   */
  public static WorkPresenter_Factory create(
      Provider<WorkContract.Model> modelProvider,
      Provider<WorkContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<WorkAdapter> mAdapterProvider,
      Provider<ScrollingRecyclerPageImpl> pageImplProvider) {
    return new WorkPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider,
        mAdapterProvider,
        pageImplProvider);
  }

  public static WorkPresenter newWorkPresenter(WorkContract.Model model, WorkContract.View rootView) {
    return new WorkPresenter(model, rootView);
  }
}
