/*
 * Implements Dagger's Factory for ResetPwdPresenter. It holds three providers, and each get()
 * builds the presenter from the model and view, then sets its error-handler field. Inside
 * provideInstance these two steps always run in that order, so the field is only ever written on a
 * finished object. create() just wraps the three providers. newResetPwdPresenter() runs the bare
 * constructor and leaves the error handler unset.
 */
package cn.com.daltator.module_person.mvp.presenter;

import cn.com.daltator.module_person.mvp.contract.ResetPwdContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ResetPwdPresenter_Factory implements Factory<ResetPwdPresenter> {
  private final Provider<ResetPwdContract.Model> modelProvider;

  private final Provider<ResetPwdContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public ResetPwdPresenter_Factory(
      Provider<ResetPwdContract.Model> modelProvider,
      Provider<ResetPwdContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override
  public ResetPwdPresenter get() {
    // get() keeps no instance of its own; every call runs provideInstance again and builds a new
    // presenter.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  public static ResetPwdPresenter provideInstance(
      Provider<ResetPwdContract.Model> modelProvider,
      Provider<ResetPwdContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    ResetPwdPresenter instance = new ResetPwdPresenter(modelProvider.get(), rootViewProvider.get());
    // The error handler is written through the members injector because the constructor only takes
    // model and view.
    ResetPwdPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    return instance;
  }

  public static ResetPwdPresenter_Factory create(
      Provider<ResetPwdContract.Model> modelProvider,
      Provider<ResetPwdContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new ResetPwdPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  public static ResetPwdPresenter newResetPwdPresenter(ResetPwdContract.Model model, ResetPwdContract.View rootView) {
    return new ResetPwdPresenter(model, rootView);
  }
}
