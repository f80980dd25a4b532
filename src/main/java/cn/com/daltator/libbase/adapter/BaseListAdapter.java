package cn.com.daltator.libbase.adapter;

import android.content.Context;

import cn.com.daltator.libbase.interf.OnListItemClickListener;

/**
 * The list adapter of lib_widget (same members: rows from getLayoutId filled by setView, getViewById, setClickEvent,
 * setList), reporting row clicks to this library's OnListItemClickListener.
 */
public abstract class BaseListAdapter<T> extends cn.com.daltator.lib_widget.base.BaseListAdapter<T> {

    public BaseListAdapter(Context context, final OnListItemClickListener listener) {
        super(context, listener == null ? null : new cn.com.daltator.lib_widget.base.OnListItemClickListener() {
            @Override
            public void onItemClick(Object item, android.view.View view, int position) {
                listener.onItemClick(item, view, position);
            }
        });
    }
}
