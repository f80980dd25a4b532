/*
 * Dagger factory for NoticeModule's ScrollingRecyclerPageImpl. It stores providers for the
 * lifecycle owner and the scrolling callback; every get reads one value from each and calls
 * NoticeModule.providePageImpl with them. The factory caches nothing, so one page per activity
 * scope depends on a wrapper around it. create makes the factory from providers, provideInstance
 * builds from providers without one, and proxyProvidePageImpl builds from plain values and rejects
 * a null result.
 */
package cn.com.daltator.module_notice.di.module;

import android.arch.lifecycle.LifecycleOwner;

import cn.com.daltator.middleware.base.pageimpl.ScrollingCollection.ScrollingRecycler.ScrollingRecyclerPageCallBack;
import cn.com.daltator.middleware.base.pageimpl.ScrollingCollection.ScrollingRecycler.ScrollingRecyclerPageImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NoticeModule_ProvidePageImplFactory implements Factory<ScrollingRecyclerPageImpl> {
  private final Provider<LifecycleOwner> ownerProvider;

  private final Provider<ScrollingRecyclerPageCallBack> callBackProvider;

  public NoticeModule_ProvidePageImplFactory(Provider<LifecycleOwner> ownerProvider,
      Provider<ScrollingRecyclerPageCallBack> callBackProvider) {
    this.ownerProvider = ownerProvider;
    this.callBackProvider = callBackProvider;
  }

  @Override
  public ScrollingRecyclerPageImpl get() {
    return provideInstance(ownerProvider, callBackProvider);
  }

  public static ScrollingRecyclerPageImpl provideInstance(Provider<LifecycleOwner> ownerProvider,
      Provider<ScrollingRecyclerPageCallBack> callBackProvider) {
    // Each call reads both providers again, owner before callback, so a fresh page object results
    // unless a scoping wrapper caches it.
    return proxyProvidePageImpl(ownerProvider.get(), callBackProvider.get());
  }

  public static NoticeModule_ProvidePageImplFactory create(
      Provider<LifecycleOwner> ownerProvider, Provider<ScrollingRecyclerPageCallBack> callBackProvider) {
    return new NoticeModule_ProvidePageImplFactory(ownerProvider, callBackProvider);
  }

  public static ScrollingRecyclerPageImpl proxyProvidePageImpl(LifecycleOwner owner,
      ScrollingRecyclerPageCallBack callBack) {
    // A null from the module would raise a NullPointerException with this message; the module
    // shown always returns a new object.
    return Preconditions.checkNotNull(NoticeModule.providePageImpl(owner, callBack), "Cannot return null from a non-@Nullable @Provides method");
  }
}
