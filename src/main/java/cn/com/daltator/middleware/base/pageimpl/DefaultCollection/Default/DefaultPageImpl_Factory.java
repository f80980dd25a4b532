/*
 * Builds DefaultPageImpl objects from an owner provider and a callback provider. Both get and
 * provideInstance call each provider once per call and construct a new DefaultPageImpl each time.
 * create only wraps the two providers. newDefaultPageImpl skips providers and builds a page from
 * values already in hand.
 */
package cn.com.daltator.middleware.base.pageimpl.DefaultCollection.Default;

import android.arch.lifecycle.LifecycleOwner;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultPageImpl_Factory implements Factory<DefaultPageImpl> {
  private final Provider<LifecycleOwner> ownerProvider;
  private final Provider<DefaultPageCallBack> callBackProvider;

  public DefaultPageImpl_Factory(Provider<LifecycleOwner> ownerProvider, Provider<DefaultPageCallBack> callBackProvider) {
    this.ownerProvider = ownerProvider;
    this.callBackProvider = callBackProvider;
  }

  @Override
  public DefaultPageImpl get() {
    return provideInstance(ownerProvider, callBackProvider);
  }

  public static DefaultPageImpl provideInstance(Provider<LifecycleOwner> ownerProvider, Provider<DefaultPageCallBack> callBackProvider) {
    // The owner is fetched before the callback, matching the constructor's argument order.
    return new DefaultPageImpl(ownerProvider.get(), callBackProvider.get());
  }

  public static DefaultPageImpl_Factory create(Provider<LifecycleOwner> ownerProvider, Provider<DefaultPageCallBack> callBackProvider) {
    return new DefaultPageImpl_Factory(ownerProvider, callBackProvider);
  }

  public static DefaultPageImpl newDefaultPageImpl(LifecycleOwner owner, DefaultPageCallBack callBack) {
    return new DefaultPageImpl(owner, callBack);
  }
}
