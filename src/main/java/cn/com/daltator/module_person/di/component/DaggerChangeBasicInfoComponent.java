/*
 * Builds the dependency graph for the change-basic-info activity with Dagger and fills the fields
 * that activity inherits. It needs an AppComponent, the view, a lifecycle owner and a default-page
 * callback, all checked by build. The presenter takes only the model, the view and the
 * RxErrorHandler, so no AppManager or ImageLoader is pulled from the AppComponent. Injection sets
 * the single presenter, a new page implementation on each call, and fresh LCEE and dialog
 * managers.
 */
package cn.com.daltator.module_person.di.component;

import android.app.Application;
import android.arch.lifecycle.LifecycleOwner;

import cn.com.daltator.middleware.base.BaseMultiViewActivity_MembersInjector;
import cn.com.daltator.middleware.base.dialog.DialogManage;
import cn.com.daltator.middleware.base.lcee.LceeViewManage;
import cn.com.daltator.middleware.base.pageimpl.DefaultCollection.Default.DefaultPageCallBack;
import cn.com.daltator.middleware.base.pageimpl.DefaultCollection.Default.DefaultPageImpl;
import cn.com.daltator.module_person.mvp.contract.ChangeBasicInfoContract;
import cn.com.daltator.module_person.mvp.model.ChangeBasicInfoModel;
import cn.com.daltator.module_person.mvp.model.ChangeBasicInfoModel_Factory;
import cn.com.daltator.module_person.mvp.presenter.ChangeBasicInfoPresenter;
import cn.com.daltator.module_person.mvp.presenter.ChangeBasicInfoPresenter_Factory;
import cn.com.daltator.module_person.mvp.ui.activity.ChangeBasicInfoActivity;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Covers the warnings from the raw Provider cast passed to the presenter factory.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerChangeBasicInfoComponent implements ChangeBasicInfoComponent {
  // Read only by the model factory, like the Gson wrapper below.
  private RepositoryManagerProvider repositoryManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  // Scoped through DoubleCheck, so the model is created on first request and reused for the life
  // of this component.
  private Provider<ChangeBasicInfoModel> changeBasicInfoModelProvider;

  private Provider<ChangeBasicInfoContract.View> viewProvider;

  // Scoped as well, so every activity injected from one component shares a presenter.
  private Provider<ChangeBasicInfoPresenter> changeBasicInfoPresenterProvider;

  // Plain fields because only getDefaultPageImpl reads them when it builds each page object.
  private LifecycleOwner lifecycleOwner;

  private DefaultPageCallBack pageCallBack;

  // Reached only through Builder.build, after all inputs are known to be non-null.
  private DaggerChangeBasicInfoComponent(Builder builder) {
    initialize(builder);
  }

  public static ChangeBasicInfoComponent.Builder builder() {
    return new Builder();
  }

  // A new DefaultPageImpl per injection, all around the same lifecycle owner and callback.
  private DefaultPageImpl getDefaultPageImpl() {
    return new DefaultPageImpl(lifecycleOwner, pageCallBack);
  }

  // Wrappers must exist before the model factory captures them, and the model and view before the
  // presenter factory does; assigning them later would leave the factories holding null.
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.changeBasicInfoModelProvider = DoubleCheck.provider(ChangeBasicInfoModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.viewProvider = InstanceFactory.create(builder.view);
    // The presenter's three inputs are the model, the view and the error handler. The raw cast
    // lets the model provider fit the factory's declared parameter.
    this.changeBasicInfoPresenterProvider = DoubleCheck.provider(ChangeBasicInfoPresenter_Factory.create((Provider) changeBasicInfoModelProvider, viewProvider, rxErrorHandlerProvider));
    this.lifecycleOwner = builder.lifecycleOwner;
    this.pageCallBack = builder.pageCallBack;
  }

  @Override
  public void inject(ChangeBasicInfoActivity activity) {
    injectChangeBasicInfoActivity(activity);
  }

  @CanIgnoreReturnValue
  private ChangeBasicInfoActivity injectChangeBasicInfoActivity(ChangeBasicInfoActivity instance) {
    // Only fields declared by the two base activity classes are set; nothing specific to
    // ChangeBasicInfoActivity is assigned here.
    BaseActivity_MembersInjector.injectMPresenter(instance, changeBasicInfoPresenterProvider.get());
    BaseMultiViewActivity_MembersInjector.injectPageImpl(instance, getDefaultPageImpl());
    // Not scoped, so each call builds fresh manager objects.
    BaseMultiViewActivity_MembersInjector.injectLceeViewManage(instance, new LceeViewManage());
    BaseMultiViewActivity_MembersInjector.injectDialogManage(instance, new DialogManage());
    return instance;
  }

  // The setters reject null immediately with a NullPointerException, and setting a value twice
  // keeps the last one.
  private static final class Builder implements ChangeBasicInfoComponent.Builder {
    private AppComponent appComponent;

    private ChangeBasicInfoContract.View view;

    private LifecycleOwner lifecycleOwner;

    private DefaultPageCallBack pageCallBack;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(ChangeBasicInfoContract.View view) {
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
    public ChangeBasicInfoComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(ChangeBasicInfoContract.View.class.getCanonicalName() + " must be set");
      }
      if (lifecycleOwner == null) {
        throw new IllegalStateException(LifecycleOwner.class.getCanonicalName() + " must be set");
      }
      if (pageCallBack == null) {
        throw new IllegalStateException(DefaultPageCallBack.class.getCanonicalName() + " must be set");
      }
      return new DaggerChangeBasicInfoComponent(this);
    }
  }

  // Asks the AppComponent again on every get and throws a NullPointerException with the message if
  // it returns null. The three wrappers below behave the same way.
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

  // Only the presenter factory uses this wrapper.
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
}
