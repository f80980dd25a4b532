/*
 * Turns a provider of AboutContract.View into an RxPermissions. get() passes the provider to
 * provideInstance, which reads the view and calls AboutModule.provideRxPermissions through the
 * null check in proxyProvideRxPermissions. Nothing is cached here, so each get() builds a new
 * RxPermissions.
 */
package cn.com.daltator.module_person.di.module;

import cn.com.daltator.module_person.mvp.contract.AboutContract;

import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AboutModule_ProvideRxPermissionsFactory 
    implements Factory<RxPermissions> {
  private final Provider<AboutContract.View> viewProvider;

  public AboutModule_ProvideRxPermissionsFactory(Provider<AboutContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public RxPermissions get() {
    return provideInstance(viewProvider);
  }

  public static RxPermissions provideInstance(Provider<AboutContract.View> viewProvider) {
    // The view is read from the provider on every call, not once at construction.
    return proxyProvideRxPermissions(viewProvider.get());
  }

  public static AboutModule_ProvideRxPermissionsFactory create(Provider<AboutContract.View> viewProvider) {
    return new AboutModule_ProvideRxPermissionsFactory(viewProvider);
  }

  public static RxPermissions proxyProvideRxPermissions(AboutContract.View view) {
    // A null from the module method is not returned; it throws NullPointerException with this
    // message.
    return Preconditions.checkNotNull(
        AboutModule.provideRxPermissions(view), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
