/*
 * Builds RecyclerPageImpl objects from an owner provider and a callback provider. Both get and
 * provideInstance call each provider once per call and construct a new page each time. create only
 * wraps the providers. newRecyclerPageImpl builds a page directly from an owner and a callback
 * already in hand.
 */
package cn.com.daltator.middleware.base.pageimpl.DefaultCollection.Recycler;

import android.arch.lifecycle.LifecycleOwner;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecyclerPageImpl_Factory implements Factory<RecyclerPageImpl> {
  private final Provider<LifecycleOwner> ownerProvider;
  private final Provider<RecyclerPageCallBack> callBackProvider;

  public RecyclerPageImpl_Factory(Provider<LifecycleOwner> ownerProvider, Provider<RecyclerPageCallBack> callBackProvider) {
    this.ownerProvider = ownerProvider;
    this.callBackProvider = callBackProvider;
  }

  @Override
  public RecyclerPageImpl get() {
    return provideInstance(ownerProvider, callBackProvider);
  }

  public static RecyclerPageImpl provideInstance(Provider<LifecycleOwner> ownerProvider, Provider<RecyclerPageCallBack> callBackProvider) {
    // The owner is fetched before the callback, in the same order as the constructor's parameters.
    return new RecyclerPageImpl(ownerProvider.get(), callBackProvider.get());
  }

  public static RecyclerPageImpl_Factory create(Provider<LifecycleOwner> ownerProvider, Provider<RecyclerPageCallBack> callBackProvider) {
    return new RecyclerPageImpl_Factory(ownerProvider, callBackProvider);
  }

  public static RecyclerPageImpl newRecyclerPageImpl(LifecycleOwner owner, RecyclerPageCallBack callBack) {
    return new RecyclerPageImpl(owner, callBack);
  }
}
