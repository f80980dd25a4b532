/*
 * Fills a TransitActivity's injectable fields. Four providers are stored at construction, and each
 * injectMembers call draws a presenter, a DefaultPageImpl, a LceeViewManage and a DialogManage and
 * passes them to the base activity classes' static setters. Because every target field lives in
 * the base classes, this injector has no setter of its own.
 */
package cn.com.daltator.oa.mvp.ui.activity;

import cn.com.daltator.middleware.base.BaseMultiViewActivity_MembersInjector;
import cn.com.daltator.middleware.base.dialog.DialogManage;
import cn.com.daltator.middleware.base.lcee.LceeViewManage;
import cn.com.daltator.middleware.base.pageimpl.DefaultCollection.Default.DefaultPageImpl;
import cn.com.daltator.oa.mvp.presenter.TransitPresenter;

import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TransitActivity_MembersInjector 
	implements MembersInjector<TransitActivity> {
  private final Provider<TransitPresenter> mPresenterProvider;

  private final Provider<DefaultPageImpl> pageImplProvider;

  private final Provider<LceeViewManage> lceeViewManageProvider;

  private final Provider<DialogManage> dialogManageProvider;

  public TransitActivity_MembersInjector(
      Provider<TransitPresenter> mPresenterProvider,
      Provider<DefaultPageImpl> pageImplProvider,
      Provider<LceeViewManage> lceeViewManageProvider,
      Provider<DialogManage> dialogManageProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.pageImplProvider = pageImplProvider;
    this.lceeViewManageProvider = lceeViewManageProvider;
    this.dialogManageProvider = dialogManageProvider;
  }

  /**
   * Static factory that forwards its four providers to the constructor, so callers holding only
   * the MembersInjector type can obtain one.
   */
  public static MembersInjector<TransitActivity> create(
      Provider<TransitPresenter> mPresenterProvider,
      Provider<DefaultPageImpl> pageImplProvider,
      Provider<LceeViewManage> lceeViewManageProvider,
      Provider<DialogManage> dialogManageProvider) {
    return new TransitActivity_MembersInjector(
      mPresenterProvider, pageImplProvider, lceeViewManageProvider, dialogManageProvider);
  }

  @Override
  public void injectMembers(TransitActivity instance) {
    // The presenter is set first and the dialog manager last. Every call asks each provider again,
    // so injecting the same activity twice replaces all four fields.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseMultiViewActivity_MembersInjector.injectPageImpl(instance, pageImplProvider.get());
    BaseMultiViewActivity_MembersInjector.injectLceeViewManage(instance, lceeViewManageProvider.get());
    BaseMultiViewActivity_MembersInjector.injectDialogManage(instance, dialogManageProvider.get());
  }
}
