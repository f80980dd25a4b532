/*
 * Creates ForgetPwdModel instances from a repository manager provider and an Application provider.
 * provideInstance passes the repository manager to the constructor, then sets only mApplication
 * through ForgetPwdModel_MembersInjector; no Gson is injected. get() delegates to provideInstance,
 * and create() builds a factory around the providers. Nothing is cached, so each get() makes a new
 * model.
 */
package cn.com.daltator.module_person.mvp.model;

import android.app.Application;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForgetPwdModel_Factory implements Factory<ForgetPwdModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;
  /**
   * The single field-injection provider; unlike the other model factories, there is no Gson
   * provider.
   */
  private final Provider<Application> mApplicationProvider;

  public ForgetPwdModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ForgetPwdModel get() {
    return provideInstance(repositoryManagerProvider, mApplicationProvider);
  }

  public static ForgetPwdModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> mApplicationProvider) {
    // mApplication is set only after the constructor returns.
    ForgetPwdModel instance = new ForgetPwdModel(repositoryManagerProvider.get());
    ForgetPwdModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static ForgetPwdModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> mApplicationProvider) {
    return new ForgetPwdModel_Factory(
        repositoryManagerProvider,
        mApplicationProvider);
  }

  /**
   * Builds the model with only its constructor argument; mApplication stays unset until it is
   * injected.
   */
  public static ForgetPwdModel newForgetPwdModel(IRepositoryManager repositoryManager) {
    return new ForgetPwdModel(repositoryManager);
  }
}
