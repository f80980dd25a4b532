package cn.com.daltator.lib_widget.base;

import android.view.View;

/**
 * Click on one row of a {@link BaseListAdapter}: the row's item, the clicked view and the row's
 * position.
 */
public interface OnListItemClickListener {

    void onItemClick(Object item, View view, int position);
}
