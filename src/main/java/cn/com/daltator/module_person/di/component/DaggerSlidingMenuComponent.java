/*
 * Wires the sliding-menu fragment: a builder collects the AppComponent, the menu view, a lifecycle
 * owner and a page callback, and the built component injects a SlidingMenuFragment. Providers over
 * the AppComponent supply the repository manager, Gson and application to a cached
 * SlidingMenuModel. That model, the view and the RxErrorHandler build a cached
 * SlidingMenuPresenter. Unlike the presenter, the ImageLoader is injected straight into the
 * fragment, fetched from the AppComponent on each injection. Each injection also gives the
 * fragment a new DefaultPageImpl, LceeViewManage and DialogManage.
 */
package cn.com.daltator.module_person.di.component;

import android.app.Application;
import android.arch.lifecycle.LifecycleOwner;

import cn.com.daltator.middleware.base.BaseMultiViewFragment_MembersInjector;
import cn.com.daltator.middleware.base.dialog.DialogManage;
import cn.com.daltator.middleware.base.lcee.LceeViewManage;
import cn.com.daltator.middleware.base.pageimpl.DefaultCollection.Default.DefaultPageCallBack;
import cn.com.daltator.middleware.base.pageimpl.DefaultCollection.Default.DefaultPageImpl;
import cn.com.daltator.module_person.mvp.contract.SlidingMenuContract;
import cn.com.daltator.module_person.mvp.model.SlidingMenuModel;
import cn.com.daltator.module_person.mvp.model.SlidingMenuModel_Factory;
import cn.com.daltator.module_person.mvp.presenter.SlidingMenuPresenter;
import cn.com.daltator.module_person.mvp.presenter.SlidingMenuPresenter_Factory;
import cn.com.daltator.module_person.mvp.ui.fragment.SlidingMenuFragment;
import cn.com.daltator.module_person.mvp.ui.fragment.SlidingMenuFragment_MembersInjector;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Needed for the raw Provider cast when passing the model provider to the presenter factory.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerSlidingMenuComponent implements SlidingMenuComponent {
  // Like the other AppComponent wrappers here, this one keeps no result and calls the AppComponent
  // on every get.
  private RepositoryManagerProvider repositoryManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  // Not wrapped in DoubleCheck, so each injection calls appComponent.imageLoader() again; whether
  // that returns the same loader depends on the AppComponent.
  private ImageLoaderProvider imageLoaderProvider;

  // Memoized by DoubleCheck: one SlidingMenuModel per component, created on first use.
  private Provider<SlidingMenuModel> slidingMenuModelProvider;

  private Provider<SlidingMenuContract.View> viewProvider;

  // Memoized as well, so fragments injected by the same component share one presenter.
  private Provider<SlidingMenuPresenter> slidingMenuPresenterProvider;

  // Stored as plain fields because they are only passed into each new DefaultPageImpl.
  private LifecycleOwner lifecycleOwner;

  private DefaultPageCallBack pageCallBack;

  // Only reached through Builder.build, after every input has been checked.
  private DaggerSlidingMenuComponent(Builder builder) {
    initialize(builder);
  }

  // Returns a new private Builder through the component interface, with no inputs set yet.
  public static SlidingMenuComponent.Builder builder() {
    return new Builder();
  }

  // A new DefaultPageImpl per injection, all around the same lifecycle owner and callback.
  private DefaultPageImpl getDefaultPageImpl() {
    return new DefaultPageImpl(lifecycleOwner, pageCallBack);
  }

  // Each provider is assigned before the one that consumes it; the model provider must exist
  // before the presenter provider reads that field, or the presenter factory would receive null.
  // The image loader provider is set up here but is only read during injection, not by the model
  // or presenter.
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.slidingMenuModelProvider = DoubleCheck.provider(SlidingMenuModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // Wraps the non-null view so every get returns that same object.
    this.viewProvider = InstanceFactory.create(builder.view);
    // The presenter receives only model, view and error handler; the image loader is not among its
    // inputs.
    this.slidingMenuPresenterProvider = DoubleCheck.provider(SlidingMenuPresenter_Factory.create((Provider) slidingMenuModelProvider, viewProvider, rxErrorHandlerProvider));
    this.lifecycleOwner = builder.lifecycleOwner;
    this.pageCallBack = builder.pageCallBack;
  }

  @Override
  public void inject(SlidingMenuFragment fragment) {
    injectSlidingMenuFragment(fragment);
  }

  // Ignoring the returned fragment is allowed, which inject relies on.
  @CanIgnoreReturnValue
  private SlidingMenuFragment injectSlidingMenuFragment(SlidingMenuFragment instance) {
    // The fragment uses the fragment-side member injectors, not the activity ones, for the
    // presenter and the three helpers.
    BaseFragment_MembersInjector.injectMPresenter(instance, slidingMenuPresenterProvider.get());
    BaseMultiViewFragment_MembersInjector.injectPageImpl(instance, getDefaultPageImpl());
    BaseMultiViewFragment_MembersInjector.injectLceeViewManage(instance, new LceeViewManage());
    BaseMultiViewFragment_MembersInjector.injectDialogManage(instance, new DialogManage());
    // Example: injecting two fragments with one component gives them one shared presenter, two
    // separate DefaultPageImpl, LceeViewManage and DialogManage objects, and two calls to
    // appComponent.imageLoader().
    SlidingMenuFragment_MembersInjector.injectMImageLoader(instance, imageLoaderProvider.get());
    return instance;
  }

  // Each setter throws NullPointerException on null right away and returns the builder; setting an
  // input again overwrites it.
  private static final class Builder implements SlidingMenuComponent.Builder {
    private AppComponent appComponent;

    private SlidingMenuContract.View view;

    private LifecycleOwner lifecycleOwner;

    private DefaultPageCallBack pageCallBack;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(SlidingMenuContract.View view) {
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
     * Throws IllegalStateException for the first missing input, checked as appComponent, view,
     * lifecycleOwner, then pageCallBack.
     */
    @Override
    public SlidingMenuComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(SlidingMenuContract.View.class.getCanonicalName() + " must be set");
      }
      if (lifecycleOwner == null) {
        throw new IllegalStateException(LifecycleOwner.class.getCanonicalName() + " must be set");
      }
      if (pageCallBack == null) {
        throw new IllegalStateException(DefaultPageCallBack.class.getCanonicalName() + " must be set");
      }
      return new DaggerSlidingMenuComponent(this);
    }
  }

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

  private static class ImageLoaderProvider implements Provider<ImageLoader> {
    private final AppComponent appComponent;

    ImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      // A null ImageLoader from the AppComponent throws NullPointerException with this message
      // during fragment injection.
      return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
