package cn.com.daltator.oa;

/**
 * A class that mirrors the AndroidManifest.xml file,
 * providing a sane way to provide constants for resources
 * that are defined in `AndroidManifest.xml`.
 */
public final class Manifest {

  /**
   * Mirrors the permissions defined in `AndroidManifest.xml`.
   */
  public static final class permission {

    /**
     * Permission for the Getui push service of cn.com.daltator.oa.
     */
    public static final String oa = "getui.permission.GetuiService.cn.com.bluemoon.oa";
  }
}
