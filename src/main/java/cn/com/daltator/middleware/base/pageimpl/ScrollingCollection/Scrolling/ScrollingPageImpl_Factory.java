/*
 * Dagger factory that builds ScrollingPageImpl instances from a lifecycle-owner provider and a
 * callback provider.
 */
package cn.com.daltator.middleware.base.pageimpl.ScrollingCollection.Scrolling;

import android.arch.lifecycle.LifecycleOwner;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScrollingPageImpl_Factory implements Factory<ScrollingPageImpl> {
  private final Provider<LifecycleOwner> ownerProvider;
  private final Provider<ScrollingPageCallBack> callbackProvider;


  public ScrollingPageImpl_Factory(Provider<LifecycleOwner> ownerProvider, Provider<ScrollingPageCallBack> callbackProvider) {
    this.ownerProvider = ownerProvider;
    this.callbackProvider = callbackProvider;
  }

  @Override
  public ScrollingPageImpl get() {
    // Pulls a fresh owner and callback from the providers on every call, so each get() constructs
    // a new ScrollingPageImpl rather than returning a shared one.
    return provideInstance(ownerProvider, callbackProvider);
  }

  public static ScrollingPageImpl provideInstance(Provider<LifecycleOwner> ownerProvider, Provider<ScrollingPageCallBack> callbackProvider) {
    return new ScrollingPageImpl(ownerProvider.get(), callbackProvider.get());
  }

  public static ScrollingPageImpl_Factory create(Provider<LifecycleOwner> ownerProvider, Provider<ScrollingPageCallBack> callbackProvider) {
    return new ScrollingPageImpl_Factory(ownerProvider, callbackProvider);
  }

  /**
   * Builds the page directly from values the caller already holds, without going through any
   * provider.
   */
  public static ScrollingPageImpl newScrollingPageImpl(LifecycleOwner owner, ScrollingPageCallBack callback) {
    return new ScrollingPageImpl(owner, callback);
  }
}
