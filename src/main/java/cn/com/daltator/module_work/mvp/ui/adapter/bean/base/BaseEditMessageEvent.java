/*
 * Carries one menu item, set only in the constructor; the subclasses add no fields and differ only
 * by their class.
 */
package cn.com.daltator.module_work.mvp.ui.adapter.bean.base;

import cn.com.daltator.module_work.mvp.model.entity.result.ResultQueryMyMenusBean;

public class BaseEditMessageEvent {
    private ResultQueryMyMenusBean.Item item;


    public BaseEditMessageEvent(ResultQueryMyMenusBean.Item item) {
        this.item = item;
    }

    public ResultQueryMyMenusBean.Item getItem() {
        return item;
    }

}
