/*
 * Dagger factory for LazyPagerDrawerTabPageImpl that holds one provider for the lifecycle owner
 * and one for the page callback. Calling get goes through provideInstance, which asks each
 * provider for a value and passes both to the page's injected constructor, so every get returns a
 * new page. The create method only wraps the providers, while newLazyPagerDrawerTabPageImpl takes
 * ready values and uses no providers at all.
 */
package cn.com.daltator.middleware.base.pageimpl.DrawerCollection.LazyPagerDrawerTab;

import android.arch.lifecycle.LifecycleOwner;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LazyPagerDrawerTabPageImpl_Factory implements Factory<LazyPagerDrawerTabPageImpl> {
    private final Provider<LifecycleOwner> ownerProvider;
    private final Provider<LazyPagerDrawerTabPageCallBack> callbackProvider;

    public LazyPagerDrawerTabPageImpl_Factory(Provider<LifecycleOwner> ownerProvider,
            Provider<LazyPagerDrawerTabPageCallBack> callbackProvider) {
        this.ownerProvider = ownerProvider;
        this.callbackProvider = callbackProvider;
    }

    @Override
    public LazyPagerDrawerTabPageImpl get() {
        return provideInstance(ownerProvider, callbackProvider);
    }

    public static LazyPagerDrawerTabPageImpl provideInstance(
            Provider<LifecycleOwner> ownerProvider,
            Provider<LazyPagerDrawerTabPageCallBack> callbackProvider) {
        return new LazyPagerDrawerTabPageImpl(ownerProvider.get(), callbackProvider.get());
    }

    public static LazyPagerDrawerTabPageImpl_Factory create(
            Provider<LifecycleOwner> ownerProvider,
            Provider<LazyPagerDrawerTabPageCallBack> callbackProvider) {
        // Nothing is resolved here; the providers are first queried when get is called.
        return new LazyPagerDrawerTabPageImpl_Factory(ownerProvider, callbackProvider);
    }

    /** Proxies {@link LazyPagerDrawerTabPageImpl#LazyPagerDrawerTabPageImpl(LifecycleOwner, LazyPagerDrawerTabPageCallBack)} */
    public static LazyPagerDrawerTabPageImpl newLazyPagerDrawerTabPageImpl(
            LifecycleOwner owner, LazyPagerDrawerTabPageCallBack callBack) {
        return new LazyPagerDrawerTabPageImpl(owner, callBack);
    }
}
