/*
 * Dagger factory for DialogManage: one stateless factory instance is shared, and each get or
 * static call returns a new DialogManage with no context or dialog set.
 */
package cn.com.daltator.middleware.base.dialog;

import dagger.internal.Factory;

public final class DialogManage_Factory implements Factory<DialogManage> {
  private static final DialogManage_Factory INSTANCE = new DialogManage_Factory();

  @Override
  public DialogManage get() {
    return provideInstance();
  }

  public static DialogManage provideInstance() {
    return new DialogManage();
  }

  public static DialogManage_Factory create() {
    return INSTANCE;
  }

  public static DialogManage newDialogManage() {
    return new DialogManage();
  }
}
