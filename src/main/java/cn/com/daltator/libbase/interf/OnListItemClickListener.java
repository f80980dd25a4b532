package cn.com.daltator.libbase.interf;

import android.view.View;

public interface OnListItemClickListener {

    /**
     * The clicked view is passed as Object, so receivers must cast it themselves.
     */
    void onItemClick(Object view, View itemView, int position);
}
