/*
 * Sets the error-handler field of a ResetPwdPresenter that already exists. injectMembers takes the
 * value from the stored provider; the static injectMErrorHandler takes a given value and is what
 * the factory calls right after construction.
 */
package cn.com.daltator.module_person.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ResetPwdPresenter_MembersInjector implements MembersInjector<ResetPwdPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public ResetPwdPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<ResetPwdPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new ResetPwdPresenter_MembersInjector(mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(ResetPwdPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  public static void injectMErrorHandler(ResetPwdPresenter instance, RxErrorHandler mErrorHandler) {
    // This is a direct field write, so the field must not be private in ResetPwdPresenter for this
    // class to compile.
    instance.mErrorHandler = mErrorHandler;
  }
}
