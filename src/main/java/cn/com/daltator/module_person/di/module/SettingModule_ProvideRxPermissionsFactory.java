/*
 * Turns a provider of SettingContract.View into an RxPermissions. get() delegates to
 * provideInstance, which reads the view and passes it through proxyProvideRxPermissions to
 * SettingModule.provideRxPermissions. The factory keeps no instance, so reuse is not handled here.
 */
package cn.com.daltator.module_person.di.module;

import cn.com.daltator.module_person.mvp.contract.SettingContract;

import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingModule_ProvideRxPermissionsFactory 
    implements Factory<RxPermissions> {
  private final Provider<SettingContract.View> viewProvider;

  public SettingModule_ProvideRxPermissionsFactory(Provider<SettingContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public RxPermissions get() {
    return provideInstance(viewProvider);
  }

  public static RxPermissions provideInstance(Provider<SettingContract.View> viewProvider) {
    // The provider is asked for the view again on every call.
    return proxyProvideRxPermissions(viewProvider.get());
  }

  public static SettingModule_ProvideRxPermissionsFactory create(Provider<SettingContract.View> viewProvider) {
    return new SettingModule_ProvideRxPermissionsFactory(viewProvider);
  }

  public static RxPermissions proxyProvideRxPermissions(SettingContract.View view) {
    // A null result is not returned; it throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        SettingModule.provideRxPermissions(view), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
