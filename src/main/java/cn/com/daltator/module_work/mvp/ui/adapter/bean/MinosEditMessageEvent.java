/*
 * Adds no state to BaseEditMessageEvent; subscribers tell it apart from PlusEditMessageEvent only
 * by its class.
 */
package cn.com.daltator.module_work.mvp.ui.adapter.bean;

import cn.com.daltator.module_work.mvp.model.entity.result.ResultQueryMyMenusBean;
import cn.com.daltator.module_work.mvp.ui.adapter.bean.base.BaseEditMessageEvent;

/**
 * @Description 移除编辑传递的事件
 */
public class MinosEditMessageEvent extends BaseEditMessageEvent {
    public MinosEditMessageEvent(ResultQueryMyMenusBean.Item item) {
        super(item);
    }
}
