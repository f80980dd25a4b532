/** Stand-in for BaseRecyclerViewAdapterHelper (com.chad.library): drag events of a BaseItemDraggableAdapter. Written from this app's callers. */
package com.chad.library.adapter.base.listener;

import android.support.v7.widget.RecyclerView;

public interface OnItemDragListener {

    /** pos is the data index of the row picked up. */
    void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos);

    /** from and to are data indexes; the data has already been moved when this is called. */
    void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to);

    /** pos is the data index where the row was dropped. */
    void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos);
}
