/*
 * String keys for the backlog and frequently-used menu groups that WorkAdapter builds.
 */
package cn.com.daltator.module_work.mvp.ui.adapter;

public interface Constant {

    public static final String GROUP_NUM_BACKLOG = "backlog";
    public static final String GROUP_NUM_FREQUENTLY = "frequently";
}
