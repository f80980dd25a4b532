/*
 * Creates OAMainModel instances: provideInstance constructs the model with an IRepositoryManager,
 * then sets its Gson and Application fields through OAMainModel_MembersInjector. get feeds it the
 * three providers kept by this factory, create builds a factory from given providers, and
 * newOAMainModel runs only the constructor.
 */
package cn.com.daltator.oa.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OAMainModel_Factory implements Factory<OAMainModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public OAMainModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public OAMainModel get() {
    // Each call yields a separate model; provideInstance is public and static, so the same build
    // steps can also run with other providers.
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static OAMainModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Construction comes before the two setters because they need an instance to write into;
    // inside OAMainModel's constructor mGson and mApplication are still null.
    OAMainModel instance = new OAMainModel(repositoryManagerProvider.get());
    OAMainModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    OAMainModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static OAMainModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new OAMainModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Leaves mGson and mApplication null; onDestroy also sets them to null, so either state is
   * possible.
   */
  public static OAMainModel newOAMainModel(IRepositoryManager repositoryManager) {
    return new OAMainModel(repositoryManager);
  }
}
