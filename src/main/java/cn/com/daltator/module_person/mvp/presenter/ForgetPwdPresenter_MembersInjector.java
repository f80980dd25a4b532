/*
 * Sets ForgetPwdPresenter's RxErrorHandler field from a stored provider. The same static setter is
 * called by ForgetPwdPresenter_Factory. The field is assigned directly, so it must remain visible
 * to this package.
 */
package cn.com.daltator.module_person.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ForgetPwdPresenter_MembersInjector implements MembersInjector<ForgetPwdPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public ForgetPwdPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<ForgetPwdPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new ForgetPwdPresenter_MembersInjector(mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(ForgetPwdPresenter instance) {
    // The provider is asked again each call.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  /**
   * Direct assignment; an earlier value is overwritten and null is stored as given.
   */
  public static void injectMErrorHandler(ForgetPwdPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }
}
