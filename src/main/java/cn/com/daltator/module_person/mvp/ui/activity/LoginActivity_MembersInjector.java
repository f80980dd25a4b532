/*
 * Supplies a LoginActivity with the four fields it inherits. The constructor keeps the providers,
 * and create is a plain factory around that constructor. injectMembers pulls one value from each
 * provider and has the superclass injectors store it. BaseActivity's injector stores the
 * presenter, and BaseMultiViewActivity's injector stores the page implementation, LCEE view
 * manager and dialog manager.
 */
package cn.com.daltator.module_person.mvp.ui.activity;

import cn.com.daltator.middleware.base.BaseMultiViewActivity_MembersInjector;
import cn.com.daltator.middleware.base.dialog.DialogManage;
import cn.com.daltator.middleware.base.lcee.LceeViewManage;
import cn.com.daltator.middleware.base.pageimpl.DefaultCollection.Default.DefaultPageImpl;
import cn.com.daltator.module_person.mvp.presenter.LoginPresenter;

import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  // Holds the LoginPresenter source; get() is called once per injection, so whether logins share a
  // presenter comes from the provider's binding.
  private final Provider<LoginPresenter> mPresenterProvider;

  private final Provider<DefaultPageImpl> pageImplProvider;

  private final Provider<LceeViewManage> lceeViewManageProvider;

  private final Provider<DialogManage> dialogManageProvider;

  public LoginActivity_MembersInjector(
      Provider<LoginPresenter> mPresenterProvider,
      Provider<DefaultPageImpl> pageImplProvider,
      Provider<LceeViewManage> lceeViewManageProvider,
      Provider<DialogManage> dialogManageProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.pageImplProvider = pageImplProvider;
    this.lceeViewManageProvider = lceeViewManageProvider;
    this.dialogManageProvider = dialogManageProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<LoginPresenter> mPresenterProvider,
      Provider<DefaultPageImpl> pageImplProvider,
      Provider<LceeViewManage> lceeViewManageProvider,
      Provider<DialogManage> dialogManageProvider) {
    return new LoginActivity_MembersInjector(mPresenterProvider, pageImplProvider, lceeViewManageProvider, dialogManageProvider);
  }

  // Nothing here writes to a LoginActivity-level field; each value is fetched immediately before
  // it is stored, so a failing provider stops the remaining assignments.
  @Override
  public void injectMembers(LoginActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseMultiViewActivity_MembersInjector.injectPageImpl(instance, pageImplProvider.get());
    BaseMultiViewActivity_MembersInjector.injectLceeViewManage(instance, lceeViewManageProvider.get());
    BaseMultiViewActivity_MembersInjector.injectDialogManage(instance, dialogManageProvider.get());
  }
}
