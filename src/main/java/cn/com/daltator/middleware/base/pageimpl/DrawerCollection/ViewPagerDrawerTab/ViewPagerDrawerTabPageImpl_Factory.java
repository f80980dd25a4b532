/*
 * Dagger factory that supplies ViewPagerDrawerTabPageImpl instances. It keeps providers for the
 * lifecycle owner and the ViewPager page callback; get delegates to the static provideInstance,
 * which pulls a value from each provider at call time and constructs a fresh page with them, so no
 * page is cached. Use create to wrap providers, or newViewPagerDrawerTabPageImpl when the owner
 * and callback are already at hand.
 */
package cn.com.daltator.middleware.base.pageimpl.DrawerCollection.ViewPagerDrawerTab;

import android.arch.lifecycle.LifecycleOwner;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ViewPagerDrawerTabPageImpl_Factory implements Factory<ViewPagerDrawerTabPageImpl> {
    private final Provider<LifecycleOwner> ownerProvider;
    private final Provider<ViewPagerDrawerTabPageCallBack> callbackProvider;

    public ViewPagerDrawerTabPageImpl_Factory(Provider<LifecycleOwner> ownerProvider,
            Provider<ViewPagerDrawerTabPageCallBack> callbackProvider) {
        this.ownerProvider = ownerProvider;
        this.callbackProvider = callbackProvider;
    }

    @Override
    public ViewPagerDrawerTabPageImpl get() {
        return provideInstance(ownerProvider, callbackProvider);
    }

    public static ViewPagerDrawerTabPageImpl provideInstance(
            Provider<LifecycleOwner> ownerProvider,
            Provider<ViewPagerDrawerTabPageCallBack> callbackProvider) {
        // Providers are read on every call, owner first, so each page gets whatever they return at
        // that moment.
        return new ViewPagerDrawerTabPageImpl(ownerProvider.get(), callbackProvider.get());
    }

    public static ViewPagerDrawerTabPageImpl_Factory create(
            Provider<LifecycleOwner> ownerProvider,
            Provider<ViewPagerDrawerTabPageCallBack> callbackProvider) {
        return new ViewPagerDrawerTabPageImpl_Factory(ownerProvider, callbackProvider);
    }

    /** Proxies {@link ViewPagerDrawerTabPageImpl#ViewPagerDrawerTabPageImpl(LifecycleOwner, ViewPagerDrawerTabPageCallBack)} */
    public static ViewPagerDrawerTabPageImpl newViewPagerDrawerTabPageImpl(
            LifecycleOwner lifecycle, ViewPagerDrawerTabPageCallBack mCallback) {
        return new ViewPagerDrawerTabPageImpl(lifecycle, mCallback);
    }
}
