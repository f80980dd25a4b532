/*
 * Wires the settings screen: a builder gathers the AppComponent, the settings view, a lifecycle
 * owner and a page callback, and the built component injects a SettingActivity. Five providers
 * read the repository manager, Gson, application, RxErrorHandler and AppManager from the
 * AppComponent. The first three build a cached SettingModel. The model, the view, the error
 * handler and the AppManager build a cached SettingPresenter. Injection gives the activity that
 * presenter plus newly created page, loading-state and dialog helpers, after the builder has made
 * sure all four inputs are present.
 */
package cn.com.daltator.module_person.di.component;

import android.app.Application;
import android.arch.lifecycle.LifecycleOwner;

import cn.com.daltator.middleware.base.BaseMultiViewActivity_MembersInjector;
import cn.com.daltator.middleware.base.dialog.DialogManage;
import cn.com.daltator.middleware.base.lcee.LceeViewManage;
import cn.com.daltator.middleware.base.pageimpl.DefaultCollection.Default.DefaultPageCallBack;
import cn.com.daltator.middleware.base.pageimpl.DefaultCollection.Default.DefaultPageImpl;
import cn.com.daltator.module_person.mvp.contract.SettingContract;
import cn.com.daltator.module_person.mvp.model.SettingModel;
import cn.com.daltator.module_person.mvp.model.SettingModel_Factory;
import cn.com.daltator.module_person.mvp.presenter.SettingPresenter;
import cn.com.daltator.module_person.mvp.presenter.SettingPresenter_Factory;
import cn.com.daltator.module_person.mvp.ui.activity.SettingActivity;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Covers the raw Provider cast used when passing the model provider to the presenter factory.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerSettingComponent implements SettingComponent {
  // These wrappers keep no result of their own; each get goes back to the AppComponent accessor.
  private RepositoryManagerProvider repositoryManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private AppManagerProvider appManagerProvider;

  // DoubleCheck makes this return one SettingModel per component, created on the first get.
  private Provider<SettingModel> settingModelProvider;

  private Provider<SettingContract.View> viewProvider;

  // Cached the same way, so every activity injected by this component receives the same presenter.
  private Provider<SettingPresenter> settingPresenterProvider;

  // Plain fields, read only when a DefaultPageImpl is constructed during injection.
  private LifecycleOwner lifecycleOwner;

  private DefaultPageCallBack pageCallBack;

  // Only Builder.build calls this, and only once every input is non-null.
  private DaggerSettingComponent(Builder builder) {
    initialize(builder);
  }

  // Hands out a fresh, empty Builder through the interface type; the concrete Builder class stays
  // private.
  public static SettingComponent.Builder builder() {
    return new Builder();
  }

  // A new DefaultPageImpl per injection, all around the same lifecycle owner and callback.
  private DefaultPageImpl getDefaultPageImpl() {
    return new DefaultPageImpl(lifecycleOwner, pageCallBack);
  }

  // Providers are assigned before anything that takes them: the model provider reads three
  // AppComponent providers, and the presenter provider reads the model provider and two more.
  // Moving the presenter line above the model line would pass a null field into the presenter
  // factory. No AppComponent accessor is called during this method.
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    this.settingModelProvider = DoubleCheck.provider(SettingModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // Gives back the same view object on every get; the builder already guaranteed it is non-null.
    this.viewProvider = InstanceFactory.create(builder.view);
    // Example: the first get here builds the model, then reads the RxErrorHandler and AppManager
    // once for the new presenter; later gets return that presenter unchanged.
    this.settingPresenterProvider = DoubleCheck.provider(SettingPresenter_Factory.create((Provider) settingModelProvider, viewProvider, rxErrorHandlerProvider, appManagerProvider));
    this.lifecycleOwner = builder.lifecycleOwner;
    this.pageCallBack = builder.pageCallBack;
  }

  @Override
  public void inject(SettingActivity activity) {
    injectSettingActivity(activity);
  }

  // The returned activity is allowed to be ignored, and inject ignores it.
  @CanIgnoreReturnValue
  private SettingActivity injectSettingActivity(SettingActivity instance) {
    // Triggers lazy construction of presenter and model on the first injection; on later
    // injections the cached presenter is reused, while the next three lines always build new
    // objects.
    BaseActivity_MembersInjector.injectMPresenter(instance, settingPresenterProvider.get());
    BaseMultiViewActivity_MembersInjector.injectPageImpl(instance, getDefaultPageImpl());
    BaseMultiViewActivity_MembersInjector.injectLceeViewManage(instance, new LceeViewManage());
    BaseMultiViewActivity_MembersInjector.injectDialogManage(instance, new DialogManage());
    return instance;
  }

  // Setters reject null immediately with a NullPointerException and return the builder for
  // chaining; the last value set for an input wins.
  private static final class Builder implements SettingComponent.Builder {
    private AppComponent appComponent;

    private SettingContract.View view;

    private LifecycleOwner lifecycleOwner;

    private DefaultPageCallBack pageCallBack;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(SettingContract.View view) {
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

    /**
     * Validates inputs one by one and throws IllegalStateException naming the first missing type,
     * so a builder with nothing set reports AppComponent.
     */
    @Override
    public SettingComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(SettingContract.View.class.getCanonicalName() + " must be set");
      }
      if (lifecycleOwner == null) {
        throw new IllegalStateException(LifecycleOwner.class.getCanonicalName() + " must be set");
      }
      if (pageCallBack == null) {
        throw new IllegalStateException(DefaultPageCallBack.class.getCanonicalName() + " must be set");
      }
      return new DaggerSettingComponent(this);
    }
  }

  // A null from appComponent.repositoryManager() surfaces here as a NullPointerException with this
  // message, during the first model creation.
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

  // Feeds the presenter only; the model does not receive the AppManager.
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
}
