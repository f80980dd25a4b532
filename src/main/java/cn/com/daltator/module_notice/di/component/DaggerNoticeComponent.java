/*
 * Dagger component that assembles the notice search screen. App-wide services come from an
 * AppComponent, while the view, scrolling page callback and lifecycle owner are handed in through
 * the builder. initialize wires the provider graph once, in dependency order, and inject pulls
 * from it to fill NoticeSearchActivity's fields. The model, adapter, page implementation and
 * presenter sit behind DoubleCheck providers and are made once per component. The presenter and
 * the activity therefore share one AfficheAdapter and one page implementation.
 */
package cn.com.daltator.module_notice.di.component;

import android.app.Application;
import android.arch.lifecycle.LifecycleOwner;

import cn.com.daltator.middleware.base.BaseMultiViewActivity_MembersInjector;
import cn.com.daltator.middleware.base.dialog.DialogManage;
import cn.com.daltator.middleware.base.lcee.LceeViewManage;
import cn.com.daltator.middleware.base.pageimpl.ScrollingCollection.ScrollingRecycler.ScrollingRecyclerPageCallBack;
import cn.com.daltator.middleware.base.pageimpl.ScrollingCollection.ScrollingRecycler.ScrollingRecyclerPageImpl;
import cn.com.daltator.module_notice.di.module.NoticeModule_ProvidePageImplFactory;
import cn.com.daltator.module_notice.mvp.contract.NoticeContract;
import cn.com.daltator.module_notice.mvp.model.NoticeModel;
import cn.com.daltator.module_notice.mvp.model.NoticeModel_Factory;
import cn.com.daltator.module_notice.mvp.presenter.NoticeSearchPresenter;
import cn.com.daltator.module_notice.mvp.presenter.NoticeSearchPresenter_Factory;
import cn.com.daltator.module_notice.mvp.ui.activity.NoticeSearchActivity;
import cn.com.daltator.module_notice.mvp.ui.activity.NoticeSearchActivity_MembersInjector;
import cn.com.daltator.module_notice.mvp.ui.adapter.AfficheAdapter;
import cn.com.daltator.module_notice.mvp.ui.adapter.AfficheAdapter_Factory;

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
public final class DaggerNoticeComponent implements NoticeComponent {
  // Provider fields are assigned only in initialize, which the constructor calls first, so none is
  // read while still null.
  private RepositoryManagerProvider repositoryManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  private Provider<NoticeModel> noticeModelProvider;

  private Provider<NoticeContract.View> viewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  private Provider<AfficheAdapter> afficheAdapterProvider;

  private Provider<LifecycleOwner> lifecycleOwnerProvider;

  private Provider<ScrollingRecyclerPageCallBack> pageCallBackProvider;

  private Provider<ScrollingRecyclerPageImpl> providePageImplProvider;

  private Provider<NoticeSearchPresenter> noticeSearchPresenterProvider;

  // Private: instances come only from Builder.build(), once all four inputs are present.
  private DaggerNoticeComponent(Builder builder) {
    initialize(builder);
  }

  public static NoticeComponent.Builder builder() {
    return new Builder();
  }

  // Providers are built after whatever they take. For example, the model provider uses the
  // repository, Gson and application providers created just before it; putting a line ahead of its
  // inputs would pass a null provider to a factory.
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.noticeModelProvider =
        DoubleCheck.provider(
            NoticeModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // InstanceFactory wraps the object given to the builder, so get() keeps returning that same
    // object.
    this.viewProvider = InstanceFactory.create(builder.view);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // The adapter factory takes no inputs, so the adapter can be made before the presenter;
    // DoubleCheck keeps one adapter, which later goes both to the presenter and to the activity.
    this.afficheAdapterProvider = DoubleCheck.provider(AfficheAdapter_Factory.create());
    this.lifecycleOwnerProvider = InstanceFactory.create(builder.lifecycleOwner);
    this.pageCallBackProvider = InstanceFactory.create(builder.pageCallBack);
    // The scrolling page implementation is built from the caller's lifecycle owner and page
    // callback.
    this.providePageImplProvider =
        DoubleCheck.provider(
            NoticeModule_ProvidePageImplFactory.create(lifecycleOwnerProvider, pageCallBackProvider));
    // The presenter gets the model provider as a raw Provider, the app services, the shared
    // adapter and the single page implementation.
    this.noticeSearchPresenterProvider =
        DoubleCheck.provider(
            NoticeSearchPresenter_Factory.create(
                (Provider) noticeModelProvider,
                viewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider,
                afficheAdapterProvider,
                providePageImplProvider));
  }

  // Public entry point from the component interface; the private helper returns the instance only
  // so it can be chained.
  @Override
  public void inject(NoticeSearchActivity activity) {
    injectNoticeSearchActivity(activity);
  }

  // Fills fields in a fixed order: presenter, page implementation, two managers, adapter. The
  // managers are created with new on every call. A second inject through the same component reuses
  // the presenter, page implementation and adapter, but gets fresh LceeViewManage and DialogManage
  // objects.
  @CanIgnoreReturnValue
  private NoticeSearchActivity injectNoticeSearchActivity(NoticeSearchActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, noticeSearchPresenterProvider.get());
    BaseMultiViewActivity_MembersInjector.injectPageImpl(instance, providePageImplProvider.get());
    BaseMultiViewActivity_MembersInjector.injectLceeViewManage(instance, new LceeViewManage());
    BaseMultiViewActivity_MembersInjector.injectDialogManage(instance, new DialogManage());
    NoticeSearchActivity_MembersInjector.injectAdapter(instance, afficheAdapterProvider.get());
    return instance;
  }

  // Gathers the four inputs; each setter rejects null with NullPointerException via
  // Preconditions.checkNotNull and returns the builder for chaining.
  private static final class Builder implements NoticeComponent.Builder {
    private AppComponent appComponent;

    private NoticeContract.View view;

    private ScrollingRecyclerPageCallBack pageCallBack;

    private LifecycleOwner lifecycleOwner;

    /**
     * Throws IllegalStateException for the first missing input, checked in the order AppComponent,
     * view, page callback, lifecycle owner. For example, skipping pageCallBack(...) gives a
     * message naming ScrollingRecyclerPageCallBack's canonical name followed by "must be set".
     */
    @Override
    public NoticeComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(
            NoticeContract.View.class.getCanonicalName() + " must be set");
      }
      if (pageCallBack == null) {
        throw new IllegalStateException(
            ScrollingRecyclerPageCallBack.class.getCanonicalName() + " must be set");
      }
      if (lifecycleOwner == null) {
        throw new IllegalStateException(LifecycleOwner.class.getCanonicalName() + " must be set");
      }
      return new DaggerNoticeComponent(this);
    }

    @Override
    public Builder view(NoticeContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder pageCallBack(ScrollingRecyclerPageCallBack pageCallBack) {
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

  // Turns one AppComponent method into a Provider. get() calls the component again every time,
  // caches nothing, and turns a null result into NullPointerException with the message shown. The
  // classes below repeat this for Gson, Application, RxErrorHandler, ImageLoader and AppManager.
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

  // AppManager is passed only to the presenter factory; inject does not use it directly.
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
