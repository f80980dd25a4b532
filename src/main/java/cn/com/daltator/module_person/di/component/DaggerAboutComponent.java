/*
 * Builds the dependency graph for the about-screen activity with Dagger and fills that activity's
 * fields. The Builder takes an AppComponent, the view, a lifecycle owner and a default-page
 * callback, and build stops if any of them is absent. initialize turns the AppComponent into
 * per-call providers and makes the model, RxPermissions and presenter single per component. It
 * keeps the lifecycle owner and callback as plain fields. Each inject gives the activity the
 * shared presenter and RxPermissions, plus a newly built page implementation and fresh LCEE and
 * dialog managers.
 */
package cn.com.daltator.module_person.di.component;

import android.app.Application;
import android.arch.lifecycle.LifecycleOwner;

import cn.com.daltator.middleware.base.BaseMultiViewActivity_MembersInjector;
import cn.com.daltator.middleware.base.dialog.DialogManage;
import cn.com.daltator.middleware.base.lcee.LceeViewManage;
import cn.com.daltator.middleware.base.pageimpl.DefaultCollection.Default.DefaultPageCallBack;
import cn.com.daltator.middleware.base.pageimpl.DefaultCollection.Default.DefaultPageImpl;
import cn.com.daltator.module_person.di.module.AboutModule_ProvideRxPermissionsFactory;
import cn.com.daltator.module_person.mvp.contract.AboutContract;
import cn.com.daltator.module_person.mvp.model.AboutModel;
import cn.com.daltator.module_person.mvp.model.AboutModel_Factory;
import cn.com.daltator.module_person.mvp.presenter.AboutPresenter;
import cn.com.daltator.module_person.mvp.presenter.AboutPresenter_Factory;
import cn.com.daltator.module_person.mvp.ui.activity.AboutActivity;
import cn.com.daltator.module_person.mvp.ui.activity.AboutActivity_MembersInjector;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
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

/**
 * Silences the warnings from the raw Provider cast used when the presenter is wired.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerAboutComponent implements AboutComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private AppManagerProvider appManagerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  // Scoped once per component; the presenter factory is its only consumer.
  private Provider<AboutModel> aboutModelProvider;

  private Provider<AboutContract.View> viewProvider;

  // Scoped, so every activity injected from this component gets the same RxPermissions, which is
  // created from the view.
  private Provider<RxPermissions> provideRxPermissionsProvider;

  private Provider<AboutPresenter> aboutPresenterProvider;

  // Kept as raw values, not providers, because only getDefaultPageImpl reads them, and it builds a
  // new page object on each call.
  private LifecycleOwner lifecycleOwner;

  private DefaultPageCallBack pageCallBack;

  // Private, so only Builder.build creates instances, after all four inputs have been checked.
  private DaggerAboutComponent(Builder builder) {
    initialize(builder);
  }

  public static AboutComponent.Builder builder() {
    return new Builder();
  }

  // A new DefaultPageImpl per injection, all around the same lifecycle owner and callback.
  private DefaultPageImpl getDefaultPageImpl() {
    return new DefaultPageImpl(lifecycleOwner, pageCallBack);
  }

  // The AppComponent wrappers come first because the model and presenter factories capture them.
  // lifecycleOwner and pageCallBack are copied last since nothing in this method wraps them.
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    // Model built from the repository manager, Gson and Application, created once on first
    // request.
    this.aboutModelProvider = DoubleCheck.provider(AboutModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.viewProvider = InstanceFactory.create(builder.view);
    // The module method derives RxPermissions from the view, so viewProvider must be set on the
    // line above.
    this.provideRxPermissionsProvider = DoubleCheck.provider(AboutModule_ProvideRxPermissionsFactory.create(viewProvider));
    // The presenter receives the model, view, app manager, application, error handler and image
    // loader in that order. The raw cast lets the model provider fit the factory's parameter type.
    this.aboutPresenterProvider = DoubleCheck.provider(AboutPresenter_Factory.create((Provider) aboutModelProvider, viewProvider, appManagerProvider, applicationProvider, rxErrorHandlerProvider, imageLoaderProvider));
    this.lifecycleOwner = builder.lifecycleOwner;
    this.pageCallBack = builder.pageCallBack;
  }

  @Override
  public void inject(AboutActivity activity) {
    injectAboutActivity(activity);
  }

  @CanIgnoreReturnValue
  private AboutActivity injectAboutActivity(AboutActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, aboutPresenterProvider.get());
    // This DefaultPageImpl is not passed to the presenter; only the activity holds it.
    BaseMultiViewActivity_MembersInjector.injectPageImpl(instance, getDefaultPageImpl());
    // Not scoped, so every injection gets fresh LCEE and dialog managers.
    BaseMultiViewActivity_MembersInjector.injectLceeViewManage(instance, new LceeViewManage());
    BaseMultiViewActivity_MembersInjector.injectDialogManage(instance, new DialogManage());
    // The activity's own field is set after the inherited base-class fields.
    AboutActivity_MembersInjector.injectMRxPermissions(instance, provideRxPermissionsProvider.get());
    return instance;
  }

  // The setters throw a NullPointerException on null right away, and a repeated call replaces the
  // stored value.
  private static final class Builder implements AboutComponent.Builder {
    private AppComponent appComponent;

    private AboutContract.View view;

    private LifecycleOwner lifecycleOwner;

    private DefaultPageCallBack pageCallBack;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(AboutContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder lifecycleOwner(LifecycleOwner lifecycleOwner) {
      this.lifecycleOwner = Preconditions.checkNotNull(lifecycleOwner);
      return this;
    }

    @Override
    public Builder pageCallBack(DefaultPageCallBack pageCallBack) {
      this.pageCallBack = Preconditions.checkNotNull(pageCallBack);
      return this;
    }

    @Override
    public AboutComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(AboutContract.View.class.getCanonicalName() + " must be set");
      }
      if (lifecycleOwner == null) {
        throw new IllegalStateException(LifecycleOwner.class.getCanonicalName() + " must be set");
      }
      if (pageCallBack == null) {
        throw new IllegalStateException(DefaultPageCallBack.class.getCanonicalName() + " must be set");
      }
      return new DaggerAboutComponent(this);
    }
  }

  // Forwards to the AppComponent on every get, with no caching, and a null result becomes a
  // NullPointerException with the message. The wrappers below follow the same pattern.
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements Provider<Gson> {
    private final AppComponent appComponent;

    GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Only the presenter factory reads this wrapper.
  private static class AppManagerProvider implements Provider<AppManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // The presenter is its only user in this graph.
  private static class ImageLoaderProvider implements Provider<ImageLoader> {
    private final AppComponent appComponent;

    ImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
