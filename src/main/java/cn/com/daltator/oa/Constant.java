/*
 * String keys naming the home screen's work, notification and find tabs.
 */
package cn.com.daltator.oa;

/**
 * Constant
 */

public interface Constant {

    /**
     * home tab content
     */
    String HOME_TAB_WORK = "home_tab_work";
    String HOME_TAB_NOTIFICATION = "home_tab_notification";
    String HOME_TAB_FIND = "home_tab_find";
}
