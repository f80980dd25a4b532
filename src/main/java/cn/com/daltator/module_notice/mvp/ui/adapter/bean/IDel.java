/*
 * Declares a delete callback taking an all-or-one flag, a menu code, a push id and a list
 * position.
 */
package cn.com.daltator.module_notice.mvp.ui.adapter.bean;

public interface IDel {

    void del(boolean isAll, String menuCode, String pushId, int position);

}
