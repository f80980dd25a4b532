/*
 * Fills an OAMainActivity's injectable fields from four providers held since construction.
 * injectMembers takes one value from each and passes it to the static setters of the base activity
 * classes. Unlike the other activities' injectors, the page provider here yields
 * LazyPagerDrawerTabPageImpl, which matches the page type OAMainActivity declares for its base
 * class.
 */
package cn.com.daltator.oa.mvp.ui.activity;

import cn.com.daltator.middleware.base.BaseMultiViewActivity_MembersInjector;
import cn.com.daltator.middleware.base.dialog.DialogManage;
import cn.com.daltator.middleware.base.lcee.LceeViewManage;
import cn.com.daltator.middleware.base.pageimpl.DrawerCollection.LazyPagerDrawerTab.LazyPagerDrawerTabPageImpl;
import cn.com.daltator.oa.mvp.presenter.OAMainPresenter;

import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OAMainActivity_MembersInjector 
	implements MembersInjector<OAMainActivity> {
  private final Provider<OAMainPresenter> mPresenterProvider;

  private final Provider<LazyPagerDrawerTabPageImpl> pageImplProvider;

  private final Provider<LceeViewManage> lceeViewManageProvider;

  private final Provider<DialogManage> dialogManageProvider;

  public OAMainActivity_MembersInjector(
      Provider<OAMainPresenter> mPresenterProvider,
      Provider<LazyPagerDrawerTabPageImpl> pageImplProvider,
      Provider<LceeViewManage> lceeViewManageProvider,
      Provider<DialogManage> dialogManageProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.pageImplProvider = pageImplProvider;
    this.lceeViewManageProvider = lceeViewManageProvider;
    this.dialogManageProvider = dialogManageProvider;
  }

  /**
   * Static factory equivalent to calling the constructor with the same four providers.
   */
  public static MembersInjector<OAMainActivity> create(
      Provider<OAMainPresenter> mPresenterProvider,
      Provider<LazyPagerDrawerTabPageImpl> pageImplProvider,
      Provider<LceeViewManage> lceeViewManageProvider,
      Provider<DialogManage> dialogManageProvider) {
    return new OAMainActivity_MembersInjector(
      mPresenterProvider, pageImplProvider, lceeViewManageProvider, dialogManageProvider);
  }

  @Override
  public void injectMembers(OAMainActivity instance) {
    // Until this method runs, the activity's mPresenter and pageImpl are unset. setBadge,
    // openMenu, closeMenu and the badge event handler all depend on it having run first.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseMultiViewActivity_MembersInjector.injectPageImpl(instance, pageImplProvider.get());
    BaseMultiViewActivity_MembersInjector.injectLceeViewManage(instance, lceeViewManageProvider.get());
    BaseMultiViewActivity_MembersInjector.injectDialogManage(instance, dialogManageProvider.get());
  }
}
