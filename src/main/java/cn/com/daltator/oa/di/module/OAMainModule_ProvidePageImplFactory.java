/*
 * Dagger Factory that builds LazyPagerDrawerTabPageImpl by reading both providers and delegating
 * to OAMainModule.providePageImpl. It does no caching of its own, so each get() produces a new
 * object unless a scoping wrapper sits around it.
 */
package cn.com.daltator.oa.di.module;

import android.arch.lifecycle.LifecycleOwner;

import cn.com.daltator.middleware.base.pageimpl.DrawerCollection.LazyPagerDrawerTab.LazyPagerDrawerTabPageCallBack;
import cn.com.daltator.middleware.base.pageimpl.DrawerCollection.LazyPagerDrawerTab.LazyPagerDrawerTabPageImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OAMainModule_ProvidePageImplFactory implements Factory<LazyPagerDrawerTabPageImpl> {
  private final Provider<LifecycleOwner> lifecycleOwnerProvider;

  private final Provider<LazyPagerDrawerTabPageCallBack> callBackProvider;

  public OAMainModule_ProvidePageImplFactory(
      Provider<LifecycleOwner> lifecycleOwnerProvider,
      Provider<LazyPagerDrawerTabPageCallBack> callBackProvider) {
    this.lifecycleOwnerProvider = lifecycleOwnerProvider;
    this.callBackProvider = callBackProvider;
  }

  @Override
  public LazyPagerDrawerTabPageImpl get() {
    return provideInstance(lifecycleOwnerProvider, callBackProvider);
  }

  public static LazyPagerDrawerTabPageImpl provideInstance(
      Provider<LifecycleOwner> lifecycleOwnerProvider,
      Provider<LazyPagerDrawerTabPageCallBack> callBackProvider) {
    // Both providers are read only at this point, so each call pulls current values from them.
    return proxyProvidePageImpl(lifecycleOwnerProvider.get(), callBackProvider.get());
  }

  public static OAMainModule_ProvidePageImplFactory create(
      Provider<LifecycleOwner> lifecycleOwnerProvider,
      Provider<LazyPagerDrawerTabPageCallBack> callBackProvider) {
    // Static constructor, used when a component wires this factory into its provider graph.
    return new OAMainModule_ProvidePageImplFactory(lifecycleOwnerProvider, callBackProvider);
  }

  public static LazyPagerDrawerTabPageImpl proxyProvidePageImpl(
      LifecycleOwner lifecycleOwner, LazyPagerDrawerTabPageCallBack callBack) {
    // A null result from the module method fails here with the given message instead of reaching
    // the injected field.
    return Preconditions.checkNotNull(
        OAMainModule.providePageImpl(lifecycleOwner, callBack),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
