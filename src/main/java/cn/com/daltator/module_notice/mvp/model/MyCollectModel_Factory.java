/*
 * Builds MyCollectModel instances. get() passes the repository manager from its provider to the
 * constructor, then writes Gson and Application into the fields through
 * MyCollectModel_MembersInjector. Every get() call creates a new instance and reads all three
 * providers again.
 */
package cn.com.daltator.module_notice.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyCollectModel_Factory implements Factory<MyCollectModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public MyCollectModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public MyCollectModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static MyCollectModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The constructor runs first and field injection second, so mGson and mApplication are still
    // null inside the MyCollectModel constructor.
    MyCollectModel instance = new MyCollectModel(repositoryManagerProvider.get());
    MyCollectModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    MyCollectModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Only stores the providers; no model is built until get() is called.
   */
  public static MyCollectModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new MyCollectModel_Factory(
        repositoryManagerProvider,
        mGsonProvider,
        mApplicationProvider);
  }

  /**
   * Builds a model from the repository manager alone; mGson and mApplication stay null unless they
   * are injected separately.
   */
  public static MyCollectModel newMyCollectModel(IRepositoryManager repositoryManager) {
    return new MyCollectModel(repositoryManager);
  }
}
