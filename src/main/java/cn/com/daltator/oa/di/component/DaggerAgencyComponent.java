/*
 * Builds the dependencies of the agency activity from AppComponent and three activity-supplied
 * values, all checked by Builder.build(). initialize turns AppComponent's accessors into lambda
 * providers, then caches the model and presenter with DoubleCheck. The lifecycle owner and page
 * callback are kept as plain fields because they only feed getDefaultPageImpl.
 * inject(AgencyActivity) sets the presenter, a page impl, and new view and dialog managers on the
 * activity.
 */
package cn.com.daltator.oa.di.component;

import android.app.Application;
import android.arch.lifecycle.LifecycleOwner;
import cn.com.daltator.middleware.base.BaseMultiViewActivity_MembersInjector;
import cn.com.daltator.middleware.base.dialog.DialogManage;
import cn.com.daltator.middleware.base.lcee.LceeViewManage;
import cn.com.daltator.middleware.base.pageimpl.DefaultCollection.Default.DefaultPageCallBack;
import cn.com.daltator.middleware.base.pageimpl.DefaultCollection.Default.DefaultPageImpl;
import cn.com.daltator.oa.mvp.contract.AgencyContract;
import cn.com.daltator.oa.mvp.model.AgencyModel;
import cn.com.daltator.oa.mvp.model.AgencyModel_Factory;
import cn.com.daltator.oa.mvp.presenter.AgencyPresenter;
import cn.com.daltator.oa.mvp.presenter.AgencyPresenter_Factory;
import cn.com.daltator.oa.mvp.ui.activity.AgencyActivity;
import cn.com.daltator.oa.mvp.ui.activity.AgencyActivity_MembersInjector;
import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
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
public final class DaggerAgencyComponent implements AgencyComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<AgencyModel> agencyModelProvider;

  private Provider<AgencyContract.View> viewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<AgencyPresenter> agencyPresenterProvider;

  // Stored as raw values rather than providers, and read only by getDefaultPageImpl.
  private LifecycleOwner lifecycleOwner;

  private DefaultPageCallBack pageCallBack;

  private DaggerAgencyComponent(Builder builder) {
    initialize(builder);
  }

  public static AgencyComponent.Builder builder() {
    return new Builder();
  }

  // Not cached: every call builds a new DefaultPageImpl, so each inject gets its own page impl
  // while the presenter stays shared. The presenter is never given this page impl.
  private DefaultPageImpl getDefaultPageImpl() {
    return new DefaultPageImpl(lifecycleOwner, pageCallBack);
  }

  private void initialize(final Builder builder) {
    // The lambdas capture this local rather than the builder, so the providers keep working after
    // the builder is discarded. Each get() calls AppComponent afresh and turns a null result into
    // a NullPointerException.
    final AppComponent appComponent = builder.appComponent;
    this.repositoryManagerProvider = () -> Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    this.gsonProvider = () -> Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    this.applicationProvider = () -> Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    this.rxErrorHandlerProvider = () -> Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    this.imageLoaderProvider = () -> Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    this.appManagerProvider = () -> Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    // Placed after the three lambdas it reads, since create captures the provider values current
    // at this point.
    this.agencyModelProvider = DoubleCheck.provider(AgencyModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.viewProvider = InstanceFactory.create(builder.view);
    // The raw cast passes the model provider where the factory expects another Provider type,
    // which is the unchecked warning the class suppresses. DoubleCheck keeps one presenter per
    // component.
    this.agencyPresenterProvider = DoubleCheck.provider(AgencyPresenter_Factory.create((Provider) agencyModelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
    this.lifecycleOwner = builder.lifecycleOwner;
    this.pageCallBack = builder.pageCallBack;
  }

  // Sets the presenter first, then the page impl, then fresh LceeViewManage and DialogManage
  // objects. Calling inject again keeps the presenter but replaces the other three.
  @Override
  public void inject(AgencyActivity activity) {
    BaseActivity_MembersInjector.injectMPresenter(activity, agencyPresenterProvider.get());
    BaseMultiViewActivity_MembersInjector.injectPageImpl(activity, getDefaultPageImpl());
    BaseMultiViewActivity_MembersInjector.injectLceeViewManage(activity, new LceeViewManage());
    BaseMultiViewActivity_MembersInjector.injectDialogManage(activity, new DialogManage());
  }

  private static final class Builder implements AgencyComponent.Builder {
    private AppComponent appComponent;

    private AgencyContract.View view;

    private LifecycleOwner lifecycleOwner;

    private DefaultPageCallBack pageCallBack;

    /**
     * Null is rejected immediately with a NullPointerException, and a second call overwrites the
     * first.
     */
    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(AgencyContract.View view) {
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
     * Checks run in field order and stop at the first gap. A builder with only appComponent set
     * fails with "cn.com.daltator.oa.mvp.contract.AgencyContract.View must be set".
     */
    @Override
    public AgencyComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(AgencyContract.View.class.getCanonicalName() + " must be set");
      }
      if (lifecycleOwner == null) {
        throw new IllegalStateException(LifecycleOwner.class.getCanonicalName() + " must be set");
      }
      if (pageCallBack == null) {
        throw new IllegalStateException(DefaultPageCallBack.class.getCanonicalName() + " must be set");
      }
      return new DaggerAgencyComponent(this);
    }
  }
}
