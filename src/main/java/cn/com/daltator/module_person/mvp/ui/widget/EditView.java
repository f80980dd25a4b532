/*
 * A labelled text input: the constructor reads a title and placeholder text from XML attributes,
 * fills the two label views, and watches the edit field so the placeholder shows only while the
 * field is empty. Callers read the trimmed text with getContent or isEmpty, write it with
 * setContent, and switch the keyboard with the three input-type methods.
 */
package cn.com.daltator.module_person.mvp.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.com.daltator.module_person.R;

public class EditView extends FrameLayout {

    private EditText editText;

    public EditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Without an attribute set it returns before inflating, which leaves no child views and
        // editText unset.
        if(attrs == null) return;
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs,R.styleable.EditView);
        CharSequence title = typedArray.getText(R.styleable.EditView_edit_title);
        CharSequence hint = typedArray.getText(R.styleable.EditView_edit_content_hint);
        typedArray.recycle();
        LayoutInflater.from(context).inflate(R.layout.person_view_edit,this);

        TextView txtTitle = findViewById(R.id.txt_title);
        TextView txtContentHint = findViewById(R.id.txt_content_hint);
        editText = findViewById(R.id.txt_content);

        txtTitle.setText(title);
        txtContentHint.setText(hint);

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The hint view acts as a placeholder: it is visible when the text is empty and
                // removed from the layout otherwise. setContent also fires this watcher, so the
                // hint follows programmatic changes too.
                txtContentHint.setVisibility(TextUtils.isEmpty(s) ? VISIBLE : GONE);
            }
        });

    }

    public String getContent(){
        // The text is trimmed, so a field holding only spaces reads as "" and isEmpty returns true
        // for it.
        return editText.getText().toString().trim();
    }

    public void setContent(CharSequence charSequence){
        editText.setText(charSequence);
    }

    public boolean isEmpty(){
        return TextUtils.isEmpty(getContent());
    }

    public void editPhoneType(){
        editText.setInputType(InputType.TYPE_CLASS_PHONE);
    }

    public void editNumberType(){
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
    }

    public void editPassWordType(){
        editText.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }
}
