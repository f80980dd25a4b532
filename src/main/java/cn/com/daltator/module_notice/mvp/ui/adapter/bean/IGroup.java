/*
 * Adds four things to an expandable group: whether a header shows, whether a collapsed card shows,
 * a header title, and an emptiness check.
 */
package cn.com.daltator.module_notice.mvp.ui.adapter.bean;

import com.chad.library.adapter.base.entity.IExpandable;

public interface IGroup<T> extends IExpandable<T> {

    boolean isShowHead();

    boolean isShowCard();

    /**
     * 写头Title
     *
     * @return
     */
    String getHeadTitle();

    /**
     * 是否为空标识
     */
    boolean isEmpty();


}
