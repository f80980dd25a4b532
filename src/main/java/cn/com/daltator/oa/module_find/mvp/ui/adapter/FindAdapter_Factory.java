/*
 * Creates FindAdapter objects by calling the no-argument constructor and then setting mImageLoader
 * from the stored provider through FindAdapter_MembersInjector.
 */
package cn.com.daltator.oa.module_find.mvp.ui.adapter;

import com.jess.arms.http.imageloader.ImageLoader;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FindAdapter_Factory implements Factory<FindAdapter> {
  private final Provider<ImageLoader> mImageLoaderProvider;

  public FindAdapter_Factory(Provider<ImageLoader> mImageLoaderProvider) {
    this.mImageLoaderProvider = mImageLoaderProvider;
  }

  @Override
  public FindAdapter get() {
    return provideInstance(mImageLoaderProvider);
  }

  public static FindAdapter provideInstance(Provider<ImageLoader> mImageLoaderProvider) {
    // The image loader is assigned only after construction, so code in FindAdapter's constructor
    // sees mImageLoader unset.
    FindAdapter instance = new FindAdapter();
    FindAdapter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    return instance;
  }

  public static FindAdapter_Factory create(Provider<ImageLoader> mImageLoaderProvider) {
    return new FindAdapter_Factory(mImageLoaderProvider);
  }

  /**
   * Returns an adapter whose mImageLoader has not been set.
   */
  public static FindAdapter newFindAdapter() {
    return new FindAdapter();
  }
}
