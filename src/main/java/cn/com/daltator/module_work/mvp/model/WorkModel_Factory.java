/*
 * Builds WorkModel instances for Dagger. get() builds the model with the repository manager from
 * its provider, then sets Gson and the Application through WorkModel_MembersInjector. The class
 * holds no instance, so each get() gives a new model and asks every provider again. The static
 * create and provideInstance methods let callers build a factory or a model without calling get().
 */
package cn.com.daltator.module_work.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkModel_Factory implements Factory<WorkModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public WorkModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public WorkModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static WorkModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The constructor runs first because the field setters need an existing instance.
    WorkModel instance = new WorkModel(repositoryManagerProvider.get());
    WorkModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    WorkModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static WorkModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new WorkModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Only the constructor argument is given here, so mGson and mApplication stay null.
   */
  public static WorkModel newWorkModel(IRepositoryManager repositoryManager) {
    return new WorkModel(repositoryManager);
  }
}
