/*
 * Fills the mErrorHandler and adapter fields of a FindPresenter that already exists. injectMembers
 * reads one value from each stored provider and passes it to the static setters, which
 * FindPresenter_Factory also calls directly right after construction.
 */
package cn.com.daltator.oa.module_find.mvp.presenter;

import cn.com.daltator.oa.module_find.mvp.ui.adapter.FindAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class FindPresenter_MembersInjector implements MembersInjector<FindPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<FindAdapter> adapterProvider;

  public FindPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<FindAdapter> adapterProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<FindPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<FindAdapter> adapterProvider) {
    return new FindPresenter_MembersInjector(mErrorHandlerProvider, adapterProvider);
  }

  @Override
  public void injectMembers(FindPresenter instance) {
    // The two fields do not depend on each other; the order only decides which provider is queried
    // first.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  public static void injectMErrorHandler(FindPresenter instance,
      RxErrorHandler mErrorHandler) {
    // Direct field write, so the field must not be private; any handler set earlier is replaced.
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectAdapter(FindPresenter instance, FindAdapter adapter) {
    instance.adapter = adapter;
  }
}
