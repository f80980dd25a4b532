/*
 * Adds no state to BaseEditMessageEvent; subscribers tell it apart from MinosEditMessageEvent only
 * by its class.
 */
package cn.com.daltator.module_work.mvp.ui.adapter.bean;

import cn.com.daltator.module_work.mvp.model.entity.result.ResultQueryMyMenusBean;
import cn.com.daltator.module_work.mvp.ui.adapter.bean.base.BaseEditMessageEvent;

/**
 * @Description 添加编辑传递的事件
 */
public class PlusEditMessageEvent extends BaseEditMessageEvent {
    public PlusEditMessageEvent(ResultQueryMyMenusBean.Item item) {
        super(item);
    }

}
