/*
 * Builds ChangePasswordPresenter objects for Dagger from three stored providers. get() delegates
 * to provideInstance, which constructs the presenter with the model and view and then sets
 * mErrorHandler through ChangePasswordPresenter_MembersInjector. Each get() resolves every
 * provider again. newChangePasswordPresenter leaves mErrorHandler unset, so that instance's
 * subscribers would get whatever the field holds.
 */
package cn.com.daltator.module_person.mvp.presenter;

import cn.com.daltator.module_person.mvp.contract.ChangePasswordContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ChangePasswordPresenter_Factory implements Factory<ChangePasswordPresenter> {
  /**
   * Held as providers so nothing is resolved until get().
   */
  private final Provider<ChangePasswordContract.Model> modelProvider;

  private final Provider<ChangePasswordContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public ChangePasswordPresenter_Factory(
      Provider<ChangePasswordContract.Model> modelProvider,
      Provider<ChangePasswordContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override
  public ChangePasswordPresenter get() {
    // Shares the static path so both ways of building give the same injected presenter.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  public static ChangePasswordPresenter provideInstance(
      Provider<ChangePasswordContract.Model> modelProvider,
      Provider<ChangePasswordContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    // The error handler is not yet set while the constructor runs; it is assigned just after.
    ChangePasswordPresenter instance = new ChangePasswordPresenter(modelProvider.get(), rootViewProvider.get());
    ChangePasswordPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    return instance;
  }

  public static ChangePasswordPresenter_Factory create(
      Provider<ChangePasswordContract.Model> modelProvider,
      Provider<ChangePasswordContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    // Wraps the providers without calling them.
    return new ChangePasswordPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  /**
   * Constructor only; the error handler field is not assigned here.
   */
  public static ChangePasswordPresenter newChangePasswordPresenter(ChangePasswordContract.Model model, ChangePasswordContract.View rootView) {
    return new ChangePasswordPresenter(model, rootView);
  }
}
