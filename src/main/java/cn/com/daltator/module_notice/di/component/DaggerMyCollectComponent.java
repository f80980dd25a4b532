/*
 * Dagger component that assembles the collect-list screen. App-wide services come from an
 * AppComponent, while the view, page callback and lifecycle owner are handed in through the
 * builder. initialize wires a provider graph once, in dependency order, and inject pulls from it
 * to fill MyCollectActivity's fields. The model, page implementation, presenter and adapter sit
 * behind DoubleCheck providers, so each is made once per component and shared. As a result the
 * presenter and the activity see the same page implementation, and the adapter is built from that
 * same presenter.
 */
package cn.com.daltator.module_notice.di.component;

import android.app.Application;
import android.arch.lifecycle.LifecycleOwner;

import cn.com.daltator.middleware.base.BaseMultiViewActivity_MembersInjector;
import cn.com.daltator.middleware.base.dialog.DialogManage;
import cn.com.daltator.middleware.base.lcee.LceeViewManage;
import cn.com.daltator.middleware.base.pageimpl.DefaultCollection.Recycler.RecyclerPageCallBack;
import cn.com.daltator.middleware.base.pageimpl.DefaultCollection.Recycler.RecyclerPageImpl;
import cn.com.daltator.module_notice.di.module.MyCollectModule_ProvidePageImplFactory;
import cn.com.daltator.module_notice.mvp.contract.MyCollectContract;
import cn.com.daltator.module_notice.mvp.model.MyCollectModel;
import cn.com.daltator.module_notice.mvp.model.MyCollectModel_Factory;
import cn.com.daltator.module_notice.mvp.presenter.MyCollectPresenter;
import cn.com.daltator.module_notice.mvp.presenter.MyCollectPresenter_Factory;
import cn.com.daltator.module_notice.mvp.ui.activity.MyCollectActivity;
import cn.com.daltator.module_notice.mvp.ui.activity.MyCollectActivity_MembersInjector;
import cn.com.daltator.module_notice.mvp.ui.adapter.MyCollectAdapter;
import cn.com.daltator.module_notice.mvp.ui.adapter.MyCollectAdapter_Factory;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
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

