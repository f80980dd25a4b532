/*
 * Builds the splash activity's dependencies: a cached model and presenter from AppComponent and
 * the view, an RxPermissions object made from the view, and a default page impl from the lifecycle
 * owner and page callback. Builder.build() requires all four inputs, and initialize wires the
 * providers once. inject(SplashActivity) fills in the presenter, page impl, view and dialog
 * managers, then the permissions field.
 */
package cn.com.daltator.oa.di.component;

import android.app.Application;
import android.arch.lifecycle.LifecycleOwner;
import cn.com.daltator.middleware.base.BaseMultiViewActivity_MembersInjector;
import cn.com.daltator.middleware.base.dialog.DialogManage;
import cn.com.daltator.middleware.base.lcee.LceeViewManage;
import cn.com.daltator.middleware.base.pageimpl.DefaultCollection.Default.DefaultPageCallBack;
import cn.com.daltator.middleware.base.pageimpl.DefaultCollection.Default.DefaultPageImpl;
import cn.com.daltator.module_person.mvp.presenter.SplashPresenter;
import cn.com.daltator.module_person.mvp.presenter.SplashPresenter_Factory;
import cn.com.daltator.oa.di.module.SplashModule_ProvideRxPermissionsFactory;
import cn.com.daltator.oa.mvp.contract.SplashContract;
import cn.com.daltator.oa.mvp.model.SplashModel;
import cn.com.daltator.oa.mvp.model.SplashModel_Factory;
import cn.com.daltator.oa.mvp.ui.activity.SplashActivity;
import cn.com.daltator.oa.mvp.ui.activity.SplashActivity_MembersInjector;
import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.tbruyelle.rxpermissions2.RxPermissions;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerSplashComponent implements SplashComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<SplashModel> splashModelProvider;

  private Provider<SplashContract.View> viewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<SplashPresenter> splashPresenterProvider;

  // Cached by DoubleCheck, so every inject on one component receives the same RxPermissions
  // object.
  private Provider<RxPermissions> provideRxPermissionsProvider;

  private LifecycleOwner lifecycleOwner;

  private DefaultPageCallBack pageCallBack;

  private DaggerSplashComponent(Builder builder) {
    initialize(builder);
  }

  public static SplashComponent.Builder builder() {
    return new Builder();
  }

  // Builds a new DefaultPageImpl on each call from the stored owner and callback; the splash
  // presenter never receives it.
  private DefaultPageImpl getDefaultPageImpl() {
    return new DefaultPageImpl(lifecycleOwner, pageCallBack);
  }

  // The lambdas capture the local appComponent, so the providers do not depend on the builder
  // after construction. Each get() calls AppComponent again and throws a NullPointerException with
  // the shown message if it returns null.
  private void initialize(final Builder builder) {
    final AppComponent appComponent = builder.appComponent;
    this.repositoryManagerProvider = () -> Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    this.gsonProvider = () -> Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    this.applicationProvider = () -> Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    this.rxErrorHandlerProvider = () -> Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    this.imageLoaderProvider = () -> Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    this.appManagerProvider = () -> Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    // Must follow the three lambdas it passes, since create takes the provider values current at
    // this point.
    this.splashModelProvider = DoubleCheck.provider(SplashModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.viewProvider = InstanceFactory.create(builder.view);
    // The presenter comes from SplashPresenter_Factory in the module_person package and is fed a
    // raw-cast model provider; the cast is the unchecked conversion the class suppresses.
    this.splashPresenterProvider = DoubleCheck.provider(SplashPresenter_Factory.create((Provider) splashModelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
    // Depends only on the view provider, which must already be assigned.
    this.provideRxPermissionsProvider = DoubleCheck.provider(SplashModule_ProvideRxPermissionsFactory.create(viewProvider));
    // Kept as plain fields, not providers, because only getDefaultPageImpl reads them.
    this.lifecycleOwner = builder.lifecycleOwner;
    this.pageCallBack = builder.pageCallBack;
  }

  // The permissions field is set last. A second inject on the same component keeps the presenter
  // and permissions object but gets a new page impl and new managers.
  @Override
  public void inject(SplashActivity activity) {
    BaseActivity_MembersInjector.injectMPresenter(activity, splashPresenterProvider.get());
    BaseMultiViewActivity_MembersInjector.injectPageImpl(activity, getDefaultPageImpl());
    BaseMultiViewActivity_MembersInjector.injectLceeViewManage(activity, new LceeViewManage());
    BaseMultiViewActivity_MembersInjector.injectDialogManage(activity, new DialogManage());
    SplashActivity_MembersInjector.injectMRxPermissions(activity, provideRxPermissionsProvider.get());
  }

  private static final class Builder implements SplashComponent.Builder {
    private AppComponent appComponent;

    private SplashContract.View view;

    private LifecycleOwner lifecycleOwner;

    private DefaultPageCallBack pageCallBack;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(SplashContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder lifecycleOwner(LifecycleOwner lifecycleOwner) {
      this.lifecycleOwner = Preconditions.checkNotNull(lifecycleOwner);
      return this;
    }

    /**
     * A null argument throws a NullPointerException here, before build(), and a repeated call
     * overwrites the earlier callback.
     */
    @Override
    public Builder pageCallBack(DefaultPageCallBack pageCallBack) {
      this.pageCallBack = Preconditions.checkNotNull(pageCallBack);
      return this;
    }

    /**
     * Fails on the first missing input in field order. Without a page callback, the message is
     * "cn.com.daltator.middleware.base.pageimpl.DefaultCollection.Default.DefaultPageCallBack must
     * be set".
     */
    @Override
    public SplashComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(SplashContract.View.class.getCanonicalName() + " must be set");
      }
      if (lifecycleOwner == null) {
        throw new IllegalStateException(LifecycleOwner.class.getCanonicalName() + " must be set");
      }
      if (pageCallBack == null) {
        throw new IllegalStateException(DefaultPageCallBack.class.getCanonicalName() + " must be set");
      }
      return new DaggerSplashComponent(this);
    }
  }
}
