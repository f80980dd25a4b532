package cn.com.daltator.lib_widget.module.form.interf;

import android.view.View;

/**
 * Text changes of a form field: the field and its new text.
 */
public interface BMFieldListener {

    void afterTextChanged(View view, String text);
}