/**
 * The suppressed warnings come from the raw Provider cast passed to the presenter factory.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerMyCollectComponent implements MyCollectComponent {
  // Provider fields are written only in initialize, which the constructor calls, so none is read
  // before it is set.
  private RepositoryManagerProvider repositoryManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  private Provider<MyCollectModel> myCollectModelProvider;

  private Provider<MyCollectContract.View> viewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  private Provider<MyCollectAdapter> myCollectAdapterProvider;

  private Provider<LifecycleOwner> lifecycleOwnerProvider;

  private Provider<RecyclerPageCallBack> pageCallBackProvider;

  private Provider<RecyclerPageImpl> providePageImplProvider;

  private Provider<MyCollectPresenter> myCollectPresenterProvider;

  // Private: instances come only from Builder.build(), after it has checked every required input.
  private DaggerMyCollectComponent(Builder builder) {
    initialize(builder);
  }

  public static MyCollectComponent.Builder builder() {
    return new Builder();
  }

  // Each provider is created after the providers it takes. For example, the model provider needs
  // the repository, Gson and application providers made just above it; moving a line ahead of its
  // inputs would hand a null provider to a factory.
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.myCollectModelProvider =
        DoubleCheck.provider(
            MyCollectModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // InstanceFactory wraps the object given to the builder, so get() returns that same object
    // every time.
    this.viewProvider = InstanceFactory.create(builder.view);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    this.lifecycleOwnerProvider = InstanceFactory.create(builder.lifecycleOwner);
    this.pageCallBackProvider = InstanceFactory.create(builder.pageCallBack);
    // The page implementation is built from the lifecycle owner and page callback the caller
    // supplied.
    this.providePageImplProvider =
        DoubleCheck.provider(
            MyCollectModule_ProvidePageImplFactory.create(lifecycleOwnerProvider, pageCallBackProvider));
    // The presenter gets the model provider as a raw Provider, the app services and the single
    // page implementation.
    this.myCollectPresenterProvider =
        DoubleCheck.provider(
            MyCollectPresenter_Factory.create(
                (Provider) myCollectModelProvider,
                viewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider,
                providePageImplProvider));
    // Created last because the adapter factory needs the presenter provider; through DoubleCheck
    // the adapter gets the same presenter the activity also receives.
    this.myCollectAdapterProvider =
        DoubleCheck.provider(MyCollectAdapter_Factory.create(myCollectPresenterProvider));
  }

  // Public entry point from the component interface; the private helper returns the instance only
  // so it can be chained.
  @Override
  public void inject(MyCollectActivity activity) {
    injectMyCollectActivity(activity);
  }

  // Fills fields in a fixed order: presenter, page implementation, two managers, adapter. The
  // managers are built with new on every call. Injecting twice through the same component
  // therefore gives the same presenter, page implementation and adapter, but fresh LceeViewManage
  // and DialogManage objects.
  @CanIgnoreReturnValue
  private MyCollectActivity injectMyCollectActivity(MyCollectActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, myCollectPresenterProvider.get());
    BaseMultiViewActivity_MembersInjector.injectPageImpl(instance, providePageImplProvider.get());
    BaseMultiViewActivity_MembersInjector.injectLceeViewManage(instance, new LceeViewManage());
    BaseMultiViewActivity_MembersInjector.injectDialogManage(instance, new DialogManage());
    MyCollectActivity_MembersInjector.injectAdapter(instance, myCollectAdapterProvider.get());
    return instance;
  }

  // Collects the four inputs; each setter rejects null with NullPointerException through
  // Preconditions.checkNotNull and returns the builder for chaining.
  private static final class Builder implements MyCollectComponent.Builder {
    private AppComponent appComponent;

    private MyCollectContract.View view;

    private RecyclerPageCallBack pageCallBack;

    private LifecycleOwner lifecycleOwner;

    /**
     * Throws IllegalStateException naming the first missing input, checked in the order
     * AppComponent, view, page callback, lifecycle owner. For example, leaving out
     * lifecycleOwner(...) gives the message "android.arch.lifecycle.LifecycleOwner must be set".
     */
    @Override
    public MyCollectComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(
            MyCollectContract.View.class.getCanonicalName() + " must be set");
      }
      if (pageCallBack == null) {
        throw new IllegalStateException(
            RecyclerPageCallBack.class.getCanonicalName() + " must be set");
      }
      if (lifecycleOwner == null) {
        throw new IllegalStateException(LifecycleOwner.class.getCanonicalName() + " must be set");
      }
      return new DaggerMyCollectComponent(this);
    }

    @Override
    public Builder view(MyCollectContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder pageCallBack(RecyclerPageCallBack pageCallBack) {
      this.pageCallBack = Preconditions.checkNotNull(pageCallBack);
      return this;
    }

    @Override
    public Builder lifecycleOwner(LifecycleOwner lifecycleOwner) {
      this.lifecycleOwner = Preconditions.checkNotNull(lifecycleOwner);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  // Adapts one AppComponent method to a Provider. get() asks the component again on each call,
  // keeps no copy, and turns a null answer into NullPointerException with the message shown. The
  // five classes below follow the same pattern for Gson, Application, RxErrorHandler, ImageLoader
  // and AppManager.
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements Provider<Gson> {
    private final AppComponent appComponent;

    GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(
          appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(
          appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ImageLoaderProvider implements Provider<ImageLoader> {
    private final AppComponent appComponent;

    ImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(
          appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // AppManager reaches only the presenter factory; nothing in inject uses it directly.
  private static class AppManagerProvider implements Provider<AppManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(
          appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
