/*
 * Factory for the work list's layout manager. It keeps providers for the work view and the
 * WorkAdapter, reads both on each get(), and hands them to WorkModule.provideLayoutManager. It
 * stores no result, so each get() returns a newly built manager, typed only as
 * RecyclerView.LayoutManager.
 */
package cn.com.daltator.module_work.di.module;

import android.support.v7.widget.RecyclerView;

import cn.com.daltator.module_work.mvp.contract.WorkContract;
import cn.com.daltator.module_work.mvp.ui.adapter.WorkAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WorkModule_ProvideLayoutManagerFactory implements Factory<RecyclerView.LayoutManager> {
  private final Provider<WorkContract.View> viewProvider;

  private final Provider<WorkAdapter> adapterProvider;

  public WorkModule_ProvideLayoutManagerFactory(Provider<WorkContract.View> viewProvider,
      Provider<WorkAdapter> adapterProvider) {
    this.viewProvider = viewProvider;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public RecyclerView.LayoutManager get() {
    return provideInstance(viewProvider, adapterProvider);
  }

  public static RecyclerView.LayoutManager provideInstance(Provider<WorkContract.View> viewProvider,
      Provider<WorkAdapter> adapterProvider) {
    return proxyProvideLayoutManager(viewProvider.get(), adapterProvider.get());
  }

  /**
   * create only stores the providers; nothing is fetched until get() runs.
   */
  public static WorkModule_ProvideLayoutManagerFactory create(Provider<WorkContract.View> viewProvider,
      Provider<WorkAdapter> adapterProvider) {
    return new WorkModule_ProvideLayoutManagerFactory(viewProvider, adapterProvider);
  }

  public static RecyclerView.LayoutManager proxyProvideLayoutManager(WorkContract.View view,
      WorkAdapter adapter) {
    // A null from the module method is turned into an exception carrying this message instead of
    // being returned.
    return Preconditions.checkNotNull(
        WorkModule.provideLayoutManager(view, adapter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
