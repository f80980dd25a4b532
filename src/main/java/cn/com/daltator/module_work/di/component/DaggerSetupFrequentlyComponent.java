/*
 * The component turns an AppComponent, the activity acting as view, a lifecycle owner and a
 * recycler page callback into everything SetupFrequentlyActivity needs. Builder checks all four
 * inputs. initialize() then wires the providers in dependency order, reaching app-level services
 * through small adapters that ask the AppComponent on every get(). inject() reads the cached
 * providers, so repeated injections from one component share one presenter, two adapters and two
 * layout managers, while the page impl, LceeViewManage and DialogManage are created anew each
 * time.
 */
package cn.com.daltator.module_work.di.component;

import android.app.Application;
import android.arch.lifecycle.LifecycleOwner;
import android.support.v7.widget.GridLayoutManager;

import cn.com.daltator.middleware.base.BaseMultiViewActivity_MembersInjector;
import cn.com.daltator.middleware.base.dialog.DialogManage;
import cn.com.daltator.middleware.base.lcee.LceeViewManage;
import cn.com.daltator.middleware.base.pageimpl.DefaultCollection.Recycler.RecyclerPageCallBack;
import cn.com.daltator.middleware.base.pageimpl.DefaultCollection.Recycler.RecyclerPageImpl;
import cn.com.daltator.module_work.di.module.SetupFrequentlyModule_ProvideAvailableLayoutManagerFactory;
import cn.com.daltator.module_work.di.module.SetupFrequentlyModule_ProvideFrequentlyLayoutManagerFactory;
import cn.com.daltator.module_work.mvp.contract.SetupFrequentlyContract;
import cn.com.daltator.module_work.mvp.model.SetupFrequentlyModel;
import cn.com.daltator.module_work.mvp.model.SetupFrequentlyModel_Factory;
import cn.com.daltator.module_work.mvp.presenter.SetupFrequentlyPresenter;
import cn.com.daltator.module_work.mvp.presenter.SetupFrequentlyPresenter_Factory;
import cn.com.daltator.module_work.mvp.ui.activity.SetupFrequentlyActivity;
import cn.com.daltator.module_work.mvp.ui.activity.SetupFrequentlyActivity_MembersInjector;
import cn.com.daltator.module_work.mvp.ui.adapter.AvailableEditAdapter;
import cn.com.daltator.module_work.mvp.ui.adapter.AvailableEditAdapter_Factory;
import cn.com.daltator.module_work.mvp.ui.adapter.FrequentlyAdapter;
import cn.com.daltator.module_work.mvp.ui.adapter.FrequentlyAdapter_Factory;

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
 * Written by hand in the shape Dagger generates (no annotation processor runs). Model, both
 * adapters, both layout managers and the presenter are activity-scoped; the page impl is unscoped
 * and made anew for each injection.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerSetupFrequentlyComponent implements SetupFrequentlyComponent {
  // The provider fields are set once in initialize() and never reassigned; the order of assignment
  // there follows their dependencies.
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<SetupFrequentlyModel> setupFrequentlyModelProvider;

  private Provider<SetupFrequentlyContract.View> viewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<FrequentlyAdapter> frequentlyAdapterProvider;

  private Provider<AvailableEditAdapter> availableEditAdapterProvider;

  private Provider<SetupFrequentlyPresenter> setupFrequentlyPresenterProvider;

  private Provider<GridLayoutManager> provideFrequentlyLayoutManagerProvider;

  private Provider<GridLayoutManager> provideAvailableLayoutManagerProvider;

  // Kept for getRecyclerPageImpl(), which reads it at injection time rather than at construction.
  private LifecycleOwner lifecycleOwner;

  private RecyclerPageCallBack pageCallBack;

  private DaggerSetupFrequentlyComponent(Builder builder) {
    initialize(builder);
  }

  // This is the only way in: the constructor is private and takes a Builder that build() has
  // already validated.
  public static SetupFrequentlyComponent.Builder builder() {
    return new Builder();
  }

  // Every call builds a new page impl from the stored lifecycle owner and callback.
  private RecyclerPageImpl getRecyclerPageImpl() {
    return new RecyclerPageImpl(lifecycleOwner, pageCallBack);
  }

  // Order matters here. Each factory's create() stores the provider fields it is handed, so every
  // provider must be assigned before the line that passes it on. Moving imageLoaderProvider below
  // the adapters, for example, would hand them null.
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // With DoubleCheck, the first get() creates the model and every later get() on this component
    // returns that same instance.
    this.setupFrequentlyModelProvider =
        DoubleCheck.provider(
            SetupFrequentlyModel_Factory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    // The builder's view is wrapped as a constant provider, so every binding that needs the view
    // gets this same object.
    this.viewProvider = InstanceFactory.create(builder.view);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    this.frequentlyAdapterProvider =
        DoubleCheck.provider(FrequentlyAdapter_Factory.create(imageLoaderProvider));
    this.availableEditAdapterProvider =
        DoubleCheck.provider(AvailableEditAdapter_Factory.create(imageLoaderProvider));
    // The raw Provider cast removes the type argument for this one call; the unchecked warning it
    // causes is what @SuppressWarnings on the class silences.
    this.setupFrequentlyPresenterProvider =
        DoubleCheck.provider(
            SetupFrequentlyPresenter_Factory.create(
                (Provider) setupFrequentlyModelProvider,
                viewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider,
                frequentlyAdapterProvider,
                availableEditAdapterProvider));
    // Both layout-manager factories receive the same cached adapter providers that inject() reads,
    // so they and the activity get one adapter instance per component.
    this.provideFrequentlyLayoutManagerProvider =
        DoubleCheck.provider(
            SetupFrequentlyModule_ProvideFrequentlyLayoutManagerFactory.create(
                viewProvider, frequentlyAdapterProvider));
    this.provideAvailableLayoutManagerProvider =
        DoubleCheck.provider(
            SetupFrequentlyModule_ProvideAvailableLayoutManagerFactory.create(
                viewProvider, availableEditAdapterProvider));
    // These are assigned last, which is still early enough: nothing reads them until inject()
    // calls getRecyclerPageImpl().
    this.lifecycleOwner = builder.lifecycleOwner;
    this.pageCallBack = builder.pageCallBack;
  }

  @Override
  public void inject(SetupFrequentlyActivity activity) {
    injectSetupFrequentlyActivity(activity);
  }

  @CanIgnoreReturnValue
  private SetupFrequentlyActivity injectSetupFrequentlyActivity(SetupFrequentlyActivity instance) {
    // The presenter goes in first, then the base page pieces, then the screen's adapters and
    // layout managers. Because the scoped providers return the instance cached on this component
    // and the view is fixed at build time, build one component per activity.
    BaseActivity_MembersInjector.injectMPresenter(instance, setupFrequentlyPresenterProvider.get());
    BaseMultiViewActivity_MembersInjector.injectPageImpl(instance, getRecyclerPageImpl());
    // LceeViewManage and DialogManage are plain new objects for each injection and come from no
    // provider.
    BaseMultiViewActivity_MembersInjector.injectLceeViewManage(instance, new LceeViewManage());
    BaseMultiViewActivity_MembersInjector.injectDialogManage(instance, new DialogManage());
    SetupFrequentlyActivity_MembersInjector.injectFrequentlyAdapter(
        instance, frequentlyAdapterProvider.get());
    SetupFrequentlyActivity_MembersInjector.injectAvailableAdapter(
        instance, availableEditAdapterProvider.get());
    SetupFrequentlyActivity_MembersInjector.injectFrequentlyManager(
        instance, provideFrequentlyLayoutManagerProvider.get());
    SetupFrequentlyActivity_MembersInjector.injectAvailableManager(
        instance, provideAvailableLayoutManagerProvider.get());
    return instance;
  }

  // Each setter rejects null at once with a NullPointerException; build() then rejects any input
  // that was never set.
  private static final class Builder implements SetupFrequentlyComponent.Builder {
    private AppComponent appComponent;

    private SetupFrequentlyContract.View view;

    private LifecycleOwner lifecycleOwner;

    private RecyclerPageCallBack pageCallBack;

    @Override
    public Builder view(SetupFrequentlyContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder lifecycleOwner(LifecycleOwner lifecycleOwner) {
      this.lifecycleOwner = Preconditions.checkNotNull(lifecycleOwner);
      return this;
    }

    @Override
    public Builder pageCallBack(RecyclerPageCallBack pageCallBack) {
      this.pageCallBack = Preconditions.checkNotNull(pageCallBack);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public SetupFrequentlyComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(
            SetupFrequentlyContract.View.class.getCanonicalName() + " must be set");
      }
      if (lifecycleOwner == null) {
        throw new IllegalStateException(LifecycleOwner.class.getCanonicalName() + " must be set");
      }
      // For example, a builder given everything except pageCallBack fails here with an
      // IllegalStateException whose message is RecyclerPageCallBack's canonical name followed by "
      // must be set".
      if (pageCallBack == null) {
        throw new IllegalStateException(
            RecyclerPageCallBack.class.getCanonicalName() + " must be set");
      }
      return new DaggerSetupFrequentlyComponent(this);
    }
  }

  // Asks the AppComponent on every get() and caches nothing, so the repository manager lives as
  // long as the AppComponent keeps it.
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // checkNotNull turns a null from the AppComponent into a NullPointerException with this
      // message at the moment a dependent object asks for the value.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  // Feeds only the model factory, together with the repository manager and application providers.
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

  // Used by both the model factory and the presenter factory.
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

  // Used only by the presenter factory.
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

  // Shared by both adapter factories and the presenter factory.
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

  // Used only by the presenter factory; like the other adapters here, it queries the AppComponent
  // anew on each get().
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
