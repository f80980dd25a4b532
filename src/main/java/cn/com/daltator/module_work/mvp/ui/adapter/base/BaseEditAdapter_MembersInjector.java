/*
 * Dagger members injector that sets BaseEditAdapter's package-visible mImageLoader from a
 * provider. injectMImageLoader is public and static, so it can assign the field without an
 * injector instance.
 */
package cn.com.daltator.module_work.mvp.ui.adapter.base;

import com.jess.arms.http.imageloader.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseEditAdapter_MembersInjector implements MembersInjector<BaseEditAdapter> {
  private final Provider<ImageLoader> mImageLoaderProvider;

  public BaseEditAdapter_MembersInjector(Provider<ImageLoader> mImageLoaderProvider) {
    this.mImageLoaderProvider = mImageLoaderProvider;
  }

  public static MembersInjector<BaseEditAdapter> create(Provider<ImageLoader> mImageLoaderProvider) {
    return new BaseEditAdapter_MembersInjector(mImageLoaderProvider);
  }

  @Override
  public void injectMembers(BaseEditAdapter instance) {
    // A value is fetched from the provider on each call, so sharing depends on the provider's
    // scope.
    injectMImageLoader(instance, mImageLoaderProvider.get());
  }

  public static void injectMImageLoader(BaseEditAdapter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }
}
