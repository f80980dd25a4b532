/*
 * Builds the objects that TransitActivity needs. A Builder collects an AppComponent, the
 * TransitContract.View, a LifecycleOwner and a DefaultPageCallBack. It rejects each null argument
 * and will not build until all four are set. initialize turns each AppComponent accessor into a
 * provider, then wires TransitModel and TransitPresenter through their factories, each wrapped in
 * DoubleCheck so one component hands out a single model and a single presenter. inject then writes
 * into the activity's fields: that presenter, plus a new DefaultPageImpl, LceeViewManage and
 * DialogManage. The Builder must be complete before build, and inject can be called only on a
 * built component.
 */
package cn.com.daltator.oa.di.component;

import android.app.Application;
import android.arch.lifecycle.LifecycleOwner;
import cn.com.daltator.middleware.base.BaseMultiViewActivity_MembersInjector;
import cn.com.daltator.middleware.base.dialog.DialogManage;
import cn.com.daltator.middleware.base.lcee.LceeViewManage;
import cn.com.daltator.middleware.base.pageimpl.DefaultCollection.Default.DefaultPageCallBack;
import cn.com.daltator.middleware.base.pageimpl.DefaultCollection.Default.DefaultPageImpl;
import cn.com.daltator.oa.mvp.contract.TransitContract;
import cn.com.daltator.oa.mvp.model.TransitModel;
import cn.com.daltator.oa.mvp.model.TransitModel_Factory;
import cn.com.daltator.oa.mvp.presenter.TransitPresenter;
import cn.com.daltator.oa.mvp.presenter.TransitPresenter_Factory;
import cn.com.daltator.oa.mvp.ui.activity.TransitActivity;
import cn.com.daltator.oa.mvp.ui.activity.TransitActivity_MembersInjector;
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
public final class DaggerTransitComponent implements TransitComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<TransitModel> transitModelProvider;

  private Provider<TransitContract.View> viewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<TransitPresenter> transitPresenterProvider;

  // Copied from the Builder so that each getDefaultPageImpl call can build a new page with the
  // same owner and callback.
  private LifecycleOwner lifecycleOwner;

  private DefaultPageCallBack pageCallBack;

  private DaggerTransitComponent(Builder builder) {
    initialize(builder);
  }

  public static TransitComponent.Builder builder() {
    return new Builder();
  }

  // Returns a new DefaultPageImpl on every call, so each inject gets its own page object, unlike
  // the shared presenter.
  private DefaultPageImpl getDefaultPageImpl() {
    return new DefaultPageImpl(lifecycleOwner, pageCallBack);
  }

  private void initialize(final Builder builder) {
    final AppComponent appComponent = builder.appComponent;
    // The lambda defers the AppComponent call until get(), and each get asks the AppComponent
    // again. A null answer throws NullPointerException with this message instead of passing null
    // on to a factory.
    this.repositoryManagerProvider = () -> Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    this.gsonProvider = () -> Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    this.applicationProvider = () -> Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    this.rxErrorHandlerProvider = () -> Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    this.imageLoaderProvider = () -> Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    this.appManagerProvider = () -> Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    // DoubleCheck keeps the first TransitModel it creates, so every later get on this component
    // returns that same object. The repository manager, Gson and Application are fetched only at
    // that first get.
    this.transitModelProvider = DoubleCheck.provider(TransitModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // InstanceFactory returns the very view object given to the Builder on every get.
    this.viewProvider = InstanceFactory.create(builder.view);
    // The raw Provider cast lets the TransitModel provider fill the factory's
    // TransitContract.Model parameter. The presenter is also kept by DoubleCheck, so repeated
    // inject calls share one presenter and therefore one model.
    this.transitPresenterProvider = DoubleCheck.provider(TransitPresenter_Factory.create((Provider) transitModelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
    this.lifecycleOwner = builder.lifecycleOwner;
    this.pageCallBack = builder.pageCallBack;
  }

  @Override
  public void inject(TransitActivity activity) {
    // On the first inject, get() builds the presenter, and through its factory the model as well.
    // Later injections on the same component reuse both.
    BaseActivity_MembersInjector.injectMPresenter(activity, transitPresenterProvider.get());
    BaseMultiViewActivity_MembersInjector.injectPageImpl(activity, getDefaultPageImpl());
    // LceeViewManage and DialogManage are created new on each inject call and are not kept by the
    // component.
    BaseMultiViewActivity_MembersInjector.injectLceeViewManage(activity, new LceeViewManage());
    BaseMultiViewActivity_MembersInjector.injectDialogManage(activity, new DialogManage());
  }

  private static final class Builder implements TransitComponent.Builder {
    private AppComponent appComponent;

    private TransitContract.View view;

    private LifecycleOwner lifecycleOwner;

    private DefaultPageCallBack pageCallBack;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // checkNotNull throws at once on a null argument, so the failure shows at this setter and
      // not later at build.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(TransitContract.View view) {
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
    public TransitComponent build() {
      // The checks run in field order, so when several are missing the AppComponent is reported
      // first. For example, if only pageCallBack is unset, the message names DefaultPageCallBack.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(TransitContract.View.class.getCanonicalName() + " must be set");
      }
      if (lifecycleOwner == null) {
        throw new IllegalStateException(LifecycleOwner.class.getCanonicalName() + " must be set");
      }
      if (pageCallBack == null) {
        throw new IllegalStateException(DefaultPageCallBack.class.getCanonicalName() + " must be set");
      }
      // initialize reads the Builder's fields once, in the constructor, so setting them again on
      // this Builder afterwards does not change the built component.
      return new DaggerTransitComponent(this);
    }
  }
}
