/*
 * Builds MyCollectAdapter and then fills its presenter field. get() and provideInstance() run the
 * constructor first and inject a presenter pulled from the provider afterwards, so whether
 * adapters share a presenter depends on the provider. newMyCollectAdapter() only runs the
 * constructor and leaves the presenter unset.
 */
package cn.com.daltator.module_notice.mvp.ui.adapter;

import cn.com.daltator.module_notice.mvp.presenter.MyCollectPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyCollectAdapter_Factory implements Factory<MyCollectAdapter> {
  private final Provider<MyCollectPresenter> presenterProvider;

  public MyCollectAdapter_Factory(Provider<MyCollectPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public MyCollectAdapter get() {
    return provideInstance(presenterProvider);
  }

  public static MyCollectAdapter provideInstance(Provider<MyCollectPresenter> presenterProvider) {
    MyCollectAdapter instance = new MyCollectAdapter();
    // Injection comes after the constructor returns, so the constructor cannot use the presenter.
    MyCollectAdapter_MembersInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static MyCollectAdapter_Factory create(Provider<MyCollectPresenter> presenterProvider) {
    return new MyCollectAdapter_Factory(presenterProvider);
  }

  public static MyCollectAdapter newMyCollectAdapter() {
    return new MyCollectAdapter();
  }
}
