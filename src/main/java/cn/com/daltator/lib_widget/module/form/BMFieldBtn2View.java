/*
 * Form row with a title, an input and an end button, built in init from both constructors: it
 * inflates the layout into this view, finds the three views, applies the XML attributes and then
 * attaches the text watcher. The BMFieldListener is read at each change, so it can be set or
 * replaced at any time; the button's listener goes straight onto txt_btn.
 */
package cn.com.daltator.lib_widget.module.form;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.com.daltator.lib_widget.R;
import cn.com.daltator.lib_widget.base.BaseBMView;
import cn.com.daltator.lib_widget.module.form.interf.BMFieldListener;

/**
 * A form row with a title, an input and a button at its end (layout from getLayoutId(), by
 * default layout_bm_field_btn2, with ids txt_title, et_content and txt_btn). Text changes go to
 * the BMFieldListener; a button tap to the button's click listener.
 */
public class BMFieldBtn2View extends BaseBMView {

    protected TextView txtTitle;
    protected EditText etContent;
    protected TextView txtBtn;
    private BMFieldListener listener;

    public BMFieldBtn2View(Context context) {
        super(context);
        init(null);
    }

    public BMFieldBtn2View(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        // getLayoutId() is called from the constructor, so a subclass override runs before its own
        // fields are set and must not rely on them.
        LayoutInflater.from(getContext()).inflate(getLayoutId(), this, true);
        // A subclass layout may omit txt_title and txt_btn, which are checked for null; et_content
        // must exist, as it is used without a check.
        txtTitle = (TextView) findViewById(R.id.txt_title);
        etContent = (EditText) findViewById(R.id.et_content);
        txtBtn = (TextView) findViewById(R.id.txt_btn);
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.BMFieldBtn2View);
            if (txtTitle != null && a.hasValue(R.styleable.BMFieldBtn2View_field_btn2_title)) {
                txtTitle.setText(a.getText(R.styleable.BMFieldBtn2View_field_btn2_title));
            }
            if (a.hasValue(R.styleable.BMFieldBtn2View_field_btn2_hint)) {
                etContent.setHint(a.getText(R.styleable.BMFieldBtn2View_field_btn2_hint));
            }
            // Text set here comes before the watcher is attached, so it is not reported to the
            // listener.
            if (a.hasValue(R.styleable.BMFieldBtn2View_field_btn2_content)) {
                etContent.setText(a.getText(R.styleable.BMFieldBtn2View_field_btn2_content));
            }
            // 0, the default, or a negative value means no limit; a positive one replaces every
            // filter set in the layout.
            int maxLength = a.getInt(R.styleable.BMFieldBtn2View_field_btn2_content_maxLength, 0);
            if (maxLength > 0) {
                etContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
            }
            if (txtBtn != null && a.hasValue(R.styleable.BMFieldBtn2View_field_btn2_btn_txt)) {
                txtBtn.setText(a.getText(R.styleable.BMFieldBtn2View_field_btn2_btn_txt));
            }
            a.recycle();
        }
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Until setListener is called, changes go unreported.
                if (listener != null) {
                    listener.afterTextChanged(BMFieldBtn2View.this, s.toString());
                }
            }
        });
    }

    protected int getLayoutId() {
        return R.layout.layout_bm_field_btn2;
    }

    public String getContent() {
        return etContent.getText().toString();
    }

    public void setListener(BMFieldListener listener) {
        this.listener = listener;
    }

    /**
     * Does nothing when the layout has no txt_btn.
     */
    public void setBtnClickListener(View.OnClickListener onClickListener) {
        if (txtBtn != null) {
            txtBtn.setOnClickListener(onClickListener);
        }
    }
}
