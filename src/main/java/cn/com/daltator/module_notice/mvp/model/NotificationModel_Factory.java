/*
 * Builds NotificationModel instances. get() passes the repository manager from its provider to the
 * constructor, then writes Gson and Application into the fields through
 * NotificationModel_MembersInjector. Every get() call creates a new instance and reads all three
 * providers again.
 */
package cn.com.daltator.module_notice.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationModel_Factory implements Factory<NotificationModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public NotificationModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public NotificationModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static NotificationModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The constructor runs before field injection, so mGson and mApplication are still null inside
    // the NotificationModel constructor.
    NotificationModel instance = new NotificationModel(repositoryManagerProvider.get());
    NotificationModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    NotificationModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Only stores the providers; no model is built until get() is called.
   */
  public static NotificationModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new NotificationModel_Factory(
        repositoryManagerProvider,
        mGsonProvider,
        mApplicationProvider);
  }

  /**
   * Builds a model from the repository manager alone; its Gson and Application fields stay null
   * unless they are injected separately.
   */
  public static NotificationModel newNotificationModel(IRepositoryManager repositoryManager) {
    return new NotificationModel(repositoryManager);
  }
}
