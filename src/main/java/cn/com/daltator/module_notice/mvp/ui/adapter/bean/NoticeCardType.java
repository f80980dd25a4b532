/*
 * Card styles for notice rows; the shown items only ever produce normal.
 */
package cn.com.daltator.module_notice.mvp.ui.adapter.bean;

public enum NoticeCardType {

    normal,
    /**
     * 卡片
     */
    ride,

}
