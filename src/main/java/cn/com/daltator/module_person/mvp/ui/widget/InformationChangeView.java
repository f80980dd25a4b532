/*
 * A title row that inflates a fixed layout into itself and sets its title view from the
 * info_change_title XML attribute. Built without attributes, it returns before inflating and the
 * row stays empty.
 */
package cn.com.daltator.module_person.mvp.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.daltator.module_person.R;

public class InformationChangeView extends LinearLayout {
    public InformationChangeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if(attrs == null) return;
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs,R.styleable.InformationChangeView);
        CharSequence title = typedArray.getText(R.styleable.InformationChangeView_info_change_title);
        typedArray.recycle();
        LayoutInflater.from(context).inflate(R.layout.person_view_info_change,this);
        TextView txtTitle = findViewById(R.id.txt_title);
        txtTitle.setText(title);
    }
}
