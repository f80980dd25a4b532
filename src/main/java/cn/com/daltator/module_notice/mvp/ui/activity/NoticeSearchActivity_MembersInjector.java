/*
 * Fills NoticeSearchActivity's injectable fields from five providers passed in through the
 * constructor or create. injectMembers takes one value from each provider and writes it in. The
 * presenter goes through the base activity's injector; the scrolling page implementation, lcee
 * view manager and dialog manager go through the multi-view base injector; the AfficheAdapter goes
 * through injectAdapter. The ButterKnife view fields are not touched here; they are bound
 * separately against the header view.
 */
package cn.com.daltator.module_notice.mvp.ui.activity;

import cn.com.daltator.middleware.base.BaseMultiViewActivity_MembersInjector;
import cn.com.daltator.middleware.base.dialog.DialogManage;
import cn.com.daltator.middleware.base.lcee.LceeViewManage;
import cn.com.daltator.middleware.base.pageimpl.ScrollingCollection.ScrollingRecycler.ScrollingRecyclerPageImpl;
import cn.com.daltator.module_notice.mvp.presenter.NoticeSearchPresenter;
import cn.com.daltator.module_notice.mvp.ui.adapter.AfficheAdapter;

import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NoticeSearchActivity_MembersInjector implements MembersInjector<NoticeSearchActivity> {
  private final Provider<NoticeSearchPresenter> mPresenterProvider;

  private final Provider<ScrollingRecyclerPageImpl> pageImplProvider;

  private final Provider<LceeViewManage> lceeViewManageProvider;

  private final Provider<DialogManage> dialogManageProvider;

  private final Provider<AfficheAdapter> adapterProvider;

  public NoticeSearchActivity_MembersInjector(
      Provider<NoticeSearchPresenter> mPresenterProvider,
      Provider<ScrollingRecyclerPageImpl> pageImplProvider,
      Provider<LceeViewManage> lceeViewManageProvider,
      Provider<DialogManage> dialogManageProvider, Provider<AfficheAdapter> adapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.pageImplProvider = pageImplProvider;
    this.lceeViewManageProvider = lceeViewManageProvider;
    this.dialogManageProvider = dialogManageProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<NoticeSearchActivity> create(
      Provider<NoticeSearchPresenter> mPresenterProvider,
      Provider<ScrollingRecyclerPageImpl> pageImplProvider,
      Provider<LceeViewManage> lceeViewManageProvider,
      Provider<DialogManage> dialogManageProvider, Provider<AfficheAdapter> adapterProvider) {
    return new NoticeSearchActivity_MembersInjector(mPresenterProvider, pageImplProvider, lceeViewManageProvider, dialogManageProvider, adapterProvider);
  }

  /**
   * One get() per provider on each call, in the order presenter, page implementation, lcee
   * manager, dialog manager, then adapter. Whether the objects are shared between calls depends on
   * each provider's scope.
   */
  @Override
  public void injectMembers(NoticeSearchActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseMultiViewActivity_MembersInjector.injectPageImpl(instance, pageImplProvider.get());
    BaseMultiViewActivity_MembersInjector.injectLceeViewManage(instance, lceeViewManageProvider.get());
    BaseMultiViewActivity_MembersInjector.injectDialogManage(instance, dialogManageProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  /**
   * Assigns the package-private field directly, which works only because this class is in the
   * activity's package.
   */
  public static void injectAdapter(NoticeSearchActivity instance, AfficheAdapter adapter) {
    instance.adapter = adapter;
  }
}
