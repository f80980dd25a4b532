/*
 * Builds the object graph for the work fragment. A Builder collects the app-wide AppComponent plus
 * the fragment's view, lifecycle owner and page callback, and build() throws unless all four are
 * set. The constructor then wires every Provider once in initialize. Providers that read from
 * AppComponent call it on each get(), while the model, adapter, page impl, presenter and layout
 * manager are wrapped in DoubleCheck, so each is created on first use and reused for the life of
 * this component. inject(WorkFragment) pulls from those providers and hands the results to the
 * fragment's member injectors.
 */
package cn.com.daltator.module_work.di.component;

import android.app.Application;
import android.arch.lifecycle.LifecycleOwner;
import android.support.v7.widget.RecyclerView;

import cn.com.daltator.middleware.base.BaseMultiViewFragment_MembersInjector;
import cn.com.daltator.middleware.base.dialog.DialogManage;
import cn.com.daltator.middleware.base.lcee.LceeViewManage;
import cn.com.daltator.middleware.base.pageimpl.ScrollingCollection.ScrollingRecycler.ScrollingRecyclerPageCallBack;
import cn.com.daltator.middleware.base.pageimpl.ScrollingCollection.ScrollingRecycler.ScrollingRecyclerPageImpl;
import cn.com.daltator.module_work.di.module.WorkModule_ProvideLayoutManagerFactory;
import cn.com.daltator.module_work.di.module.WorkModule_ProvidePageImplFactory;
import cn.com.daltator.module_work.mvp.contract.WorkContract;
import cn.com.daltator.module_work.mvp.model.WorkModel;
import cn.com.daltator.module_work.mvp.model.WorkModel_Factory;
import cn.com.daltator.module_work.mvp.presenter.WorkPresenter;
import cn.com.daltator.module_work.mvp.presenter.WorkPresenter_Factory;
import cn.com.daltator.module_work.mvp.ui.adapter.WorkAdapter;
import cn.com.daltator.module_work.mvp.ui.adapter.WorkAdapter_Factory;
import cn.com.daltator.module_work.mvp.ui.fragment.WorkFragment;
import cn.com.daltator.module_work.mvp.ui.fragment.WorkFragment_MembersInjector;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;
import com.jess.arms.base.BaseFragment_MembersInjector;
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
 * Written by hand in the shape Dagger generates (no annotation processor runs). Every binding of
 * WorkModule, the model, the adapter and the presenter is fragment-scoped, so the fragment and
 * the presenter share one page impl, one adapter and one layout manager.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerWorkComponent implements WorkComponent {
  // These providers delegate to AppComponent and hold no cached value, so every get() asks
  // AppComponent again and checks that the result is not null.
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<WorkModel> workModelProvider;

  private Provider<WorkContract.View> viewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<WorkAdapter> workAdapterProvider;

  private Provider<LifecycleOwner> lifecycleOwnerProvider;

  private Provider<ScrollingRecyclerPageCallBack> pageCallBackProvider;

  private Provider<ScrollingRecyclerPageImpl> providePageImplProvider;

  private Provider<WorkPresenter> workPresenterProvider;

  private Provider<RecyclerView.LayoutManager> provideLayoutManagerProvider;

  // Private, so instances come only from Builder.build(), which has already checked all four
  // inputs; initialize therefore never sees a null builder field.
  private DaggerWorkComponent(Builder builder) {
    initialize(builder);
  }

  public static WorkComponent.Builder builder() {
    return new Builder();
  }

  // Assignment order matters here. Each Factory.create call captures the provider objects held in
  // the fields at that moment, so a dependency field must be set before any line that passes it.
  // Moving the presenter above the adapter, for example, would pass null in place of the adapter
  // provider.
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // DoubleCheck makes the model a single instance per component: the first get() runs the
    // factory, and later calls return the same object.
    this.workModelProvider =
        DoubleCheck.provider(
            WorkModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // InstanceFactory hands back the same view object the Builder received on every get().
    this.viewProvider = InstanceFactory.create(builder.view);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // The presenter, the layout manager factory and the fragment injector all share this adapter
    // provider, and because it is cached all three get the same adapter.
    this.workAdapterProvider =
        DoubleCheck.provider(WorkAdapter_Factory.create(imageLoaderProvider, viewProvider));
    this.lifecycleOwnerProvider = InstanceFactory.create(builder.lifecycleOwner);
    this.pageCallBackProvider = InstanceFactory.create(builder.pageCallBack);
    // Built from the lifecycle owner and page callback passed to the Builder, and cached, so the
    // presenter and the fragment's pageImpl field end up with one object.
    this.providePageImplProvider =
        DoubleCheck.provider(
            WorkModule_ProvidePageImplFactory.create(lifecycleOwnerProvider, pageCallBackProvider));
    // The raw cast drops the model provider's type argument so it can be passed where the factory
    // declares a different Provider type; this unchecked conversion is what the class-level
    // @SuppressWarnings covers. The presenter is cached too, so nothing in its graph is rebuilt on
    // a second inject.
    this.workPresenterProvider =
        DoubleCheck.provider(
            WorkPresenter_Factory.create(
                (Provider) workModelProvider,
                viewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider,
                workAdapterProvider,
                providePageImplProvider));
    // Set last because it needs both the view provider and the adapter provider already assigned.
    this.provideLayoutManagerProvider =
        DoubleCheck.provider(
            WorkModule_ProvideLayoutManagerFactory.create(viewProvider, workAdapterProvider));
  }

  // Each call fills the fragment's fields. Injecting twice with the same component gives the same
  // presenter, page impl, adapter and layout manager, but fresh LceeViewManage and DialogManage
  // objects.
  @Override
  public void inject(WorkFragment fragment) {
    injectWorkFragment(fragment);
  }

  // The presenter is fetched first, which also forces creation of the cached model, adapter and
  // page impl it depends on. The later get() calls for the page impl and adapter then return those
  // same instances.
  @CanIgnoreReturnValue
  private WorkFragment injectWorkFragment(WorkFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, workPresenterProvider.get());
    BaseMultiViewFragment_MembersInjector.injectPageImpl(instance, providePageImplProvider.get());
    BaseMultiViewFragment_MembersInjector.injectLceeViewManage(instance, new LceeViewManage());
    BaseMultiViewFragment_MembersInjector.injectDialogManage(instance, new DialogManage());
    WorkFragment_MembersInjector.injectAdapter(instance, workAdapterProvider.get());
    WorkFragment_MembersInjector.injectManager(instance, provideLayoutManagerProvider.get());
    return instance;
  }

  // Collects the four inputs. Each setter rejects null at once with a NullPointerException and
  // returns this for chaining; setting a value twice keeps the last one.
  private static final class Builder implements WorkComponent.Builder {
    private AppComponent appComponent;

    private WorkContract.View view;

    private LifecycleOwner lifecycleOwner;

    private ScrollingRecyclerPageCallBack pageCallBack;

    @Override
    public Builder view(WorkContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder lifecycleOwner(LifecycleOwner lifecycleOwner) {
      this.lifecycleOwner = Preconditions.checkNotNull(lifecycleOwner);
      return this;
    }

    @Override
    public Builder pageCallBack(ScrollingRecyclerPageCallBack pageCallBack) {
      this.pageCallBack = Preconditions.checkNotNull(pageCallBack);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Checks the inputs in a fixed order and reports only the first one missing. For example, with
     * appComponent and view set but nothing else, the message is
     * "android.arch.lifecycle.LifecycleOwner must be set".
     */
    @Override
    public WorkComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(WorkContract.View.class.getCanonicalName() + " must be set");
      }
      if (lifecycleOwner == null) {
        throw new IllegalStateException(LifecycleOwner.class.getCanonicalName() + " must be set");
      }
      if (pageCallBack == null) {
        throw new IllegalStateException(
            ScrollingRecyclerPageCallBack.class.getCanonicalName() + " must be set");
      }
      return new DaggerWorkComponent(this);
    }
  }

  // Reads the repository manager from AppComponent on every get() without caching, and a null
  // return becomes a NullPointerException carrying the given message. The nested providers below
  // follow the same pattern for their own AppComponent accessor.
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
