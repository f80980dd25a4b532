/*
 * Dagger Factory for RxPermissions. It reads the SplashContract.View from its provider and passes
 * it to SplashModule.provideRxPermissions, and it keeps no instance between calls.
 */
package cn.com.daltator.oa.di.module;

import cn.com.daltator.oa.mvp.contract.SplashContract;

import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SplashModule_ProvideRxPermissionsFactory implements Factory<RxPermissions> {
  private final Provider<SplashContract.View> viewProvider;

  public SplashModule_ProvideRxPermissionsFactory(Provider<SplashContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public RxPermissions get() {
    return provideInstance(viewProvider);
  }

  public static RxPermissions provideInstance(Provider<SplashContract.View> viewProvider) {
    // The view is read on every call, so each get() builds a new RxPermissions from the current
    // view.
    return proxyProvideRxPermissions(viewProvider.get());
  }

  public static SplashModule_ProvideRxPermissionsFactory create(
      Provider<SplashContract.View> viewProvider) {
    return new SplashModule_ProvideRxPermissionsFactory(viewProvider);
  }

  public static RxPermissions proxyProvideRxPermissions(SplashContract.View view) {
    // Turns a null from the module into an immediate NullPointerException that carries this
    // message.
    return Preconditions.checkNotNull(
        SplashModule.provideRxPermissions(view),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
