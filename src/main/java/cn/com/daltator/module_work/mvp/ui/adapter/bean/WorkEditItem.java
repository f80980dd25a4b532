/*
 * Holds either a group title or a menu item, and the constructor used fixes which one and the
 * row's view type.
 */
package cn.com.daltator.module_work.mvp.ui.adapter.bean;

import cn.com.daltator.module_work.mvp.model.entity.result.ResultQueryMyMenusBean;
import cn.com.daltator.module_work.mvp.ui.adapter.AvailableEditAdapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Row model for BaseEditAdapter and AvailableEditAdapter; the types are AvailableEditAdapter.HEAD
 * and ITEM, which must match BaseEditAdapter.HEAD and ITEM.
 */
public class WorkEditItem implements MultiItemEntity {
    private String title;
    private ResultQueryMyMenusBean.Item item;

    /**
     * Set once in a constructor and never changed. A header row has a null item and an item row
     * has a null title, so binders must check the type before reading either.
     */
    private int type;

    public WorkEditItem(String title) {
        this.title = title;
        type = AvailableEditAdapter.HEAD;
    }


    public WorkEditItem(ResultQueryMyMenusBean.Item item) {
        this.item = item;
        type = AvailableEditAdapter.ITEM;
    }

    @Override
    public int getItemType() {
        return type;
    }

    public ResultQueryMyMenusBean.Item getItem() {
        return item;
    }

    public String getTitle() {
        return title;
    }
}
