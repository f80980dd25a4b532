package cn.com.daltator.lib_widget.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

import cn.com.daltator.lib_widget.R;

/**
 * A list adapter over a List of T. Each row is inflated from {@link #getLayoutId()} and filled by
 * {@link #setView}; while setView runs, {@link #getViewById} looks up views of that row.
 * {@link #setClickEvent} makes a row view report clicks to the listener with the row's current
 * item and position.
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {

    protected Context context;
    protected List<T> list = new ArrayList<>();
    protected OnListItemClickListener listener;
    private View currentView;

    public BaseListAdapter(Context context, OnListItemClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setList(List<T> list) {
        this.list = list == null ? new ArrayList<T>() : list;
    }

    public List<T> getList() {
        return list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public T getItem(int position) {
        return position >= 0 && position < list.size() ? list.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        boolean isNew = convertView == null;
        if (isNew) {
            convertView = LayoutInflater.from(context).inflate(getLayoutId(), parent, false);
        }
        currentView = convertView;
        setView(position, convertView, parent, isNew);
        return convertView;
    }

    /**
     * A view of the row being filled by setView.
     */
    @SuppressWarnings("unchecked")
    protected <V extends View> V getViewById(int id) {
        return (V) currentView.findViewById(id);
    }

    /**
     * Stores the position on v on every call; the click listener, set once when the row is new,
     * reads it at click time, so a recycled row reports its current item.
     */
    protected void setClickEvent(boolean isNew, int position, View v) {
        v.setTag(R.id.tag_position, position);
        if (isNew) {
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int pos = (Integer) view.getTag(R.id.tag_position);
                    if (listener != null) {
                        listener.onItemClick(getItem(pos), view, pos);
                    }
                }
            });
        }
    }

    protected abstract int getLayoutId();

    protected abstract void setView(int position, View convertView, ViewGroup parent, boolean isNew);
}
