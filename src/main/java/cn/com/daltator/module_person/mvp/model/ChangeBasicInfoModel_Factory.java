/*
 * Creates ChangeBasicInfoModel instances from three providers. provideInstance calls the
 * constructor with the repository manager, then sets mGson and mApplication through the static
 * injectors of ChangeBasicInfoModel_MembersInjector, in that order. get() delegates to
 * provideInstance, and create() wraps the providers in a new factory. Nothing is stored between
 * calls, so each get() yields a fresh model.
 */
package cn.com.daltator.module_person.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangeBasicInfoModel_Factory implements Factory<ChangeBasicInfoModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;
  /**
   * These two providers are used only for field injection after construction.
   */
  private final Provider<Gson> mGsonProvider;
  private final Provider<Application> mApplicationProvider;

  public ChangeBasicInfoModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ChangeBasicInfoModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static ChangeBasicInfoModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The constructor runs before any field is set, so mGson and mApplication are still unassigned
    // while it executes.
    ChangeBasicInfoModel instance = new ChangeBasicInfoModel(repositoryManagerProvider.get());
    ChangeBasicInfoModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    // The instance is returned only after both fields are set, so callers of get() receive a fully
    // injected model.
    ChangeBasicInfoModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static ChangeBasicInfoModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ChangeBasicInfoModel_Factory(
        repositoryManagerProvider,
        mGsonProvider,
        mApplicationProvider);
  }

  /**
   * Builds a model with only its constructor argument; mGson and mApplication stay unset until
   * they are injected separately.
   */
  public static ChangeBasicInfoModel newChangeBasicInfoModel(IRepositoryManager repositoryManager) {
    return new ChangeBasicInfoModel(repositoryManager);
  }
}
