/*
 * Sets the mImageLoader field on a FindAdapter that already exists, taking the value either from
 * the stored provider in injectMembers or straight from the caller in the static
 * injectMImageLoader.
 */
package cn.com.daltator.oa.module_find.mvp.ui.adapter;

import com.jess.arms.http.imageloader.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FindAdapter_MembersInjector implements MembersInjector<FindAdapter> {
  private final Provider<ImageLoader> mImageLoaderProvider;

  public FindAdapter_MembersInjector(Provider<ImageLoader> mImageLoaderProvider) {
    this.mImageLoaderProvider = mImageLoaderProvider;
  }

  public static MembersInjector<FindAdapter> create(
      Provider<ImageLoader> mImageLoaderProvider) {
    return new FindAdapter_MembersInjector(mImageLoaderProvider);
  }

  @Override
  public void injectMembers(FindAdapter instance) {
    injectMImageLoader(instance, mImageLoaderProvider.get());
  }

  public static void injectMImageLoader(FindAdapter instance, ImageLoader mImageLoader) {
    // Plain assignment that replaces any loader set before.
    instance.mImageLoader = mImageLoader;
  }
}
