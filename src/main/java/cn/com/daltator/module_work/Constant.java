/*
 * Shared string constant used as the tag of the home screen's work tab.
 */
package cn.com.daltator.module_work;

public interface Constant {

    String HOME_TAB_WORK = "home_tab_work";//首页 工作tab
}
