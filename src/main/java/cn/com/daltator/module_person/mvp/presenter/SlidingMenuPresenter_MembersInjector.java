/*
 * Writes the error-handler field of an existing SlidingMenuPresenter. injectMembers takes the
 * value from the stored provider; the static setter, which the factory calls, takes a value it is
 * passed.
 */
package cn.com.daltator.module_person.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SlidingMenuPresenter_MembersInjector implements MembersInjector<SlidingMenuPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public SlidingMenuPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<SlidingMenuPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new SlidingMenuPresenter_MembersInjector(mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(SlidingMenuPresenter instance) {
    // The provider is read on every call, so injecting the same presenter twice can store a
    // different handler.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  public static void injectMErrorHandler(SlidingMenuPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }
}
