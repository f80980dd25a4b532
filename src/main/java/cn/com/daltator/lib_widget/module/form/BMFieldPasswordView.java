/*
 * Password form row built in init from both constructors: it inflates the layout, masks the input,
 * applies the XML attributes, wires the show-password toggle, then attaches the text watcher and
 * the row click. Masking rests on the input's transformation method; the toggle swaps it between
 * masked and plain. The FieldBtn2Listener is read at each event, so it can be set at any time, and
 * without one, events are dropped.
 */
package cn.com.daltator.lib_widget.module.form;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import cn.com.daltator.lib_widget.R;
import cn.com.daltator.lib_widget.base.BaseBMView;

/**
 * A password form row (layout from getLayoutId(), by default layout_bm_field_pwd): an input
 * et_content holding a password, an optional title txt_title and an optional toggle cb_pwd_mode
 * that shows the password while checked. Text changes and taps on the row (layout_main, or the
 * row itself) go to the FieldBtn2Listener.
 */
public class BMFieldPasswordView extends BaseBMView {

    protected TextView txtTitle;
    protected EditText etContent;
    protected CompoundButton cbPwdMode;
    private FieldBtn2Listener listener;

    public BMFieldPasswordView(Context context) {
        super(context);
        init(null);
    }

    public BMFieldPasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        LayoutInflater.from(getContext()).inflate(getLayoutId(), this, true);
        // txt_title and cb_pwd_mode may be absent from a subclass layout; et_content must exist.
        txtTitle = (TextView) findViewById(R.id.txt_title);
        etContent = (EditText) findViewById(R.id.et_content);
        cbPwdMode = (CompoundButton) findViewById(R.id.cb_pwd_mode);
        // Set before the attributes, so masking holds from the start even for content given in
        // XML.
        etContent.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        etContent.setTransformationMethod(PasswordTransformationMethod.getInstance());
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.BMFieldPwdView);
            if (txtTitle != null && a.hasValue(R.styleable.BMFieldPwdView_field_pwd_title)) {
                txtTitle.setText(a.getText(R.styleable.BMFieldPwdView_field_pwd_title));
            }
            if (a.hasValue(R.styleable.BMFieldPwdView_field_pwd_hint)) {
                etContent.setHint(a.getText(R.styleable.BMFieldPwdView_field_pwd_hint));
            }
            if (a.hasValue(R.styleable.BMFieldPwdView_field_pwd_content)) {
                etContent.setText(a.getText(R.styleable.BMFieldPwdView_field_pwd_content));
            }
            // 0 or negative means no limit; a positive value replaces every input filter of the
            // layout.
            int maxLength = a.getInt(R.styleable.BMFieldPwdView_field_pwd_content_maxLength, 0);
            if (maxLength > 0) {
                etContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
            }
            if (cbPwdMode != null && a.hasValue(R.styleable.BMFieldPwdView_field_pwd_cb_res)) {
                // Replaces the toggle's button drawable; the resource id comes from the
                // field_pwd_cb_res attribute.
                cbPwdMode.setButtonDrawable(a.getResourceId(R.styleable.BMFieldPwdView_field_pwd_cb_res, 0));
            }
            a.recycle();
        }
        // The listener is attached after inflation and fires only on a change, so a toggle already
        // checked in the layout leaves the text masked until it is toggled.
        if (cbPwdMode != null) {
            cbPwdMode.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Checked shows plain text; unchecked masks it again.
                    etContent.setTransformationMethod(isChecked ? HideReturnsTransformationMethod.getInstance()
                            : PasswordTransformationMethod.getInstance());
                    // Puts the cursor at the end of the text after the swap.
                    etContent.setSelection(etContent.length());
                }
            });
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
                if (listener != null) {
                    // Content set from attributes comes before this watcher, so it is not
                    // reported.
                    listener.afterTextChanged(BMFieldPasswordView.this, s.toString());
                }
            }
        });
        // Clicks are taken by layout_main when the layout has one, else by the whole row; the
        // listener gets the clicked view.
        View main = findViewById(R.id.layout_main);
        (main != null ? main : this).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClickLayout(v);
                }
            }
        });
    }

    protected int getLayoutId() {
        return R.layout.layout_bm_field_pwd;
    }

    public String getContent() {
        // Gives the plain text whether or not it is masked on screen.
        return etContent.getText().toString();
    }

    public void setListener(FieldBtn2Listener listener) {
        this.listener = listener;
    }

    public interface FieldBtn2Listener {

        void afterTextChanged(BMFieldPasswordView view, String text);

        void onClickLayout(View view);
    }
}
