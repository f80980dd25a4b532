/*
 * Fills a SplashActivity's injectable fields from five providers. Four match the other activities'
 * injectors, with a presenter type taken from the person module, and the fifth supplies an
 * RxPermissions instance. injectMembers draws one value from each provider per call. The first
 * four go through the base classes' static setters, and the last goes through
 * injectMRxPermissions, which writes the activity's own field.
 */
package cn.com.daltator.oa.mvp.ui.activity;

import cn.com.daltator.middleware.base.BaseMultiViewActivity_MembersInjector;
import cn.com.daltator.middleware.base.dialog.DialogManage;
import cn.com.daltator.middleware.base.lcee.LceeViewManage;
import cn.com.daltator.middleware.base.pageimpl.DefaultCollection.Default.DefaultPageImpl;
import cn.com.daltator.module_person.mvp.presenter.SplashPresenter;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector 
	implements MembersInjector<SplashActivity> {
  private final Provider<SplashPresenter> mPresenterProvider;

  private final Provider<DefaultPageImpl> pageImplProvider;

  private final Provider<LceeViewManage> lceeViewManageProvider;

  private final Provider<DialogManage> dialogManageProvider;

  /**
   * Only this injector among the activity ones here holds a fifth provider, for the permission
   * helper.
   */
  private final Provider<RxPermissions> mRxPermissionsProvider;

  public SplashActivity_MembersInjector(
      Provider<SplashPresenter> mPresenterProvider,
      Provider<DefaultPageImpl> pageImplProvider,
      Provider<LceeViewManage> lceeViewManageProvider,
      Provider<DialogManage> dialogManageProvider,
      Provider<RxPermissions> mRxPermissionsProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.pageImplProvider = pageImplProvider;
    this.lceeViewManageProvider = lceeViewManageProvider;
    this.dialogManageProvider = dialogManageProvider;
    this.mRxPermissionsProvider = mRxPermissionsProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<SplashPresenter> mPresenterProvider,
      Provider<DefaultPageImpl> pageImplProvider,
      Provider<LceeViewManage> lceeViewManageProvider,
      Provider<DialogManage> dialogManageProvider,
      Provider<RxPermissions> mRxPermissionsProvider) {
    return new SplashActivity_MembersInjector(
      mPresenterProvider, 
      pageImplProvider, 
      lceeViewManageProvider, 
      dialogManageProvider, 
      mRxPermissionsProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseMultiViewActivity_MembersInjector.injectPageImpl(instance, pageImplProvider.get());
    BaseMultiViewActivity_MembersInjector.injectLceeViewManage(instance, lceeViewManageProvider.get());
    BaseMultiViewActivity_MembersInjector.injectDialogManage(instance, dialogManageProvider.get());
    // Runs after the base-class fields are set, so the permission helper is the last field
    // assigned.
    injectMRxPermissions(instance, mRxPermissionsProvider.get());
  }

  /**
   * Public and static so the field can be set without an injector instance. It assigns directly
   * with no null check, so the field must be visible from this package.
   */
  public static void injectMRxPermissions(SplashActivity instance, RxPermissions mRxPermissions) {
    instance.mRxPermissions = mRxPermissions;
  }
}
