/*
 * Builds ForgetPwdPresenter objects for Dagger from stored providers for the model, view and error
 * handler. get() delegates to provideInstance, which runs the two-argument constructor and then
 * sets mErrorHandler through ForgetPwdPresenter_MembersInjector. Each get() resolves all three
 * providers again. newForgetPwdPresenter runs only the constructor.
 */
package cn.com.daltator.module_person.mvp.presenter;

import cn.com.daltator.module_person.mvp.contract.ForgetPwdContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ForgetPwdPresenter_Factory implements Factory<ForgetPwdPresenter> {
  /**
   * Providers delay resolution until get().
   */
  private final Provider<ForgetPwdContract.Model> modelProvider;

  private final Provider<ForgetPwdContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public ForgetPwdPresenter_Factory(
      Provider<ForgetPwdContract.Model> modelProvider,
      Provider<ForgetPwdContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override
  public ForgetPwdPresenter get() {
    // Same path as a direct provideInstance call.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  public static ForgetPwdPresenter provideInstance(
      Provider<ForgetPwdContract.Model> modelProvider,
      Provider<ForgetPwdContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    // The error handler is assigned only after the constructor returns.
    ForgetPwdPresenter instance = new ForgetPwdPresenter(modelProvider.get(), rootViewProvider.get());
    ForgetPwdPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    return instance;
  }

  public static ForgetPwdPresenter_Factory create(
      Provider<ForgetPwdContract.Model> modelProvider,
      Provider<ForgetPwdContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    // Wraps the providers without resolving them.
    return new ForgetPwdPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  /**
   * Leaves mErrorHandler unassigned.
   */
  public static ForgetPwdPresenter newForgetPwdPresenter(ForgetPwdContract.Model model, ForgetPwdContract.View rootView) {
    return new ForgetPwdPresenter(model, rootView);
  }
}
