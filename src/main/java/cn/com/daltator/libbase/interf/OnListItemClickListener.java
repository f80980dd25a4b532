package cn.com.daltator.libbase.interf;

import android.view.View;

public interface OnListItemClickListener {

    /**
     * item is the clicked row's data item (passed as Object, so receivers must cast it
     * themselves), view is the clicked row view and position its index.
     */
    void onItemClick(Object item, View view, int position);
}
