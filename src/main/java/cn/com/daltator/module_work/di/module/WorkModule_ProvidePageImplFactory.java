/*
 * Factory for the work screen's ScrollingRecyclerPageImpl. It keeps providers for the lifecycle
 * owner and the scrolling page callback, reads both on each get(), and passes them to
 * WorkModule.providePageImpl, which builds the page implementation from them. No instance is
 * cached here, so each get() builds a new one.
 */
package cn.com.daltator.module_work.di.module;

import android.arch.lifecycle.LifecycleOwner;

import cn.com.daltator.middleware.base.pageimpl.ScrollingCollection.ScrollingRecycler.ScrollingRecyclerPageCallBack;
import cn.com.daltator.middleware.base.pageimpl.ScrollingCollection.ScrollingRecycler.ScrollingRecyclerPageImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WorkModule_ProvidePageImplFactory implements Factory<ScrollingRecyclerPageImpl> {
  private final Provider<LifecycleOwner> ownerProvider;

  private final Provider<ScrollingRecyclerPageCallBack> callbackProvider;

  public WorkModule_ProvidePageImplFactory(Provider<LifecycleOwner> ownerProvider,
      Provider<ScrollingRecyclerPageCallBack> callbackProvider) {
    this.ownerProvider = ownerProvider;
    this.callbackProvider = callbackProvider;
  }

  @Override
  public ScrollingRecyclerPageImpl get() {
    return provideInstance(ownerProvider, callbackProvider);
  }

  public static ScrollingRecyclerPageImpl provideInstance(Provider<LifecycleOwner> ownerProvider,
      Provider<ScrollingRecyclerPageCallBack> callbackProvider) {
    // The owner is fetched before the callback, and both must be available whenever get() runs.
    return proxyProvidePageImpl(ownerProvider.get(), callbackProvider.get());
  }

  public static WorkModule_ProvidePageImplFactory create(
      Provider<LifecycleOwner> ownerProvider, Provider<ScrollingRecyclerPageCallBack> callbackProvider) {
    return new WorkModule_ProvidePageImplFactory(ownerProvider, callbackProvider);
  }

  public static ScrollingRecyclerPageImpl proxyProvidePageImpl(
      LifecycleOwner owner, ScrollingRecyclerPageCallBack pageCallBack) {
    // A null from the module method is rejected with this message instead of being returned.
    return Preconditions.checkNotNull(
        WorkModule.providePageImpl(owner, pageCallBack), "Cannot return null from a non-@Nullable @Provides method");
  }
}
