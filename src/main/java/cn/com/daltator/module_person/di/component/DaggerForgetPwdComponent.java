/*
 * Builds the object graph for ForgetPwdActivity and fills its injected fields. The Builder gathers
 * the AppComponent, the view, the lifecycle owner and the page callback; build() hands them to
 * initialize(), which wires providers so the model pulls the repository manager and Application
 * from AppComponent and the presenter takes that model, the view and the RxErrorHandler. inject()
 * then sets the presenter, a new DefaultPageImpl made from the stored owner and callback, and
 * fresh LceeViewManage and DialogManage objects on the activity.
 */
package cn.com.daltator.module_person.di.component;

import android.app.Application;
import android.arch.lifecycle.LifecycleOwner;

import cn.com.daltator.middleware.base.BaseMultiViewActivity_MembersInjector;
import cn.com.daltator.middleware.base.dialog.DialogManage;
import cn.com.daltator.middleware.base.lcee.LceeViewManage;
import cn.com.daltator.middleware.base.pageimpl.DefaultCollection.Default.DefaultPageCallBack;
import cn.com.daltator.middleware.base.pageimpl.DefaultCollection.Default.DefaultPageImpl;
import cn.com.daltator.module_person.mvp.contract.ForgetPwdContract;
import cn.com.daltator.module_person.mvp.model.ForgetPwdModel;
import cn.com.daltator.module_person.mvp.model.ForgetPwdModel_Factory;
import cn.com.daltator.module_person.mvp.presenter.ForgetPwdPresenter;
import cn.com.daltator.module_person.mvp.presenter.ForgetPwdPresenter_Factory;
import cn.com.daltator.module_person.mvp.ui.activity.ForgetPwdActivity;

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
public final class DaggerForgetPwdComponent implements ForgetPwdComponent {
  // Reads the repository manager from AppComponent on each get(); in this class it feeds only the
  // model factory.
  private RepositoryManagerProvider repositoryManagerProvider;

  private ApplicationProvider applicationProvider;

  private Provider<ForgetPwdModel> forgetPwdModelProvider;

  private Provider<ForgetPwdContract.View> viewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private Provider<ForgetPwdPresenter> forgetPwdPresenterProvider;

  private LifecycleOwner lifecycleOwner;

  private DefaultPageCallBack pageCallBack;

  // Private, so instances come only from Builder.build(), which has already checked that every
  // input is set.
  private DaggerForgetPwdComponent(Builder builder) {
    initialize(builder);
  }

  public static ForgetPwdComponent.Builder builder() {
    return new Builder();
  }

  // Builds a new DefaultPageImpl on every call, so each injected activity gets its own page helper
  // tied to the owner and callback given to the Builder.
  private DefaultPageImpl getDefaultPageImpl() {
    return new DefaultPageImpl(lifecycleOwner, pageCallBack);
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // DoubleCheck keeps the first model it creates, so one component makes at most one
    // ForgetPwdModel.
    this.forgetPwdModelProvider = DoubleCheck.provider(ForgetPwdModel_Factory.create(repositoryManagerProvider, applicationProvider));
    // Wraps the view passed to the Builder; every get() returns that same object.
    this.viewProvider = InstanceFactory.create(builder.view);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    // Must run after the model and error-handler providers are assigned, since their current field
    // values are passed in; run earlier, the factory would receive nulls. DoubleCheck makes
    // repeated inject() calls on one component share a single presenter.
    this.forgetPwdPresenterProvider = DoubleCheck.provider(ForgetPwdPresenter_Factory.create((Provider) forgetPwdModelProvider, viewProvider, rxErrorHandlerProvider));
    this.lifecycleOwner = builder.lifecycleOwner;
    this.pageCallBack = builder.pageCallBack;
  }

  @Override
  public void inject(ForgetPwdActivity activity) {
    injectForgetPwdActivity(activity);
  }

  @CanIgnoreReturnValue
  private ForgetPwdActivity injectForgetPwdActivity(ForgetPwdActivity instance) {
    // The presenter is shared per component, while the page helper and both managers are created
    // anew on each call.
    BaseActivity_MembersInjector.injectMPresenter(instance, forgetPwdPresenterProvider.get());
    BaseMultiViewActivity_MembersInjector.injectPageImpl(instance, getDefaultPageImpl());
    BaseMultiViewActivity_MembersInjector.injectLceeViewManage(instance, new LceeViewManage());
    BaseMultiViewActivity_MembersInjector.injectDialogManage(instance, new DialogManage());
    return instance;
  }

  private static final class Builder implements ForgetPwdComponent.Builder {
    private AppComponent appComponent;

    private ForgetPwdContract.View view;

    private LifecycleOwner lifecycleOwner;

    private DefaultPageCallBack pageCallBack;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // Setters reject null at once with a NullPointerException, so build() fails only for a
      // setter that was never called.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(ForgetPwdContract.View view) {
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
    public ForgetPwdComponent build() {
      // Checks run in the order appComponent, view, lifecycleOwner, pageCallBack, so the message
      // names the first missing input; with only view unset it reads
      // "cn.com.daltator.module_person.mvp.contract.ForgetPwdContract.View must be set".
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(ForgetPwdContract.View.class.getCanonicalName() + " must be set");
      }
      if (lifecycleOwner == null) {
        throw new IllegalStateException(LifecycleOwner.class.getCanonicalName() + " must be set");
      }
      if (pageCallBack == null) {
        throw new IllegalStateException(DefaultPageCallBack.class.getCanonicalName() + " must be set");
      }
      return new DaggerForgetPwdComponent(this);
    }
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Asks AppComponent anew on every call and throws a NullPointerException with this message
      // if it returns null.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      // Same per-call lookup and null check as the repository manager, here for the Application
      // the model factory needs.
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
      // Supplies the error handler to the presenter factory, looked up from AppComponent on each
      // get().
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
