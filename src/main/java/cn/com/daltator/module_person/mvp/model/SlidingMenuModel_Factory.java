/*
 * Builds SlidingMenuModel instances for Dagger. get() passes the three stored providers to
 * provideInstance, which constructs the model with the repository manager and then sets its Gson
 * and Application fields through SlidingMenuModel_MembersInjector. Each get() call queries every
 * provider again and returns a new SlidingMenuModel, so sharing depends only on the providers
 * supplied to create or the constructor.
 */
package cn.com.daltator.module_person.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SlidingMenuModel_Factory implements Factory<SlidingMenuModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SlidingMenuModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public SlidingMenuModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static SlidingMenuModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Only the repository manager goes through the constructor. Gson and Application are assigned
    // afterwards, in that order, by the static setters.
    SlidingMenuModel instance = new SlidingMenuModel(repositoryManagerProvider.get());
    SlidingMenuModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    SlidingMenuModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static SlidingMenuModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SlidingMenuModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Performs construction alone. The returned model has no mGson or mApplication assigned by this
   * method, unlike the one from provideInstance.
   */
  public static SlidingMenuModel newSlidingMenuModel(IRepositoryManager repositoryManager) {
    return new SlidingMenuModel(repositoryManager);
  }
}
