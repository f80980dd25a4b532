package cn.com.daltator.oa.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates TransitModel instances: provideInstance calls the constructor with an IRepositoryManager
 * and then sets the Gson and Application fields through TransitModel_MembersInjector. get applies
 * that to the three providers saved in this factory, create returns a factory for given providers,
 * and newTransitModel stops after the constructor.
 */
public final class TransitModel_Factory implements Factory<TransitModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public TransitModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public TransitModel get() {
    // Each call asks every provider once and returns a new TransitModel.
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static TransitModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Both setters need an existing instance, so construction comes first and TransitModel's
    // constructor sees mGson and mApplication as null.
    TransitModel instance = new TransitModel(repositoryManagerProvider.get());
    TransitModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    TransitModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static TransitModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new TransitModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Only the constructor runs; mGson and mApplication stay null unless the caller assigns them.
   */
  public static TransitModel newTransitModel(IRepositoryManager repositoryManager) {
    return new TransitModel(repositoryManager);
  }
}
