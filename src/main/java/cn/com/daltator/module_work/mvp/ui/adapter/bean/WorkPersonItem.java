/*
 * Holds one menu item for a child row; both fields are set only in the constructor and have no
 * setters.
 */
package cn.com.daltator.module_work.mvp.ui.adapter.bean;

import cn.com.daltator.module_work.mvp.model.entity.result.ResultQueryMyMenusBean;
import cn.com.daltator.module_work.mvp.ui.adapter.WorkAdapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Child row of WorkParentItem. The type is always WorkAdapter.TYPE_PERSON, and isBacklog copies the
 * parent's flag.
 */
public class WorkPersonItem implements MultiItemEntity {

    private ResultQueryMyMenusBean.Item item;
    private boolean isBacklog;

    public WorkPersonItem(ResultQueryMyMenusBean.Item item, boolean isBacklog) {
        this.item = item;
        this.isBacklog = isBacklog;
    }

    @Override
    public int getItemType() {
        // The type is constant and does not depend on the item, so WorkAdapter binds every child
        // with the same view type.
        return WorkAdapter.TYPE_PERSON;
    }

    public ResultQueryMyMenusBean.Item getItem() {
        return item;
    }

    public boolean isBacklog() {
        return isBacklog;
    }
}
