/*
 * Fills the presenter field of an already built MyCollectAdapter. injectMembers pulls a presenter
 * from the provider and passes it to injectPresenter, which the factory also calls directly after
 * construction.
 */
package cn.com.daltator.module_notice.mvp.ui.adapter;

import cn.com.daltator.module_notice.mvp.presenter.MyCollectPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyCollectAdapter_MembersInjector implements MembersInjector<MyCollectAdapter> {
  private final Provider<MyCollectPresenter> presenterProvider;

  public MyCollectAdapter_MembersInjector(Provider<MyCollectPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MyCollectAdapter> create(
      Provider<MyCollectPresenter> presenterProvider) {
    return new MyCollectAdapter_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MyCollectAdapter instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(MyCollectAdapter instance, MyCollectPresenter presenter) {
    // A plain field write, which works because the field is package-private and this class sits in
    // the same package.
    instance.presenter = presenter;
  }
}
