/*
 * Dagger members injector that fills WorkAdapter's package-visible mImageLoader and view fields
 * from two providers. Each injectMembers call asks both providers for a value, the image loader
 * first and then the view. The public static inject methods assign one field each, so they can be
 * called without an injector instance.
 */
package cn.com.daltator.module_work.mvp.ui.adapter;

import cn.com.daltator.module_work.mvp.contract.WorkContract;

import com.jess.arms.http.imageloader.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkAdapter_MembersInjector implements MembersInjector<WorkAdapter> {
  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<WorkContract.View> viewProvider;

  public WorkAdapter_MembersInjector(Provider<ImageLoader> mImageLoaderProvider,
      Provider<WorkContract.View> viewProvider) {
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.viewProvider = viewProvider;
  }

  public static MembersInjector<WorkAdapter> create(Provider<ImageLoader> mImageLoaderProvider,
      Provider<WorkContract.View> viewProvider) {
    return new WorkAdapter_MembersInjector(mImageLoaderProvider, viewProvider);
  }

  @Override
  public void injectMembers(WorkAdapter instance) {
    // get() runs on every call, so whether two adapters share one loader or view depends on how
    // the providers are scoped.
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectView(instance, viewProvider.get());
  }

  public static void injectMImageLoader(WorkAdapter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectView(WorkAdapter instance, WorkContract.View view) {
    instance.view = view;
  }
}
