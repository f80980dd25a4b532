/*
 * Fills the injectable fields of a FindFragment after it has been created. injectMembers asks each
 * of its five providers for one value and passes it to a setter: the presenter goes through
 * BaseFragment_MembersInjector, the page implementation, LCEE view manager and dialog manager
 * through BaseMultiViewFragment_MembersInjector, and the adapter through this class's own
 * injectAdapter.
 */
package cn.com.daltator.oa.module_find.mvp.ui.fragment;

import cn.com.daltator.middleware.base.BaseMultiViewFragment_MembersInjector;
import cn.com.daltator.middleware.base.dialog.DialogManage;
import cn.com.daltator.middleware.base.lcee.LceeViewManage;
import cn.com.daltator.middleware.base.pageimpl.ScrollingCollection.ScrollingRecycler.ScrollingRecyclerPageImpl;
import cn.com.daltator.oa.module_find.mvp.presenter.FindPresenter;
import cn.com.daltator.oa.module_find.mvp.ui.adapter.FindAdapter;

import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FindFragment_MembersInjector implements MembersInjector<FindFragment> {
  private final Provider<FindPresenter> mPresenterProvider;

  private final Provider<ScrollingRecyclerPageImpl> pageImplProvider;

  private final Provider<LceeViewManage> lceeViewManageProvider;

  private final Provider<DialogManage> dialogManageProvider;

  /**
   * Supplies the fragment's adapter; FindPresenter gets its adapter from its own provider, so the
   * two hold the same object only if the binding hands out one shared instance.
   */
  private final Provider<FindAdapter> adapterProvider;

  public FindFragment_MembersInjector(
      Provider<FindPresenter> mPresenterProvider,
      Provider<ScrollingRecyclerPageImpl> pageImplProvider,
      Provider<LceeViewManage> lceeViewManageProvider,
      Provider<DialogManage> dialogManageProvider,
      Provider<FindAdapter> adapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.pageImplProvider = pageImplProvider;
    this.lceeViewManageProvider = lceeViewManageProvider;
    this.dialogManageProvider = dialogManageProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<FindFragment> create(
      Provider<FindPresenter> mPresenterProvider,
      Provider<ScrollingRecyclerPageImpl> pageImplProvider,
      Provider<LceeViewManage> lceeViewManageProvider,
      Provider<DialogManage> dialogManageProvider,
      Provider<FindAdapter> adapterProvider) {
    return new FindFragment_MembersInjector(mPresenterProvider, pageImplProvider, lceeViewManageProvider, dialogManageProvider, adapterProvider);
  }

  @Override
  public void injectMembers(FindFragment instance) {
    // Superclass fields are written first, following the hierarchy from BaseFragment down to
    // FindFragment, and the fragment's own adapter field comes last.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseMultiViewFragment_MembersInjector.injectPageImpl(instance, pageImplProvider.get());
    BaseMultiViewFragment_MembersInjector.injectLceeViewManage(instance, lceeViewManageProvider.get());
    BaseMultiViewFragment_MembersInjector.injectDialogManage(instance, dialogManageProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  public static void injectAdapter(FindFragment instance, FindAdapter adapter) {
    // Writes only this field; calling it alone leaves the inherited presenter, page, view and
    // dialog fields untouched.
    instance.adapter = adapter;
  }
}
