/*
 * Fills the dependency fields of a SettingActivity from four providers. The constructor or create
 * stores the providers, and injectMembers later pulls one value from each and passes it to the
 * base-class static injectors. The presenter goes through the BaseActivity injector, and the page
 * implementation, LCEE view manager and dialog manager go through the BaseMultiView activity
 * injector.
 */
package cn.com.daltator.module_person.mvp.ui.activity;

import cn.com.daltator.middleware.base.BaseMultiViewActivity_MembersInjector;
import cn.com.daltator.middleware.base.dialog.DialogManage;
import cn.com.daltator.middleware.base.lcee.LceeViewManage;
import cn.com.daltator.middleware.base.pageimpl.DefaultCollection.Default.DefaultPageImpl;
import cn.com.daltator.module_person.mvp.presenter.SettingPresenter;

import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingActivity_MembersInjector implements MembersInjector<SettingActivity> {
  private final Provider<SettingPresenter> mPresenterProvider;

  private final Provider<DefaultPageImpl> pageImplProvider;

  private final Provider<LceeViewManage> lceeViewManageProvider;

  private final Provider<DialogManage> dialogManageProvider;

  public SettingActivity_MembersInjector(Provider<SettingPresenter> mPresenterProvider, Provider<DefaultPageImpl> pageImplProvider, Provider<LceeViewManage> lceeViewManageProvider, Provider<DialogManage> dialogManageProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.pageImplProvider = pageImplProvider;
    this.lceeViewManageProvider = lceeViewManageProvider;
    this.dialogManageProvider = dialogManageProvider;
  }

  /**
   * Takes the same four providers in the same order as the constructor and only forwards them.
   */
  public static MembersInjector<SettingActivity> create(Provider<SettingPresenter> mPresenterProvider, Provider<DefaultPageImpl> pageImplProvider, Provider<LceeViewManage> lceeViewManageProvider, Provider<DialogManage> dialogManageProvider) {
    return new SettingActivity_MembersInjector(mPresenterProvider, pageImplProvider, lceeViewManageProvider, dialogManageProvider);
  }

  /**
   * Every call asks each provider for a value again, so whether the activity gets a shared or a
   * new instance depends on how each provider is scoped. The activity's presenter and page
   * managers stay unset until this runs.
   */
  @Override
  public void injectMembers(SettingActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseMultiViewActivity_MembersInjector.injectPageImpl(instance, pageImplProvider.get());
    BaseMultiViewActivity_MembersInjector.injectLceeViewManage(instance, lceeViewManageProvider.get());
    BaseMultiViewActivity_MembersInjector.injectDialogManage(instance, dialogManageProvider.get());
  }
}
