/*
 * Builds AfficheAdapter through its no-argument constructor, since the adapter has no injected
 * fields. create() always returns the one factory kept in InstanceHolder, while get(),
 * provideInstance() and newAfficheAdapter() each return a new adapter.
 */
package cn.com.daltator.module_notice.mvp.ui.adapter;

import dagger.internal.Factory;

public final class AfficheAdapter_Factory implements Factory<AfficheAdapter> {
  @Override
  public AfficheAdapter get() {
    return provideInstance();
  }

  public static AfficheAdapter provideInstance() {
    return new AfficheAdapter();
  }

  public static AfficheAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AfficheAdapter newAfficheAdapter() {
    return new AfficheAdapter();
  }

  private static final class InstanceHolder {
    private static final AfficheAdapter_Factory INSTANCE = new AfficheAdapter_Factory();
  }
}
