package cn.com.daltator.module_work;

/**
 * 用于记录Module自身的build信息
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "cn.com.daltator.module_work";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 11;
  public static final String VERSION_NAME = "2.0.0";

  /**
   * 调试模式开关，用于快速为一个Module开启调试，仅Module自身参考此处语义
   */
  public static final boolean LOG_DEBUG = false;

  public static final boolean IS_BUILD_MODULE = false;
  public static final boolean USE_CANARY = false;
}
