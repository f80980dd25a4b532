/*
 * Sets ChangePasswordPresenter's RxErrorHandler field from a stored provider. The same static
 * setter is used by ChangePasswordPresenter_Factory after construction. The field is written
 * directly, so it must stay visible to this package.
 */
package cn.com.daltator.module_person.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ChangePasswordPresenter_MembersInjector implements MembersInjector<ChangePasswordPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public ChangePasswordPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<ChangePasswordPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new ChangePasswordPresenter_MembersInjector(mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(ChangePasswordPresenter instance) {
    // Resolves the provider again on every call.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  /**
   * Plain assignment that overwrites any earlier value, including with null.
   */
  public static void injectMErrorHandler(ChangePasswordPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }
}
