/*
 * Fills the dependency fields of a SlidingMenuFragment from five providers. The constructor or
 * create stores them, and injectMembers takes one value from each. The presenter goes through the
 * BaseFragment injector, and the page implementation, LCEE view manager and dialog manager go
 * through the BaseMultiViewFragment injector. The image loader goes through this class's own
 * injectMImageLoader, because mImageLoader is declared on the fragment itself rather than on a
 * base class.
 */
package cn.com.daltator.module_person.mvp.ui.fragment;

import cn.com.daltator.middleware.base.BaseMultiViewFragment_MembersInjector;
import cn.com.daltator.middleware.base.dialog.DialogManage;
import cn.com.daltator.middleware.base.lcee.LceeViewManage;
import cn.com.daltator.middleware.base.pageimpl.DefaultCollection.Default.DefaultPageImpl;
import cn.com.daltator.module_person.mvp.presenter.SlidingMenuPresenter;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.http.imageloader.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SlidingMenuFragment_MembersInjector implements MembersInjector<SlidingMenuFragment> {
  private final Provider<SlidingMenuPresenter> mPresenterProvider;

  private final Provider<DefaultPageImpl> pageImplProvider;

  private final Provider<LceeViewManage> lceeViewManageProvider;

  private final Provider<DialogManage> dialogManageProvider;

  /**
   * Supplies the fragment's mImageLoader, which setMenuData uses to load the portrait.
   */
  private final Provider<ImageLoader> mImageLoaderProvider;

  public SlidingMenuFragment_MembersInjector(Provider<SlidingMenuPresenter> mPresenterProvider, Provider<DefaultPageImpl> pageImplProvider, Provider<LceeViewManage> lceeViewManageProvider, Provider<DialogManage> dialogManageProvider, Provider<ImageLoader> mImageLoaderProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.pageImplProvider = pageImplProvider;
    this.lceeViewManageProvider = lceeViewManageProvider;
    this.dialogManageProvider = dialogManageProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
  }

  /**
   * Takes the five providers in the constructor's order and only forwards them.
   */
  public static MembersInjector<SlidingMenuFragment> create(Provider<SlidingMenuPresenter> mPresenterProvider, Provider<DefaultPageImpl> pageImplProvider, Provider<LceeViewManage> lceeViewManageProvider, Provider<DialogManage> dialogManageProvider, Provider<ImageLoader> mImageLoaderProvider) {
    return new SlidingMenuFragment_MembersInjector(mPresenterProvider, pageImplProvider, lceeViewManageProvider, dialogManageProvider, mImageLoaderProvider);
  }

  @Override
  public void injectMembers(SlidingMenuFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseMultiViewFragment_MembersInjector.injectPageImpl(instance, pageImplProvider.get());
    BaseMultiViewFragment_MembersInjector.injectLceeViewManage(instance, lceeViewManageProvider.get());
    BaseMultiViewFragment_MembersInjector.injectDialogManage(instance, dialogManageProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
  }

  /**
   * Assigns the field directly, which works because mImageLoader has package access and this class
   * is in the fragment's package. Making that field private would break this assignment.
   */
  public static void injectMImageLoader(SlidingMenuFragment instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }
}
