/*
 * Implements FindComponent by wiring FindFragment's dependencies from the Builder's bound
 * instances and the parent AppComponent. initialize() builds the provider graph once: the
 * repository manager feeds FindModel, the image loader feeds FindAdapter, and model, view, error
 * handler and adapter feed FindPresenter. Model, adapter and presenter are each wrapped in
 * DoubleCheck, so one instance of each serves the whole component. inject() passes these to the
 * base-class injectors and to FindFragment's own injector.
 */
package cn.com.daltator.oa.module_find.di.component;

import android.arch.lifecycle.LifecycleOwner;

import cn.com.daltator.middleware.base.BaseMultiViewFragment_MembersInjector;
import cn.com.daltator.middleware.base.dialog.DialogManage;
import cn.com.daltator.middleware.base.lcee.LceeViewManage;
import cn.com.daltator.middleware.base.pageimpl.ScrollingCollection.ScrollingRecycler.ScrollingRecyclerPageCallBack;
import cn.com.daltator.middleware.base.pageimpl.ScrollingCollection.ScrollingRecycler.ScrollingRecyclerPageImpl;
import cn.com.daltator.oa.module_find.mvp.contract.FindContract;
import cn.com.daltator.oa.module_find.mvp.model.FindModel;
import cn.com.daltator.oa.module_find.mvp.model.FindModel_Factory;
import cn.com.daltator.oa.module_find.mvp.presenter.FindPresenter;
import cn.com.daltator.oa.module_find.mvp.presenter.FindPresenter_Factory;
import cn.com.daltator.oa.module_find.mvp.ui.adapter.FindAdapter;
import cn.com.daltator.oa.module_find.mvp.ui.adapter.FindAdapter_Factory;
import cn.com.daltator.oa.module_find.mvp.ui.fragment.FindFragment;
import cn.com.daltator.oa.module_find.mvp.ui.fragment.FindFragment_MembersInjector;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("unchecked")
public final class DaggerFindComponent implements FindComponent {
  private Provider<FindModel> findModelProvider;

  private Provider<FindContract.View> viewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private Provider<FindAdapter> findAdapterProvider;

  private Provider<FindPresenter> findPresenterProvider;

  private RepositoryManagerProvider repositoryManagerProvider;

  /**
   * Held as plain values rather than providers because getScrollingRecyclerPageImpl() builds a
   * page impl from them on each injection.
   */
  private LifecycleOwner lifecycleOwner;

  private ScrollingRecyclerPageCallBack pageCallBack;

  private DaggerFindComponent(Builder builder) {
    initialize(builder);
  }

  public static FindComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Not cached, so every inject() call gets a new ScrollingRecyclerPageImpl, unlike the presenter
   * and adapter.
   */
  private ScrollingRecyclerPageImpl getScrollingRecyclerPageImpl() {
    return new ScrollingRecyclerPageImpl(lifecycleOwner, pageCallBack);
  }

  /**
   * Each provider is assigned before a factory that needs it is created. For example,
   * repositoryManagerProvider comes before FindModel_Factory, and findModelProvider and
   * findAdapterProvider come before FindPresenter_Factory.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.findModelProvider =
        DoubleCheck.provider(FindModel_Factory.create(repositoryManagerProvider));
    this.viewProvider = InstanceFactory.create(builder.view);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    // Because the adapter is DoubleCheck-wrapped, the presenter and the fragment's adapter field
    // receive the same FindAdapter object.
    this.findAdapterProvider = DoubleCheck.provider(FindAdapter_Factory.create(imageLoaderProvider));
    // findModelProvider is passed as a raw Provider, which is why the class suppresses unchecked
    // warnings.
    this.findPresenterProvider =
        DoubleCheck.provider(
            FindPresenter_Factory.create(
                (Provider) findModelProvider,
                viewProvider,
                rxErrorHandlerProvider,
                findAdapterProvider));
    this.lifecycleOwner = builder.lifecycleOwner;
    this.pageCallBack = builder.pageCallBack;
  }

  @Override
  public void inject(FindFragment fragment) {
    injectFindFragment(fragment);
  }

  @CanIgnoreReturnValue
  private FindFragment injectFindFragment(FindFragment instance) {
    // The presenter and adapter come from cached providers, so repeated inject() calls on this
    // component share them. LceeViewManage and DialogManage are created new for each call.
    BaseFragment_MembersInjector.injectMPresenter(instance, findPresenterProvider.get());
    BaseMultiViewFragment_MembersInjector.injectPageImpl(
        instance, getScrollingRecyclerPageImpl());
    BaseMultiViewFragment_MembersInjector.injectLceeViewManage(instance, new LceeViewManage());
    BaseMultiViewFragment_MembersInjector.injectDialogManage(instance, new DialogManage());
    FindFragment_MembersInjector.injectAdapter(instance, findAdapterProvider.get());
    return instance;
  }

  private static final class Builder implements FindComponent.Builder {
    private AppComponent appComponent;

    private FindContract.View view;

    private LifecycleOwner lifecycleOwner;

    private ScrollingRecyclerPageCallBack pageCallBack;

    @Override
    public Builder view(FindContract.View view) {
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

    @Override
    public FindComponent build() {
      // Each required input is checked, and a missing one is named in the exception. For example,
      // leaving out pageCallBack gives the ScrollingRecyclerPageCallBack canonical name followed
      // by " must be set". The setters already reject null arguments.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(FindContract.View.class.getCanonicalName() + " must be set");
      }
      if (lifecycleOwner == null) {
        throw new IllegalStateException(LifecycleOwner.class.getCanonicalName() + " must be set");
      }
      if (pageCallBack == null) {
        throw new IllegalStateException(
            ScrollingRecyclerPageCallBack.class.getCanonicalName() + " must be set");
      }
      return new DaggerFindComponent(this);
    }
  }

  /**
   * Asks AppComponent for the repository manager on every get(); caching happens one level up, in
   * the DoubleCheck around FindModel_Factory.
   */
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

  /**
   * Same pattern for the error handler. FindPresenter_Factory receives this provider without
   * DoubleCheck, so each get() goes back to AppComponent.
   */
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

  /**
   * Same pattern for the image loader, which only FindAdapter_Factory consumes.
   */
  private static class ImageLoaderProvider implements Provider<ImageLoader> {
    private final AppComponent appComponent;

    ImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(
          appComponent.imageLoader(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
