/*
 * Creates OAMainPresenter objects. get reads the model and view providers to construct a
 * presenter, then sets its RxErrorHandler through OAMainPresenter_MembersInjector. A new presenter
 * is made on every get, and every provider is read again each time.
 */
package cn.com.daltator.oa.mvp.presenter;

import cn.com.daltator.oa.mvp.contract.OAMainContract;
import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class OAMainPresenter_Factory implements Factory<OAMainPresenter> {
  private final Provider<OAMainContract.Model> modelProvider;

  private final Provider<OAMainContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public OAMainPresenter_Factory(
      Provider<OAMainContract.Model> modelProvider,
      Provider<OAMainContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override
  public OAMainPresenter get() {
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  public static OAMainPresenter provideInstance(
      Provider<OAMainContract.Model> modelProvider,
      Provider<OAMainContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    // The error handler is set only after the constructor returns, so it is still unset during
    // construction.
    OAMainPresenter instance = new OAMainPresenter(modelProvider.get(), rootViewProvider.get());
    OAMainPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    return instance;
  }

  public static OAMainPresenter_Factory create(
      Provider<OAMainContract.Model> modelProvider,
      Provider<OAMainContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    // Only stores the three providers; nothing is fetched from them until get is called.
    return new OAMainPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }
}
