/*
 * Fills the injectable fields of an AboutActivity from five Dagger providers that are captured
 * when the injector is built. The static create factory only forwards to the constructor.
 * injectMembers takes one value from each provider and writes it into the activity. The presenter
 * goes through the BaseActivity injector. The page implementation, LCEE view manager and dialog
 * manager go through the BaseMultiViewActivity injector. The RxPermissions instance goes through
 * this class's own setter.
 */
package cn.com.daltator.module_person.mvp.ui.activity;

import cn.com.daltator.middleware.base.BaseMultiViewActivity_MembersInjector;
import cn.com.daltator.middleware.base.dialog.DialogManage;
import cn.com.daltator.middleware.base.lcee.LceeViewManage;
import cn.com.daltator.middleware.base.pageimpl.DefaultCollection.Default.DefaultPageImpl;
import cn.com.daltator.module_person.mvp.presenter.AboutPresenter;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AboutActivity_MembersInjector implements MembersInjector<AboutActivity> {
  // Source of the presenter; get() is called once for each injectMembers call, so whether
  // activities share a presenter depends on how this provider is bound.
  private final Provider<AboutPresenter> mPresenterProvider;

  private final Provider<DefaultPageImpl> pageImplProvider;

  private final Provider<LceeViewManage> lceeViewManageProvider;

  private final Provider<DialogManage> dialogManageProvider;

  private final Provider<RxPermissions> mRxPermissionsProvider;

  public AboutActivity_MembersInjector(
      Provider<AboutPresenter> mPresenterProvider,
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

  public static MembersInjector<AboutActivity> create(
      Provider<AboutPresenter> mPresenterProvider,
      Provider<DefaultPageImpl> pageImplProvider,
      Provider<LceeViewManage> lceeViewManageProvider,
      Provider<DialogManage> dialogManageProvider,
      Provider<RxPermissions> mRxPermissionsProvider) {
    return new AboutActivity_MembersInjector(mPresenterProvider, pageImplProvider, lceeViewManageProvider, dialogManageProvider, mRxPermissionsProvider);
  }

  // Values are fetched one at a time just before each assignment, so a provider that throws leaves
  // the earlier fields set and the later ones unset.
  @Override
  public void injectMembers(AboutActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseMultiViewActivity_MembersInjector.injectPageImpl(instance, pageImplProvider.get());
    BaseMultiViewActivity_MembersInjector.injectLceeViewManage(instance, lceeViewManageProvider.get());
    BaseMultiViewActivity_MembersInjector.injectDialogManage(instance, dialogManageProvider.get());
    injectMRxPermissions(instance, mRxPermissionsProvider.get());
  }

  // Writes straight into the activity's mRxPermissions field with no null check, so a null
  // argument is stored as is.
  public static void injectMRxPermissions(AboutActivity instance, RxPermissions mRxPermissions) {
    instance.mRxPermissions = mRxPermissions;
  }
}
