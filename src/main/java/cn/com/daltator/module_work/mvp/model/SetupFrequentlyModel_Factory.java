/*
 * Builds SetupFrequentlyModel instances for Dagger. get() takes a repository manager, a Gson and
 * an Application from the three providers, builds the model with the repository manager, and then
 * sets the two fields through the members injector. The fields can only be set once the instance
 * exists, so that order is fixed. The class holds no instance, so each get() builds a new model.
 */
package cn.com.daltator.module_work.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetupFrequentlyModel_Factory implements Factory<SetupFrequentlyModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SetupFrequentlyModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public SetupFrequentlyModel get() {
    return provideInstance(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static SetupFrequentlyModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    SetupFrequentlyModel instance =
        new SetupFrequentlyModel(repositoryManagerProvider.get());
    // Field injection runs after the constructor, so mGson and mApplication are still null while
    // the constructor runs.
    SetupFrequentlyModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    SetupFrequentlyModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static SetupFrequentlyModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SetupFrequentlyModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Builds a model from the repository manager alone, so mGson and mApplication stay null until
   * something injects them.
   */
  public static SetupFrequentlyModel newSetupFrequentlyModel(IRepositoryManager repositoryManager) {
    return new SetupFrequentlyModel(repositoryManager);
  }
}
