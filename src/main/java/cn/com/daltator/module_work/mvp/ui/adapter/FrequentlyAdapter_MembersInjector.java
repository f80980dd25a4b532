/*
 * Assigns the ImageLoader field of an existing FrequentlyAdapter. injectMembers takes the value
 * from the provider, and the factory also uses the static setter directly.
 */
package cn.com.daltator.module_work.mvp.ui.adapter;

import com.jess.arms.http.imageloader.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FrequentlyAdapter_MembersInjector implements MembersInjector<FrequentlyAdapter> {
  private final Provider<ImageLoader> mImageLoaderProvider;

  public FrequentlyAdapter_MembersInjector(Provider<ImageLoader> mImageLoaderProvider) {
    this.mImageLoaderProvider = mImageLoaderProvider;
  }

  public static MembersInjector<FrequentlyAdapter> create(
      Provider<ImageLoader> mImageLoaderProvider) {
    return new FrequentlyAdapter_MembersInjector(mImageLoaderProvider);
  }

  @Override
  public void injectMembers(FrequentlyAdapter instance) {
    // Asks the provider again on each call, so whether adapters share one loader is up to the
    // provider.
    injectMImageLoader(instance, mImageLoaderProvider.get());
  }

  public static void injectMImageLoader(FrequentlyAdapter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }
}
