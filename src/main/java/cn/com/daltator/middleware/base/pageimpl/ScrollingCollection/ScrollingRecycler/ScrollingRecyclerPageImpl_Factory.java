/*
 * Dagger factory that creates ScrollingRecyclerPageImpl objects from a lifecycle-owner provider
 * and a recycler-page callback provider.
 */
package cn.com.daltator.middleware.base.pageimpl.ScrollingCollection.ScrollingRecycler;

import android.arch.lifecycle.LifecycleOwner;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScrollingRecyclerPageImpl_Factory implements Factory<ScrollingRecyclerPageImpl> {
  private final Provider<LifecycleOwner> ownerProvider;
  private final Provider<ScrollingRecyclerPageCallBack> callbackProvider;


  public ScrollingRecyclerPageImpl_Factory(Provider<LifecycleOwner> ownerProvider, Provider<ScrollingRecyclerPageCallBack> callbackProvider) {
    this.ownerProvider = ownerProvider;
    this.callbackProvider = callbackProvider;
  }

  @Override
  public ScrollingRecyclerPageImpl get() {
    // Each call resolves both providers again and constructs a new page, so no instance is shared
    // between calls.
    return provideInstance(ownerProvider, callbackProvider);
  }

  public static ScrollingRecyclerPageImpl provideInstance(Provider<LifecycleOwner> ownerProvider, Provider<ScrollingRecyclerPageCallBack> callbackProvider) {
    return new ScrollingRecyclerPageImpl(ownerProvider.get(), callbackProvider.get());
  }

  public static ScrollingRecyclerPageImpl_Factory create(Provider<LifecycleOwner> ownerProvider, Provider<ScrollingRecyclerPageCallBack> callbackProvider) {
    return new ScrollingRecyclerPageImpl_Factory(ownerProvider, callbackProvider);
  }

  /**
   * Takes already-resolved values directly, for callers that hold the owner and callback and need
   * no providers.
   */
  public static ScrollingRecyclerPageImpl newScrollingRecyclerPageImpl(LifecycleOwner owner, ScrollingRecyclerPageCallBack callback) {
    return new ScrollingRecyclerPageImpl(owner, callback);
  }
}
