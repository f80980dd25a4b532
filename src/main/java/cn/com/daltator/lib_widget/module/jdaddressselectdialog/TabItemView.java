/*
 * A text tab for one picked level. It keeps its level index and reports taps with it through
 * IItemView. setChecked switches it between a normal and a selected colour.
 */
package cn.com.daltator.lib_widget.module.jdaddressselectdialog;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import cn.com.daltator.lib_widget.R;

public class TabItemView extends TextView implements View.OnClickListener {

    private int pos;
    private int normalTabColor;
    private int selectedTabColor;

    private IItemView listener;

    public TabItemView(Context context) {
        super(context);
        init();
    }

    public TabItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Colours default to the library's two colours until initAttrs. The text size is read in
        // pixels from a dimension, so it is not scaled again.
        normalTabColor = getResources().getColor(R.color.txt_333);
        selectedTabColor = getResources().getColor(R.color.txt_blue);
        setGravity(Gravity.CENTER);
        setOnClickListener(this);
        setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_12));
        setTextColor(normalTabColor);
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onClick(pos, this);
        }
    }

    public void setListener(IItemView listener) {
        this.listener = listener;
    }

    /**
     * pos is what onClick reports, so it must match the tab's place among the levels.
     */
    public void setData(int pos, String name) {
        this.pos = pos;
        setText(name);
    }

    /**
     * Only stores the colours; the text keeps its current colour until the next setChecked.
     */
    public void initAttrs(int normalTabColor, int selectedTabColor) {
        this.normalTabColor = normalTabColor;
        this.selectedTabColor = selectedTabColor;
    }

    public void setChecked(boolean checked) {
        if (checked) {
            setTextColor(selectedTabColor);
        } else {
            setTextColor(normalTabColor);
        }
    }

    /**
     * Receives tab taps with the tab's level index; the picker view implements it.
     */
    interface IItemView {
        void onClick(int pos, TabItemView view);
    }
}
