/*
 * Creates FindPresenter instances. get hands the four stored providers to provideInstance, which
 * builds the presenter from a model and a view, then sets its error handler and adapter fields
 * through FindPresenter_MembersInjector. create wraps the providers in a new factory, and
 * newFindPresenter only calls the constructor, so both injected fields stay unset.
 */
package cn.com.daltator.oa.module_find.mvp.presenter;

import cn.com.daltator.oa.module_find.mvp.contract.FindContract;
import cn.com.daltator.oa.module_find.mvp.ui.adapter.FindAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class FindPresenter_Factory implements Factory<FindPresenter> {
  private final Provider<FindContract.Model> modelProvider;

  private final Provider<FindContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<FindAdapter> adapterProvider;

  public FindPresenter_Factory(Provider<FindContract.Model> modelProvider,
      Provider<FindContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<FindAdapter> adapterProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public FindPresenter get() {
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, adapterProvider);
  }

  public static FindPresenter provideInstance(Provider<FindContract.Model> modelProvider,
      Provider<FindContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<FindAdapter> adapterProvider) {
    // The constructor runs first because the field setters below need an existing instance to
    // write into; inside FindPresenter's constructor mErrorHandler and adapter are therefore still
    // unset.
    FindPresenter instance = new FindPresenter(modelProvider.get(), rootViewProvider.get());
    FindPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    // Each provider is asked once per presenter, so a fresh adapter is built each time unless its
    // provider returns a shared one.
    FindPresenter_MembersInjector.injectAdapter(instance, adapterProvider.get());
    return instance;
  }

  public static FindPresenter_Factory create(Provider<FindContract.Model> modelProvider,
      Provider<FindContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<FindAdapter> adapterProvider) {
    return new FindPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, adapterProvider);
  }

  /**
   * Skips member injection, so the caller must assign mErrorHandler and adapter before they are
   * used.
   */
  public static FindPresenter newFindPresenter(FindContract.Model model, FindContract.View rootView) {
    return new FindPresenter(model, rootView);
  }
}
