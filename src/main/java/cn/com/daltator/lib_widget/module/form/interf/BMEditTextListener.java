package cn.com.daltator.lib_widget.module.form.interf;

import android.text.Editable;
import android.widget.EditText;

import cn.com.daltator.lib_widget.module.form.BMEditText;

/**
 * What a BMEditText reports: each text change, a tap on its right icon (with whether the field is
 * cleanable) and focus changes.
 */
public interface BMEditTextListener {

    void afterTextChanged(Editable s);

    void onRightClick(BMEditText view, boolean isCleanable);

    void onFocusChange(EditText view, boolean hasFocus);
}
