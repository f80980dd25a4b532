/*
 * Builds WorkAdapter instances for dependency injection. get() runs the no-argument constructor,
 * then takes an ImageLoader and a WorkContract.View from their providers and assigns both fields
 * through WorkAdapter_MembersInjector.
 */
package cn.com.daltator.module_work.mvp.ui.adapter;

import cn.com.daltator.module_work.mvp.contract.WorkContract;

import com.jess.arms.http.imageloader.ImageLoader;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkAdapter_Factory implements Factory<WorkAdapter> {
  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<WorkContract.View> viewProvider;

  public WorkAdapter_Factory(
      Provider<ImageLoader> mImageLoaderProvider, Provider<WorkContract.View> viewProvider) {
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public WorkAdapter get() {
    return provideInstance(mImageLoaderProvider, viewProvider);
  }

  public static WorkAdapter provideInstance(
      Provider<ImageLoader> mImageLoaderProvider, Provider<WorkContract.View> viewProvider) {
    WorkAdapter instance = new WorkAdapter();
    // Both providers are queried on each get(), so each new adapter receives whatever instances
    // those providers return at that moment.
    WorkAdapter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    WorkAdapter_MembersInjector.injectView(instance, viewProvider.get());
    return instance;
  }

  public static WorkAdapter_Factory create(
      Provider<ImageLoader> mImageLoaderProvider, Provider<WorkContract.View> viewProvider) {
    return new WorkAdapter_Factory(mImageLoaderProvider, viewProvider);
  }

  /**
   * Skips injection, so the returned adapter has null mImageLoader and view until they are
   * assigned.
   */
  public static WorkAdapter newWorkAdapter() {
    return new WorkAdapter();
  }
}
