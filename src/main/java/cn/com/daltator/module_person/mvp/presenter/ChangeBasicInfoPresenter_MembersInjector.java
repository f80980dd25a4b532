/*
 * Sets the one injectable field of ChangeBasicInfoPresenter, the RxErrorHandler, from a stored
 * provider. The static setter is also called by ChangeBasicInfoPresenter_Factory. The field is
 * assigned directly, so it must stay visible to this package.
 */
package cn.com.daltator.module_person.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ChangeBasicInfoPresenter_MembersInjector implements MembersInjector<ChangeBasicInfoPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public ChangeBasicInfoPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<ChangeBasicInfoPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new ChangeBasicInfoPresenter_MembersInjector(mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(ChangeBasicInfoPresenter instance) {
    // The provider is asked again on every call.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  /**
   * Plain assignment: it overwrites an earlier value and stores null if given null.
   */
  public static void injectMErrorHandler(ChangeBasicInfoPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }
}
