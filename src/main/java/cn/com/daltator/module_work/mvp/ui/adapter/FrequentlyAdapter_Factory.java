/*
 * Builds FrequentlyAdapter instances for dependency injection. get() calls the constructor, which
 * registers on EventBus, then assigns an ImageLoader from the provider through the members
 * injector.
 */
package cn.com.daltator.module_work.mvp.ui.adapter;

import com.jess.arms.http.imageloader.ImageLoader;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FrequentlyAdapter_Factory implements Factory<FrequentlyAdapter> {
  private final Provider<ImageLoader> mImageLoaderProvider;

  public FrequentlyAdapter_Factory(Provider<ImageLoader> mImageLoaderProvider) {
    this.mImageLoaderProvider = mImageLoaderProvider;
  }

  @Override
  public FrequentlyAdapter get() {
    return provideInstance(mImageLoaderProvider);
  }

  public static FrequentlyAdapter provideInstance(Provider<ImageLoader> mImageLoaderProvider) {
    FrequentlyAdapter instance = new FrequentlyAdapter();
    FrequentlyAdapter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    return instance;
  }

  public static FrequentlyAdapter_Factory create(Provider<ImageLoader> mImageLoaderProvider) {
    return new FrequentlyAdapter_Factory(mImageLoaderProvider);
  }

  /**
   * Returns an adapter with no loader assigned; a loader must be injected before any rows are
   * bound.
   */
  public static FrequentlyAdapter newFrequentlyAdapter() {
    return new FrequentlyAdapter();
  }
}
