/*
 * Builds NotificationAdapter and then fills its fields: provideInstance runs the constructor, sets
 * the image loader, then sets the presenter, each pulled from its provider. get() delegates to
 * provideInstance, and create() returns a new factory each call. newNotificationAdapter() only
 * runs the constructor and leaves both fields null.
 */
package cn.com.daltator.module_notice.mvp.ui.adapter;

import cn.com.daltator.module_notice.mvp.presenter.NotificationPresenter;

import com.jess.arms.http.imageloader.ImageLoader;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationAdapter_Factory implements Factory<NotificationAdapter> {
  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<NotificationPresenter> presenterProvider;

  public NotificationAdapter_Factory(
      Provider<ImageLoader> imageLoaderProvider, Provider<NotificationPresenter> presenterProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public NotificationAdapter get() {
    return provideInstance(imageLoaderProvider, presenterProvider);
  }

  public static NotificationAdapter provideInstance(
      Provider<ImageLoader> imageLoaderProvider, Provider<NotificationPresenter> presenterProvider) {
    // Both injections follow construction, so nothing in the constructor can use the image loader
    // or the presenter.
    NotificationAdapter instance = new NotificationAdapter();
    NotificationAdapter_MembersInjector.injectMImageLoader(instance, imageLoaderProvider.get());
    NotificationAdapter_MembersInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static NotificationAdapter_Factory create(
      Provider<ImageLoader> imageLoaderProvider, Provider<NotificationPresenter> presenterProvider) {
    return new NotificationAdapter_Factory(imageLoaderProvider, presenterProvider);
  }

  public static NotificationAdapter newNotificationAdapter() {
    return new NotificationAdapter();
  }
}
