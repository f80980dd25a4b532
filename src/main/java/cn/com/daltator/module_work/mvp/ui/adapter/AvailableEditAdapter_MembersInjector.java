/*
 * Assigns the ImageLoader field of an existing AvailableEditAdapter from a provider. The factory
 * also calls the static setter directly, right after construction.
 */
package cn.com.daltator.module_work.mvp.ui.adapter;

import com.jess.arms.http.imageloader.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AvailableEditAdapter_MembersInjector implements MembersInjector<AvailableEditAdapter> {
  private final Provider<ImageLoader> mImageLoaderProvider;

  public AvailableEditAdapter_MembersInjector(Provider<ImageLoader> mImageLoaderProvider) {
    this.mImageLoaderProvider = mImageLoaderProvider;
  }

  public static MembersInjector<AvailableEditAdapter> create(
      Provider<ImageLoader> mImageLoaderProvider) {
    return new AvailableEditAdapter_MembersInjector(mImageLoaderProvider);
  }

  @Override
  public void injectMembers(AvailableEditAdapter instance) {
    // Asks the provider for a value on every call; whether adapters share one loader depends on
    // the provider.
    injectMImageLoader(instance, mImageLoaderProvider.get());
  }

  public static void injectMImageLoader(AvailableEditAdapter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }
}
