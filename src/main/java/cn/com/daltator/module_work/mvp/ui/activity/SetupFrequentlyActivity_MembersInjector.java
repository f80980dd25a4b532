/*
 * Fills SetupFrequentlyActivity's injected fields from eight providers. injectMembers first sets
 * the presenter through BaseActivity_MembersInjector, and the page, view-state and dialog managers
 * through BaseMultiViewActivity_MembersInjector. It then sets the four fields declared by the
 * activity itself through the static setters below. The two GridLayoutManager providers share one
 * type, so only their position in the constructor decides which manager lands in which field.
 */
package cn.com.daltator.module_work.mvp.ui.activity;

import android.support.v7.widget.GridLayoutManager;

import cn.com.daltator.middleware.base.BaseMultiViewActivity_MembersInjector;
import cn.com.daltator.middleware.base.dialog.DialogManage;
import cn.com.daltator.middleware.base.lcee.LceeViewManage;
import cn.com.daltator.middleware.base.pageimpl.DefaultCollection.Recycler.RecyclerPageImpl;
import cn.com.daltator.module_work.mvp.presenter.SetupFrequentlyPresenter;
import cn.com.daltator.module_work.mvp.ui.adapter.AvailableEditAdapter;
import cn.com.daltator.module_work.mvp.ui.adapter.FrequentlyAdapter;

import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SetupFrequentlyActivity_MembersInjector implements MembersInjector<SetupFrequentlyActivity> {
  private final Provider<SetupFrequentlyPresenter> mPresenterProvider;

  private final Provider<RecyclerPageImpl> pageImplProvider;

  private final Provider<LceeViewManage> lceeViewManageProvider;

  private final Provider<DialogManage> dialogManageProvider;

  private final Provider<FrequentlyAdapter> frequentlyAdapterProvider;

  private final Provider<AvailableEditAdapter> availableAdapterProvider;

  private final Provider<GridLayoutManager> frequentlyManagerProvider;

  private final Provider<GridLayoutManager> availableManagerProvider;

  /**
   * frequentlyManagerProvider comes before availableManagerProvider. Passing them in the other
   * order would still compile and would give each grid the other's manager without any error.
   */
  public SetupFrequentlyActivity_MembersInjector(
      Provider<SetupFrequentlyPresenter> mPresenterProvider,
      Provider<RecyclerPageImpl> pageImplProvider,
      Provider<LceeViewManage> lceeViewManageProvider,
      Provider<DialogManage> dialogManageProvider,
      Provider<FrequentlyAdapter> frequentlyAdapterProvider,
      Provider<AvailableEditAdapter> availableAdapterProvider,
      Provider<GridLayoutManager> frequentlyManagerProvider,
      Provider<GridLayoutManager> availableManagerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.pageImplProvider = pageImplProvider;
    this.lceeViewManageProvider = lceeViewManageProvider;
    this.dialogManageProvider = dialogManageProvider;
    this.frequentlyAdapterProvider = frequentlyAdapterProvider;
    this.availableAdapterProvider = availableAdapterProvider;
    this.frequentlyManagerProvider = frequentlyManagerProvider;
    this.availableManagerProvider = availableManagerProvider;
  }

  /**
   * Static entry that wraps the eight providers in a new injector without fetching anything.
   */
  public static MembersInjector<SetupFrequentlyActivity> create(
      Provider<SetupFrequentlyPresenter> mPresenterProvider,
      Provider<RecyclerPageImpl> pageImplProvider,
      Provider<LceeViewManage> lceeViewManageProvider,
      Provider<DialogManage> dialogManageProvider,
      Provider<FrequentlyAdapter> frequentlyAdapterProvider,
      Provider<AvailableEditAdapter> availableAdapterProvider,
      Provider<GridLayoutManager> frequentlyManagerProvider,
      Provider<GridLayoutManager> availableManagerProvider) {
    return new SetupFrequentlyActivity_MembersInjector(
        mPresenterProvider,
        pageImplProvider,
        lceeViewManageProvider,
        dialogManageProvider,
        frequentlyAdapterProvider,
        availableAdapterProvider,
        frequentlyManagerProvider,
        availableManagerProvider);
  }

  @Override
  public void injectMembers(SetupFrequentlyActivity instance) {
    // Base-class fields are set first, then the subclass's adapters and managers.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseMultiViewActivity_MembersInjector.injectPageImpl(instance, pageImplProvider.get());
    BaseMultiViewActivity_MembersInjector.injectLceeViewManage(instance, lceeViewManageProvider.get());
    BaseMultiViewActivity_MembersInjector.injectDialogManage(instance, dialogManageProvider.get());
    // Each get() here is a separate request to its provider. Whether the same adapter object is
    // shared elsewhere depends on that provider's binding.
    injectFrequentlyAdapter(instance, frequentlyAdapterProvider.get());
    injectAvailableAdapter(instance, availableAdapterProvider.get());
    injectFrequentlyManager(instance, frequentlyManagerProvider.get());
    injectAvailableManager(instance, availableManagerProvider.get());
  }

  /**
   * These setters write the activity's fields directly, which requires those fields to stay
   * non-private and the activity to sit in this package.
   */
  public static void injectFrequentlyAdapter(SetupFrequentlyActivity instance,
      FrequentlyAdapter frequentlyAdapter) {
    instance.frequentlyAdapter = frequentlyAdapter;
  }

  public static void injectAvailableAdapter(SetupFrequentlyActivity instance,
      AvailableEditAdapter availableAdapter) {
    instance.availableAdapter = availableAdapter;
  }

  /**
   * Receives the manager bound under the Frequently name, which the header grid uses in
   * onBMInitNoSlideHeadView.
   */
  public static void injectFrequentlyManager(SetupFrequentlyActivity instance,
      GridLayoutManager frequentlyManager) {
    instance.frequentlyManager = frequentlyManager;
  }

  /**
   * Receives the Available manager. The main grid uses it, and the scroll listener and onSegPick
   * query it for positions.
   */
  public static void injectAvailableManager(SetupFrequentlyActivity instance,
      GridLayoutManager availableManager) {
    instance.availableManager = availableManager;
  }
}
