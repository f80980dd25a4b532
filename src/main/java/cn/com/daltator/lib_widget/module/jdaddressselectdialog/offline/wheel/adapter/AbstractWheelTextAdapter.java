package cn.com.daltator.lib_widget.module.jdaddressselectdialog.offline.wheel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Items of a WheelView as text: each row is inflated from itemResource (a TextView, or a layout
 * whose first TextView gets the text) and shows getItemText(index).
 */
public abstract class AbstractWheelTextAdapter {

    protected Context context;
    protected int itemResource;

    protected AbstractWheelTextAdapter(Context context, int itemResource) {
        this.context = context;
        this.itemResource = itemResource;
    }

    public abstract int getItemsCount();

    protected abstract CharSequence getItemText(int index);

    /**
     * The row for index; an index outside the items gives an empty row.
     */
    public View getItem(int index, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(itemResource, parent, false);
        }
        TextView textView = findText(convertView);
        if (textView != null) {
            textView.setText(index >= 0 && index < getItemsCount() ? getItemText(index) : "");
        }
        return convertView;
    }

    private static TextView findText(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
