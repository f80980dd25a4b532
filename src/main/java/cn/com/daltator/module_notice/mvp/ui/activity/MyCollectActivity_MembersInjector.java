/*
 * Fills the injectable fields of MyCollectActivity from five providers. The constructor or create
 * stores the providers, and injectMembers pulls one value from each and writes it into the
 * activity. The presenter goes through the base activity's injector; the page implementation, lcee
 * view manager and dialog manager go through the multi-view base injector; the adapter goes
 * through injectAdapter.
 */
package cn.com.daltator.module_notice.mvp.ui.activity;

import cn.com.daltator.middleware.base.BaseMultiViewActivity_MembersInjector;
import cn.com.daltator.middleware.base.dialog.DialogManage;
import cn.com.daltator.middleware.base.lcee.LceeViewManage;
import cn.com.daltator.middleware.base.pageimpl.DefaultCollection.Recycler.RecyclerPageImpl;
import cn.com.daltator.module_notice.mvp.presenter.MyCollectPresenter;
import cn.com.daltator.module_notice.mvp.ui.adapter.MyCollectAdapter;

import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyCollectActivity_MembersInjector implements MembersInjector<MyCollectActivity> {
  private final Provider<MyCollectPresenter> mPresenterProvider;

  private final Provider<RecyclerPageImpl> pageImplProvider;

  private final Provider<LceeViewManage> lceeViewManageProvider;

  private final Provider<DialogManage> dialogManageProvider;

  private final Provider<MyCollectAdapter> adapterProvider;

  public MyCollectActivity_MembersInjector(Provider<MyCollectPresenter> mPresenterProvider,
      Provider<RecyclerPageImpl> pageImplProvider,
      Provider<LceeViewManage> lceeViewManageProvider,
      Provider<DialogManage> dialogManageProvider, Provider<MyCollectAdapter> adapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.pageImplProvider = pageImplProvider;
    this.lceeViewManageProvider = lceeViewManageProvider;
    this.dialogManageProvider = dialogManageProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<MyCollectActivity> create(
      Provider<MyCollectPresenter> mPresenterProvider, Provider<RecyclerPageImpl> pageImplProvider,
      Provider<LceeViewManage> lceeViewManageProvider,
      Provider<DialogManage> dialogManageProvider, Provider<MyCollectAdapter> adapterProvider) {
    return new MyCollectActivity_MembersInjector(mPresenterProvider, pageImplProvider, lceeViewManageProvider, dialogManageProvider, adapterProvider);
  }

  /**
   * Each call asks every provider once, in a fixed order: presenter, page implementation, lcee
   * manager, dialog manager, then adapter. Whether repeated calls receive the same objects depends
   * on how each provider is scoped.
   */
  @Override
  public void injectMembers(MyCollectActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseMultiViewActivity_MembersInjector.injectPageImpl(instance, pageImplProvider.get());
    BaseMultiViewActivity_MembersInjector.injectLceeViewManage(instance, lceeViewManageProvider.get());
    BaseMultiViewActivity_MembersInjector.injectDialogManage(instance, dialogManageProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  /**
   * Writes the field directly. This only compiles because the activity's adapter field is
   * package-private and this class shares its package.
   */
  public static void injectAdapter(MyCollectActivity instance, MyCollectAdapter adapter) {
    instance.adapter = adapter;
  }
}
