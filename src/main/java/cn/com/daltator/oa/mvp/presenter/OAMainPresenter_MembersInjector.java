/*
 * Sets the RxErrorHandler field of an existing OAMainPresenter. It takes the value either from its
 * stored provider, in injectMembers, or as a given argument, through the static setter that
 * OAMainPresenter_Factory also calls.
 */
package cn.com.daltator.oa.mvp.presenter;

import dagger.MembersInjector;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class OAMainPresenter_MembersInjector implements MembersInjector<OAMainPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public OAMainPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<OAMainPresenter> create(Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new OAMainPresenter_MembersInjector(mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(OAMainPresenter instance) {
    // Reads the provider on every call, so injecting again replaces the handler.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  public static void injectMErrorHandler(OAMainPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }
}
