/*
 * Creates AgencyModel instances in two steps: provideInstance calls the constructor with an
 * IRepositoryManager, then sets the Gson and Application fields through
 * AgencyModel_MembersInjector. get runs that with the three providers stored at creation, create
 * wraps providers in a new factory, and newAgencyModel only runs the constructor.
 */
package cn.com.daltator.oa.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AgencyModel_Factory implements Factory<AgencyModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AgencyModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public AgencyModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static AgencyModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Only the repository manager is a constructor argument; Gson and Application are
    // field-injected, so both are still null while AgencyModel's constructor runs.
    AgencyModel instance = new AgencyModel(repositoryManagerProvider.get());
    AgencyModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    AgencyModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static AgencyModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new AgencyModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Leaves mGson and mApplication null; the caller has to assign them if the model needs them.
   */
  public static AgencyModel newAgencyModel(IRepositoryManager repositoryManager) {
    return new AgencyModel(repositoryManager);
  }
}
