/*
 * Factory for the grid layout manager of the frequently used list. It keeps providers for the
 * setup view and the FrequentlyAdapter, reads both on each get(), and passes them to
 * SetupFrequentlyModule.provideFrequentlyLayoutManager. It caches nothing, so every get() builds a
 * new manager.
 */
package cn.com.daltator.module_work.di.module;

import android.support.v7.widget.GridLayoutManager;

import cn.com.daltator.module_work.mvp.contract.SetupFrequentlyContract;
import cn.com.daltator.module_work.mvp.ui.adapter.FrequentlyAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SetupFrequentlyModule_ProvideFrequentlyLayoutManagerFactory implements Factory<GridLayoutManager> {
  private final Provider<SetupFrequentlyContract.View> viewProvider;

  private final Provider<FrequentlyAdapter> adapterProvider;

  public SetupFrequentlyModule_ProvideFrequentlyLayoutManagerFactory(
      Provider<SetupFrequentlyContract.View> viewProvider,
      Provider<FrequentlyAdapter> adapterProvider) {
    this.viewProvider = viewProvider;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public GridLayoutManager get() {
    return provideInstance(viewProvider, adapterProvider);
  }

  public static GridLayoutManager provideInstance(
      Provider<SetupFrequentlyContract.View> viewProvider,
      Provider<FrequentlyAdapter> adapterProvider) {
    return proxyProvideFrequentlyLayoutManager(viewProvider.get(), adapterProvider.get());
  }

  public static SetupFrequentlyModule_ProvideFrequentlyLayoutManagerFactory create(
      Provider<SetupFrequentlyContract.View> viewProvider,
      Provider<FrequentlyAdapter> adapterProvider) {
    return new SetupFrequentlyModule_ProvideFrequentlyLayoutManagerFactory(viewProvider, adapterProvider);
  }

  public static GridLayoutManager proxyProvideFrequentlyLayoutManager(
      SetupFrequentlyContract.View view, FrequentlyAdapter adapter) {
    // A null from the module method becomes an exception carrying this message. The manager has
    // four columns, where view type 0 takes one cell and any other type takes the whole row. So
    // view types 1,0,0,0,0,0 lay out as a full row, then a row of four, then a row of one.
    return Preconditions.checkNotNull(
        SetupFrequentlyModule.provideFrequentlyLayoutManager(view, adapter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
