/** Stand-in for BaseRecyclerViewAdapterHelper (com.chad.library): a row with sub rows that can be expanded. Written from this app's callers. */
package com.chad.library.adapter.base.entity;

import java.util.List;

public interface IExpandable<T> {

    boolean isExpanded();

    void setExpanded(boolean expanded);

    /** The sub rows, inserted below this row by BaseQuickAdapter.expand; may be null when there are none. */
    List<T> getSubItems();

    /** Depth in the tree, 0 for the top level. */
    int getLevel();
}
