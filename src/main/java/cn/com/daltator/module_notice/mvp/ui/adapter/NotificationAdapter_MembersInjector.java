/*
 * Fills the image loader and presenter fields of an already built NotificationAdapter.
 * injectMembers pulls one value from each provider and writes it through the static helpers, which
 * the factory also calls directly after construction.
 */
package cn.com.daltator.module_notice.mvp.ui.adapter;

import cn.com.daltator.module_notice.mvp.presenter.NotificationPresenter;

import com.jess.arms.http.imageloader.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationAdapter_MembersInjector
    implements MembersInjector<NotificationAdapter> {
  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<NotificationPresenter> presenterProvider;

  public NotificationAdapter_MembersInjector(
      Provider<ImageLoader> imageLoaderProvider, Provider<NotificationPresenter> presenterProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NotificationAdapter> create(
      Provider<ImageLoader> imageLoaderProvider, Provider<NotificationPresenter> presenterProvider) {
    return new NotificationAdapter_MembersInjector(imageLoaderProvider, presenterProvider);
  }

  @Override
  public void injectMembers(NotificationAdapter instance) {
    // The image loader is set first and the presenter second, matching the order the factory uses.
    injectMImageLoader(instance, imageLoaderProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Direct field writes, possible because both fields are package-private and this class shares
   * their package.
   */
  public static void injectMImageLoader(NotificationAdapter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectPresenter(
      NotificationAdapter instance, NotificationPresenter presenter) {
    instance.presenter = presenter;
  }
}
