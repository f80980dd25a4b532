/*
 * Dagger members injector for WorkFragment that fills six fields from six providers. The presenter
 * goes through BaseFragment's generated static method, and the page implementation, LCEE view
 * manager and dialog manager go through BaseMultiViewFragment's. The adapter and layout manager
 * are set by this class's own static methods. Each injectMembers call asks every provider for one
 * value, setting superclass fields before WorkFragment's own.
 */
package cn.com.daltator.module_work.mvp.ui.fragment;

import android.support.v7.widget.RecyclerView;

import cn.com.daltator.middleware.base.BaseMultiViewFragment_MembersInjector;
import cn.com.daltator.middleware.base.dialog.DialogManage;
import cn.com.daltator.middleware.base.lcee.LceeViewManage;
import cn.com.daltator.middleware.base.pageimpl.ScrollingCollection.ScrollingRecycler.ScrollingRecyclerPageImpl;
import cn.com.daltator.module_work.mvp.presenter.WorkPresenter;
import cn.com.daltator.module_work.mvp.ui.adapter.WorkAdapter;

import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkFragment_MembersInjector implements MembersInjector<WorkFragment> {
  private final Provider<WorkPresenter> mPresenterProvider;

  private final Provider<ScrollingRecyclerPageImpl> pageImplProvider;

  private final Provider<LceeViewManage> lceeViewManageProvider;

  private final Provider<DialogManage> dialogManageProvider;

  private final Provider<WorkAdapter> adapterProvider;

  private final Provider<RecyclerView.LayoutManager> managerProvider;

  /**
   * The providers are stored as given and are not checked for null here.
   */
  public WorkFragment_MembersInjector(Provider<WorkPresenter> mPresenterProvider,
      Provider<ScrollingRecyclerPageImpl> pageImplProvider,
      Provider<LceeViewManage> lceeViewManageProvider,
      Provider<DialogManage> dialogManageProvider, Provider<WorkAdapter> adapterProvider,
      Provider<RecyclerView.LayoutManager> managerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.pageImplProvider = pageImplProvider;
    this.lceeViewManageProvider = lceeViewManageProvider;
    this.dialogManageProvider = dialogManageProvider;
    this.adapterProvider = adapterProvider;
    this.managerProvider = managerProvider;
  }

  public static MembersInjector<WorkFragment> create(Provider<WorkPresenter> mPresenterProvider,
      Provider<ScrollingRecyclerPageImpl> pageImplProvider,
      Provider<LceeViewManage> lceeViewManageProvider,
      Provider<DialogManage> dialogManageProvider, Provider<WorkAdapter> adapterProvider,
      Provider<RecyclerView.LayoutManager> managerProvider) {
    return new WorkFragment_MembersInjector(mPresenterProvider, pageImplProvider, lceeViewManageProvider, dialogManageProvider, adapterProvider, managerProvider);
  }

  @Override
  public void injectMembers(WorkFragment instance) {
    // Fields declared in BaseFragment and BaseMultiViewFragment are written through those classes'
    // generated static methods; only WorkFragment's own two fields are assigned directly in this
    // class.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseMultiViewFragment_MembersInjector.injectPageImpl(instance, pageImplProvider.get());
    BaseMultiViewFragment_MembersInjector.injectLceeViewManage(instance, lceeViewManageProvider.get());
    BaseMultiViewFragment_MembersInjector.injectDialogManage(instance, dialogManageProvider.get());
    // adapter and manager are package-private in WorkFragment, which lets these static methods in
    // the same package assign them.
    injectAdapter(instance, adapterProvider.get());
    injectManager(instance, managerProvider.get());
  }

  /**
   * Public and static, so a component can set the field without building an injector instance.
   */
  public static void injectAdapter(WorkFragment instance, WorkAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectManager(WorkFragment instance, RecyclerView.LayoutManager manager) {
    instance.manager = manager;
  }
}
