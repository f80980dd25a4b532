/*
 * A read-only title and value row: the constructor inflates its layout and sets the title from the
 * info_show_title attribute, and setContent later writes the value text.
 */
package cn.com.daltator.module_person.mvp.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.daltator.module_person.R;

public class InformationShowView extends LinearLayout {

    private TextView txtContent;

    public InformationShowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Without attributes nothing is inflated, so txtContent stays unset.
        if(attrs == null) return;
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs,R.styleable.InformationShowView);
        CharSequence title = typedArray.getText(R.styleable.InformationShowView_info_show_title);
        typedArray.recycle();
        LayoutInflater.from(context).inflate(R.layout.person_view_info_show,this);
        txtContent = findViewById(R.id.txt_content);
        TextView txtTitle = findViewById(R.id.txt_title);
        txtTitle.setText(title);
    }

    public void setContent(String content){
        txtContent.setText(content);
    }
}
