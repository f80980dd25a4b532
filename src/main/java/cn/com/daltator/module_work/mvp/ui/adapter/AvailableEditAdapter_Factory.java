/*
 * Builds AvailableEditAdapter instances for dependency injection. Each get() call runs the
 * no-argument constructor, then takes an ImageLoader from the provider and assigns it through the
 * members injector.
 */
package cn.com.daltator.module_work.mvp.ui.adapter;

import com.jess.arms.http.imageloader.ImageLoader;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AvailableEditAdapter_Factory implements Factory<AvailableEditAdapter> {
  private final Provider<ImageLoader> mImageLoaderProvider;

  public AvailableEditAdapter_Factory(Provider<ImageLoader> mImageLoaderProvider) {
    this.mImageLoaderProvider = mImageLoaderProvider;
  }

  @Override
  public AvailableEditAdapter get() {
    return provideInstance(mImageLoaderProvider);
  }

  public static AvailableEditAdapter provideInstance(Provider<ImageLoader> mImageLoaderProvider) {
    // The constructor registers the instance on EventBus before the loader is assigned.
    AvailableEditAdapter instance = new AvailableEditAdapter();
    AvailableEditAdapter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    return instance;
  }

  public static AvailableEditAdapter_Factory create(
      Provider<ImageLoader> mImageLoaderProvider) {
    return new AvailableEditAdapter_Factory(mImageLoaderProvider);
  }

  /**
   * Builds the adapter without injecting anything, so mImageLoader stays null until a members
   * injector runs.
   */
  public static AvailableEditAdapter newAvailableEditAdapter() {
    return new AvailableEditAdapter();
  }
}
