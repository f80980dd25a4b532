/*
 * Builds the dependencies of the main OA activity: a presenter made from the model, view and error
 * handler, and a drawer-tab page impl made from the lifecycle owner and page callback.
 * Builder.build() throws unless all four inputs are set. initialize wires the providers once, with
 * the model, presenter and page impl cached per component by DoubleCheck. inject(OAMainActivity)
 * reads those caches and adds fresh view and dialog managers.
 */
package cn.com.daltator.oa.di.component;

import android.app.Application;
import android.arch.lifecycle.LifecycleOwner;
import cn.com.daltator.middleware.base.BaseMultiViewActivity_MembersInjector;
import cn.com.daltator.middleware.base.dialog.DialogManage;
import cn.com.daltator.middleware.base.lcee.LceeViewManage;
import cn.com.daltator.middleware.base.pageimpl.DrawerCollection.LazyPagerDrawerTab.LazyPagerDrawerTabPageCallBack;
import cn.com.daltator.middleware.base.pageimpl.DrawerCollection.LazyPagerDrawerTab.LazyPagerDrawerTabPageImpl;
import cn.com.daltator.oa.di.module.OAMainModule_ProvidePageImplFactory;
import cn.com.daltator.oa.mvp.contract.OAMainContract;
import cn.com.daltator.oa.mvp.model.OAMainModel;
import cn.com.daltator.oa.mvp.model.OAMainModel_Factory;
import cn.com.daltator.oa.mvp.presenter.OAMainPresenter;
import cn.com.daltator.oa.mvp.presenter.OAMainPresenter_Factory;
import cn.com.daltator.oa.mvp.ui.activity.OAMainActivity;
import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerOAMainComponent implements OAMainComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<OAMainModel> oAMainModelProvider;

  private Provider<OAMainContract.View> viewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<OAMainPresenter> oAMainPresenterProvider;

  private Provider<LifecycleOwner> lifecycleOwnerProvider;

  private Provider<LazyPagerDrawerTabPageCallBack> pageCallBackProvider;

  // Held as a cached provider, so every inject on this component gets the same page impl.
  private Provider<LazyPagerDrawerTabPageImpl> providePageImplProvider;

  private DaggerOAMainComponent(Builder builder) {
    initialize(builder);
  }

  public static OAMainComponent.Builder builder() {
    return new Builder();
  }

  // Only four AppComponent accessors are wrapped here, since the presenter factory is given just
  // the model, view and error handler.
  private void initialize(final Builder builder) {
    final AppComponent appComponent = builder.appComponent;
    // Each lambda captures the local appComponent and calls it on every get(); a null result
    // throws a NullPointerException with the message shown.
    this.repositoryManagerProvider = () -> Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    this.gsonProvider = () -> Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    this.applicationProvider = () -> Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    this.rxErrorHandlerProvider = () -> Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    // Placed after the providers it passes, because create captures their current values. Caching
    // the model means it is built only once for the presenter.
    this.oAMainModelProvider = DoubleCheck.provider(OAMainModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.viewProvider = InstanceFactory.create(builder.view);
    // The raw cast lets the model provider through to a factory parameter typed differently, which
    // is the unchecked conversion the class-level annotation suppresses.
    this.oAMainPresenterProvider = DoubleCheck.provider(OAMainPresenter_Factory.create((Provider) oAMainModelProvider, viewProvider, rxErrorHandlerProvider));
    // Both values are wrapped so the page impl factory can read them, and InstanceFactory returns
    // the same objects the Builder holds.
    this.lifecycleOwnerProvider = InstanceFactory.create(builder.lifecycleOwner);
    this.pageCallBackProvider = InstanceFactory.create(builder.pageCallBack);
    this.providePageImplProvider = DoubleCheck.provider(OAMainModule_ProvidePageImplFactory.create(lifecycleOwnerProvider, pageCallBackProvider));
  }

  // Later calls on the same component reuse the presenter and page impl but create new
  // LceeViewManage and DialogManage instances.
  @Override
  public void inject(OAMainActivity activity) {
    BaseActivity_MembersInjector.injectMPresenter(activity, oAMainPresenterProvider.get());
    BaseMultiViewActivity_MembersInjector.injectPageImpl(activity, providePageImplProvider.get());
    BaseMultiViewActivity_MembersInjector.injectLceeViewManage(activity, new LceeViewManage());
    BaseMultiViewActivity_MembersInjector.injectDialogManage(activity, new DialogManage());
  }

  private static final class Builder implements OAMainComponent.Builder {
    private AppComponent appComponent;

    private OAMainContract.View view;

    private LifecycleOwner lifecycleOwner;

    private LazyPagerDrawerTabPageCallBack pageCallBack;

    /**
     * Each setter rejects null immediately with a NullPointerException and returns this; a
     * repeated call replaces the stored value.
     */
    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(OAMainContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder lifecycleOwner(LifecycleOwner lifecycleOwner) {
      this.lifecycleOwner = Preconditions.checkNotNull(lifecycleOwner);
      return this;
    }

    @Override
    public Builder pageCallBack(LazyPagerDrawerTabPageCallBack pageCallBack) {
      this.pageCallBack = Preconditions.checkNotNull(pageCallBack);
      return this;
    }

    /**
     * Checks the inputs in a fixed order and throws for the first missing one. For example, with
     * appComponent, view and lifecycleOwner set but no callback, the message names
     * LazyPagerDrawerTabPageCallBack.
     */
    @Override
    public OAMainComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(OAMainContract.View.class.getCanonicalName() + " must be set");
      }
      if (lifecycleOwner == null) {
        throw new IllegalStateException(LifecycleOwner.class.getCanonicalName() + " must be set");
      }
      if (pageCallBack == null) {
        throw new IllegalStateException(LazyPagerDrawerTabPageCallBack.class.getCanonicalName() + " must be set");
      }
      return new DaggerOAMainComponent(this);
    }
  }
}
