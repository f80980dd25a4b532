/*
 * Builds the object graph for ResetPwdActivity and fills its injected fields. The Builder collects
 * the AppComponent, view, lifecycle owner and page callback; initialize() wires a model that needs
 * only the repository manager, then a presenter built from that model, the view and the
 * RxErrorHandler. inject() hands the activity the cached presenter plus a new DefaultPageImpl,
 * LceeViewManage and DialogManage on each call.
 */
package cn.com.daltator.module_person.di.component;

import android.arch.lifecycle.LifecycleOwner;

import cn.com.daltator.middleware.base.BaseMultiViewActivity_MembersInjector;
import cn.com.daltator.middleware.base.dialog.DialogManage;
import cn.com.daltator.middleware.base.lcee.LceeViewManage;
import cn.com.daltator.middleware.base.pageimpl.DefaultCollection.Default.DefaultPageCallBack;
import cn.com.daltator.middleware.base.pageimpl.DefaultCollection.Default.DefaultPageImpl;
import cn.com.daltator.module_person.mvp.contract.ResetPwdContract;
import cn.com.daltator.module_person.mvp.model.ResetPwdModel;
import cn.com.daltator.module_person.mvp.model.ResetPwdModel_Factory;
import cn.com.daltator.module_person.mvp.presenter.ResetPwdPresenter;
import cn.com.daltator.module_person.mvp.presenter.ResetPwdPresenter_Factory;
import cn.com.daltator.module_person.mvp.ui.activity.ResetPwdActivity;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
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
    "rawtypes",
    "ProtoFieldNullability"
})
public final class DaggerResetPwdComponent implements ResetPwdComponent {
  // Fetches the repository manager from AppComponent each time get() runs; used here only by the
  // model factory.
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<ResetPwdModel> resetPwdModelProvider;

  private Provider<ResetPwdContract.View> viewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private Provider<ResetPwdPresenter> resetPwdPresenterProvider;

  private LifecycleOwner lifecycleOwner;

  private DefaultPageCallBack pageCallBack;

  // Reachable only through Builder.build(), after all four inputs are known to be non-null.
  private DaggerResetPwdComponent(Builder builder) {
    initialize(builder);
  }

  public static ResetPwdComponent.Builder builder() {
    return new Builder();
  }

  // Returns a fresh DefaultPageImpl per call, pairing the stored lifecycle owner with the stored
  // page callback.
  private DefaultPageImpl getDefaultPageImpl() {
    return new DefaultPageImpl(lifecycleOwner, pageCallBack);
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    // Unlike the forget-password graph, the model factory takes no Application, only the
    // repository manager; DoubleCheck keeps the first ResetPwdModel for this component's lifetime.
    this.resetPwdModelProvider = DoubleCheck.provider(ResetPwdModel_Factory.create(repositoryManagerProvider));
    this.viewProvider = InstanceFactory.create(builder.view);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    // Depends on the three providers assigned above, so it has to stay after them; DoubleCheck
    // means every inject() on this component reuses one ResetPwdPresenter.
    this.resetPwdPresenterProvider = DoubleCheck.provider(ResetPwdPresenter_Factory.create((Provider) resetPwdModelProvider, viewProvider, rxErrorHandlerProvider));
    this.lifecycleOwner = builder.lifecycleOwner;
    this.pageCallBack = builder.pageCallBack;
  }

  @Override
  public void inject(ResetPwdActivity activity) {
    injectResetPwdActivity(activity);
  }

  @CanIgnoreReturnValue
  private ResetPwdActivity injectResetPwdActivity(ResetPwdActivity instance) {
    // Only the presenter is shared across calls; the page helper and both managers are new objects
    // on each injection.
    BaseActivity_MembersInjector.injectMPresenter(instance, resetPwdPresenterProvider.get());
    BaseMultiViewActivity_MembersInjector.injectPageImpl(instance, getDefaultPageImpl());
    BaseMultiViewActivity_MembersInjector.injectLceeViewManage(instance, new LceeViewManage());
    BaseMultiViewActivity_MembersInjector.injectDialogManage(instance, new DialogManage());
    return instance;
  }

  private static final class Builder implements ResetPwdComponent.Builder {
    private AppComponent appComponent;

    private ResetPwdContract.View view;

    private LifecycleOwner lifecycleOwner;

    private DefaultPageCallBack pageCallBack;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // Null is refused immediately with a NullPointerException rather than left for build() to
      // catch.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(ResetPwdContract.View view) {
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
    public ResetPwdComponent build() {
      // Inputs are checked in a fixed order and the first unset one is named; e.g. with
      // appComponent and view both missing, only AppComponent appears in the message.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(ResetPwdContract.View.class.getCanonicalName() + " must be set");
      }
      if (lifecycleOwner == null) {
        throw new IllegalStateException(LifecycleOwner.class.getCanonicalName() + " must be set");
      }
      if (pageCallBack == null) {
        throw new IllegalStateException(DefaultPageCallBack.class.getCanonicalName() + " must be set");
      }
      return new DaggerResetPwdComponent(this);
    }
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Looks up AppComponent on every call and throws a NullPointerException with this text if
      // the result is null.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      // Supplies the presenter's error handler, again read from AppComponent on each call and
      // null-checked.
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
