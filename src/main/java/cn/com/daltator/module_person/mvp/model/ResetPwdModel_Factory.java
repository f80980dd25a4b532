/*
 * Builds ResetPwdModel instances. get() passes the stored repository-manager provider to
 * provideInstance, which calls it once and constructs a new model with the result.
 */
package cn.com.daltator.module_person.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResetPwdModel_Factory implements Factory<ResetPwdModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public ResetPwdModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public ResetPwdModel get() {
    return provideInstance(repositoryManagerProvider);
  }

  public static ResetPwdModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    // No field assignments follow construction here. provideInstance and newResetPwdModel
    // therefore produce models set up the same way and differ only in where the manager comes
    // from.
    return new ResetPwdModel(repositoryManagerProvider.get());
  }

  public static ResetPwdModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new ResetPwdModel_Factory(repositoryManagerProvider);
  }

  public static ResetPwdModel newResetPwdModel(IRepositoryManager repositoryManager) {
    return new ResetPwdModel(repositoryManager);
  }
}
