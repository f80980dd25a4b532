/*
 * Holds the tag string that identifies the notification home tab.
 */
package cn.com.daltator.module_notice;

public interface Constant {
    String HOME_TAB_NOTIFICATION = "home_tab_notification";
}
