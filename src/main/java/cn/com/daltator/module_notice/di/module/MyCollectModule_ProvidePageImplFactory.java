/*
 * Dagger factory for MyCollectModule's page object. It holds providers for the lifecycle owner and
 * the page callback, and each get pulls one value from both and passes them to
 * MyCollectModule.providePageImpl. It keeps no instance itself, so the single page object per
 * ActivityScope has to come from whoever wraps this factory. create builds a factory from
 * providers, provideInstance builds from providers directly, and proxyProvidePageImpl builds from
 * plain values and checks the result for null.
 */
package cn.com.daltator.module_notice.di.module;

import android.arch.lifecycle.LifecycleOwner;

import cn.com.daltator.middleware.base.pageimpl.DefaultCollection.Recycler.RecyclerPageCallBack;
import cn.com.daltator.middleware.base.pageimpl.DefaultCollection.Recycler.RecyclerPageImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyCollectModule_ProvidePageImplFactory implements Factory<RecyclerPageImpl> {
  private final Provider<LifecycleOwner> ownerProvider;

  private final Provider<RecyclerPageCallBack> callBackProvider;

  public MyCollectModule_ProvidePageImplFactory(Provider<LifecycleOwner> ownerProvider,
      Provider<RecyclerPageCallBack> callBackProvider) {
    this.ownerProvider = ownerProvider;
    this.callBackProvider = callBackProvider;
  }

  @Override
  public RecyclerPageImpl get() {
    return provideInstance(ownerProvider, callBackProvider);
  }

  public static RecyclerPageImpl provideInstance(Provider<LifecycleOwner> ownerProvider,
      Provider<RecyclerPageCallBack> callBackProvider) {
    // Both providers are read on each call, owner first and then callback.
    return proxyProvidePageImpl(ownerProvider.get(), callBackProvider.get());
  }

  public static MyCollectModule_ProvidePageImplFactory create(
      Provider<LifecycleOwner> ownerProvider, Provider<RecyclerPageCallBack> callBackProvider) {
    return new MyCollectModule_ProvidePageImplFactory(ownerProvider, callBackProvider);
  }

  public static RecyclerPageImpl proxyProvidePageImpl(LifecycleOwner owner,
      RecyclerPageCallBack callBack) {
    // Throws a NullPointerException with this message if the module returns null; the module shown
    // always returns a new object, so the check passes.
    return Preconditions.checkNotNull(MyCollectModule.providePageImpl(owner, callBack), "Cannot return null from a non-@Nullable @Provides method");
  }
}
