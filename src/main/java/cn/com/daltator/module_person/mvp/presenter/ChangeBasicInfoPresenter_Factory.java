/*
 * Builds ChangeBasicInfoPresenter objects for Dagger from three stored providers. get() delegates
 * to the static provideInstance. That method constructs the presenter with the model and view,
 * then sets mErrorHandler through ChangeBasicInfoPresenter_MembersInjector. Every get() resolves
 * all three providers again. newChangeBasicInfoPresenter skips the error handler, so subscribers
 * built by such an instance would receive whatever mErrorHandler holds.
 */
package cn.com.daltator.module_person.mvp.presenter;

import cn.com.daltator.module_person.mvp.contract.ChangeBasicInfoContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ChangeBasicInfoPresenter_Factory implements Factory<ChangeBasicInfoPresenter> {
  /**
   * Providers are held rather than values so resolution waits until get().
   */
  private final Provider<ChangeBasicInfoContract.Model> modelProvider;

  private final Provider<ChangeBasicInfoContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public ChangeBasicInfoPresenter_Factory(
      Provider<ChangeBasicInfoContract.Model> modelProvider,
      Provider<ChangeBasicInfoContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override
  public ChangeBasicInfoPresenter get() {
    // Same path as direct callers of provideInstance, so both ways produce an equally injected
    // presenter.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  public static ChangeBasicInfoPresenter provideInstance(
      Provider<ChangeBasicInfoContract.Model> modelProvider,
      Provider<ChangeBasicInfoContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    // The constructor only receives model and view; mErrorHandler is set on the next line, after
    // the constructor returns.
    ChangeBasicInfoPresenter instance = new ChangeBasicInfoPresenter(modelProvider.get(), rootViewProvider.get());
    ChangeBasicInfoPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    return instance;
  }

  public static ChangeBasicInfoPresenter_Factory create(
      Provider<ChangeBasicInfoContract.Model> modelProvider,
      Provider<ChangeBasicInfoContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    // Wraps the providers without calling them.
    return new ChangeBasicInfoPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  /**
   * Skips field injection entirely; mErrorHandler is not set by this method.
   */
  public static ChangeBasicInfoPresenter newChangeBasicInfoPresenter(ChangeBasicInfoContract.Model model, ChangeBasicInfoContract.View rootView) {
    return new ChangeBasicInfoPresenter(model, rootView);
  }
}
