/** Stand-in for BaseRecyclerViewAdapterHelper (com.chad.library): a row that names its own view type. Written from this app's callers. */
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {

    /** The view type of this row; BaseMultiItemQuickAdapter maps it to a layout with addItemType. */
    int getItemType();
}
