/*
 * Dagger Factory for SlidingMenuPresenter. The constructor or create() stores three providers.
 * Every get() builds a new presenter from the model and view, then writes its error-handler field
 * through SlidingMenuPresenter_MembersInjector. newSlidingMenuPresenter() stops after the
 * constructor, so its result has no error handler until one is injected.
 */
package cn.com.daltator.module_person.mvp.presenter;

import cn.com.daltator.module_person.mvp.contract.SlidingMenuContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SlidingMenuPresenter_Factory implements Factory<SlidingMenuPresenter> {
  private final Provider<SlidingMenuContract.Model> modelProvider;

  private final Provider<SlidingMenuContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public SlidingMenuPresenter_Factory(
      Provider<SlidingMenuContract.Model> modelProvider,
      Provider<SlidingMenuContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override
  public SlidingMenuPresenter get() {
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  public static SlidingMenuPresenter provideInstance(
      Provider<SlidingMenuContract.Model> modelProvider,
      Provider<SlidingMenuContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    // Model and view go to the constructor, which hands them to BasePresenter. The error handler
    // is a field and can only be written once the object exists.
    SlidingMenuPresenter instance = new SlidingMenuPresenter(modelProvider.get(), rootViewProvider.get());
    SlidingMenuPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    return instance;
  }

  public static SlidingMenuPresenter_Factory create(
      Provider<SlidingMenuContract.Model> modelProvider,
      Provider<SlidingMenuContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new SlidingMenuPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  public static SlidingMenuPresenter newSlidingMenuPresenter(SlidingMenuContract.Model model, SlidingMenuContract.View rootView) {
    // The error handler is left null here; queryUserInfo must not run before it is injected.
    return new SlidingMenuPresenter(model, rootView);
  }
}
