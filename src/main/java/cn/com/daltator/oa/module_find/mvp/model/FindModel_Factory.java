/*
 * Builds FindModel objects for Dagger's object graph: get passes the stored provider to
 * provideInstance, which takes one IRepositoryManager from it and hands it to the FindModel
 * constructor.
 */
package cn.com.daltator.oa.module_find.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FindModel_Factory implements Factory<FindModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public FindModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public FindModel get() {
    return provideInstance(repositoryManagerProvider);
  }

  public static FindModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    // Each call builds a new FindModel; whether the repository manager is shared depends on what
    // the provider returns.
    return new FindModel(repositoryManagerProvider.get());
  }

  public static FindModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new FindModel_Factory(repositoryManagerProvider);
  }

  /**
   * For callers that already hold an IRepositoryManager rather than a provider.
   */
  public static FindModel newFindModel(IRepositoryManager repositoryManager) {
    return new FindModel(repositoryManager);
  }
}
