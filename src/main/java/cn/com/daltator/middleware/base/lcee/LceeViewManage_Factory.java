/*
 * Dagger factory for LceeViewManage: one stateless factory is shared, and each get or static call
 * builds a new manager with no views attached yet.
 */
package cn.com.daltator.middleware.base.lcee;

import dagger.internal.Factory;

public final class LceeViewManage_Factory implements Factory<LceeViewManage> {
  private static final LceeViewManage_Factory INSTANCE = new LceeViewManage_Factory();

  @Override
  public LceeViewManage get() {
    return provideInstance();
  }

  public static LceeViewManage provideInstance() {
    return new LceeViewManage();
  }

  public static LceeViewManage_Factory create() {
    return INSTANCE;
  }

  public static LceeViewManage newLceeViewManage() {
    return new LceeViewManage();
  }
}
