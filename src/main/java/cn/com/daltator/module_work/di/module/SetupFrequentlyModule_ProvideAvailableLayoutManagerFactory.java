/*
 * Factory for the grid layout manager of the list of items that can be added. It keeps providers
 * for the setup view and the AvailableEditAdapter, reads both on each get(), and passes them to
 * SetupFrequentlyModule.provideAvailableLayoutManager. Nothing is cached here, so each get()
 * builds a new manager.
 */
package cn.com.daltator.module_work.di.module;

import android.support.v7.widget.GridLayoutManager;

import cn.com.daltator.module_work.mvp.contract.SetupFrequentlyContract;
import cn.com.daltator.module_work.mvp.ui.adapter.AvailableEditAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SetupFrequentlyModule_ProvideAvailableLayoutManagerFactory implements Factory<GridLayoutManager> {
  private final Provider<SetupFrequentlyContract.View> viewProvider;

  private final Provider<AvailableEditAdapter> adapterProvider;

  public SetupFrequentlyModule_ProvideAvailableLayoutManagerFactory(
      Provider<SetupFrequentlyContract.View> viewProvider,
      Provider<AvailableEditAdapter> adapterProvider) {
    this.viewProvider = viewProvider;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public GridLayoutManager get() {
    return provideInstance(viewProvider, adapterProvider);
  }

  public static GridLayoutManager provideInstance(
      Provider<SetupFrequentlyContract.View> viewProvider,
      Provider<AvailableEditAdapter> adapterProvider) {
    return proxyProvideAvailableLayoutManager(viewProvider.get(), adapterProvider.get());
  }

  public static SetupFrequentlyModule_ProvideAvailableLayoutManagerFactory create(
      Provider<SetupFrequentlyContract.View> viewProvider,
      Provider<AvailableEditAdapter> adapterProvider) {
    return new SetupFrequentlyModule_ProvideAvailableLayoutManagerFactory(viewProvider, adapterProvider);
  }

  public static GridLayoutManager proxyProvideAvailableLayoutManager(
      SetupFrequentlyContract.View view, AvailableEditAdapter adapter) {
    // A null from the module method becomes an exception carrying this message. In the returned
    // four-column grid, an AvailableEditAdapter.ITEM position takes one cell and any other type
    // takes all four. So one non-item position followed by five items fills a full-width row, then
    // a row of four, then a row of one.
    return Preconditions.checkNotNull(
        SetupFrequentlyModule.provideAvailableLayoutManager(view, adapter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
