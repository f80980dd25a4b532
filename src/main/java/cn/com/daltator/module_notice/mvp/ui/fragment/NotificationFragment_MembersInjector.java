/*
 * Fills a NotificationFragment's fields from five providers. create only stores the providers.
 * injectMembers calls get on each provider once per injection and passes the results to the
 * base-class injectors for the presenter, page implementation, LCEE view manager and dialog
 * manager. It then sets the fragment's adapter field directly.
 */
package cn.com.daltator.module_notice.mvp.ui.fragment;

import cn.com.daltator.middleware.base.BaseMultiViewFragment_MembersInjector;
import cn.com.daltator.middleware.base.dialog.DialogManage;
import cn.com.daltator.middleware.base.lcee.LceeViewManage;
import cn.com.daltator.middleware.base.pageimpl.ScrollingCollection.ScrollingRecycler.ScrollingRecyclerPageImpl;
import cn.com.daltator.module_notice.mvp.presenter.NotificationPresenter;
import cn.com.daltator.module_notice.mvp.ui.adapter.NotificationAdapter;

import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationFragment_MembersInjector implements MembersInjector<NotificationFragment> {
  private final Provider<NotificationPresenter> mPresenterProvider;

  private final Provider<ScrollingRecyclerPageImpl> pageImplProvider;

  private final Provider<LceeViewManage> lceeViewManageProvider;

  private final Provider<DialogManage> dialogManageProvider;

  private final Provider<NotificationAdapter> adapterProvider;

  public NotificationFragment_MembersInjector(
      Provider<NotificationPresenter> mPresenterProvider,
      Provider<ScrollingRecyclerPageImpl> pageImplProvider,
      Provider<LceeViewManage> lceeViewManageProvider,
      Provider<DialogManage> dialogManageProvider,
      Provider<NotificationAdapter> adapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.pageImplProvider = pageImplProvider;
    this.lceeViewManageProvider = lceeViewManageProvider;
    this.dialogManageProvider = dialogManageProvider;
    this.adapterProvider = adapterProvider;
  }

  /**
   * Works the same as the constructor; no provider is called until injectMembers runs.
   */
  public static MembersInjector<NotificationFragment> create(
      Provider<NotificationPresenter> mPresenterProvider,
      Provider<ScrollingRecyclerPageImpl> pageImplProvider,
      Provider<LceeViewManage> lceeViewManageProvider,
      Provider<DialogManage> dialogManageProvider,
      Provider<NotificationAdapter> adapterProvider) {
    return new NotificationFragment_MembersInjector(
        mPresenterProvider,
        pageImplProvider,
        lceeViewManageProvider,
        dialogManageProvider,
        adapterProvider);
  }

  @Override
  public void injectMembers(NotificationFragment instance) {
    // Injection runs from the outermost base class down: BaseFragment's presenter, then
    // BaseMultiViewFragment's three managers, then this fragment's own adapter.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseMultiViewFragment_MembersInjector.injectPageImpl(instance, pageImplProvider.get());
    BaseMultiViewFragment_MembersInjector.injectLceeViewManage(
        instance, lceeViewManageProvider.get());
    BaseMultiViewFragment_MembersInjector.injectDialogManage(instance, dialogManageProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  /**
   * This is static, so an adapter obtained elsewhere can be set with it. It only assigns the
   * field, which must therefore be visible to this class.
   */
  public static void injectAdapter(NotificationFragment instance, NotificationAdapter adapter) {
    instance.adapter = adapter;
  }
}
