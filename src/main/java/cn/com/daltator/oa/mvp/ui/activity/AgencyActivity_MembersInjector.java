/*
 * Fills an AgencyActivity's injectable fields from four providers. The constructor, or the static
 * create factory, stores one provider per dependency, and injectMembers later takes a value from
 * each and hands it to the base classes' static setters. The presenter goes to the field declared
 * in the base activity. The DefaultPageImpl, LceeViewManage and DialogManage values go to fields
 * of the multi-view base. The only state kept is the four providers, so one injector can serve
 * several activity instances.
 */
package cn.com.daltator.oa.mvp.ui.activity;

import cn.com.daltator.middleware.base.BaseMultiViewActivity_MembersInjector;
import cn.com.daltator.middleware.base.dialog.DialogManage;
import cn.com.daltator.middleware.base.lcee.LceeViewManage;
import cn.com.daltator.middleware.base.pageimpl.DefaultCollection.Default.DefaultPageImpl;
import cn.com.daltator.oa.mvp.presenter.AgencyPresenter;

import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AgencyActivity_MembersInjector 
	implements MembersInjector<AgencyActivity> {
  private final Provider<AgencyPresenter> mPresenterProvider;

  private final Provider<DefaultPageImpl> pageImplProvider;

  private final Provider<LceeViewManage> lceeViewManageProvider;

  private final Provider<DialogManage> dialogManageProvider;

  public AgencyActivity_MembersInjector(
      Provider<AgencyPresenter> mPresenterProvider,
      Provider<DefaultPageImpl> pageImplProvider,
      Provider<LceeViewManage> lceeViewManageProvider,
      Provider<DialogManage> dialogManageProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.pageImplProvider = pageImplProvider;
    this.lceeViewManageProvider = lceeViewManageProvider;
    this.dialogManageProvider = dialogManageProvider;
  }

  /**
   * Static factory that forwards its four providers to the constructor unchanged.
   */
  public static MembersInjector<AgencyActivity> create(
      Provider<AgencyPresenter> mPresenterProvider,
      Provider<DefaultPageImpl> pageImplProvider,
      Provider<LceeViewManage> lceeViewManageProvider,
      Provider<DialogManage> dialogManageProvider) {
    return new AgencyActivity_MembersInjector(
      mPresenterProvider, pageImplProvider, lceeViewManageProvider, dialogManageProvider);
  }

  @Override
  public void injectMembers(AgencyActivity instance) {
    // Order is presenter, page, LceeViewManage, then DialogManage, with one get() per provider on
    // each call. Whether the activity shares an object or gets a fresh one depends on how each
    // provider was bound.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseMultiViewActivity_MembersInjector.injectPageImpl(instance, pageImplProvider.get());
    BaseMultiViewActivity_MembersInjector.injectLceeViewManage(instance, lceeViewManageProvider.get());
    BaseMultiViewActivity_MembersInjector.injectDialogManage(instance, dialogManageProvider.get());
  }
}
