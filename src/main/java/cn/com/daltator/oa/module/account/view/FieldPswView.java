/*
 * Password form field view that keeps all behaviour of its library base class and only supplies
 * this app's own layout resource through getLayoutId.
 */
package cn.com.daltator.oa.module.account.view;

import android.content.Context;
import android.util.AttributeSet;

import cn.com.daltator.lib_widget.module.form.BMFieldPasswordView;
import cn.com.daltator.oa.R;

public class FieldPswView extends BMFieldPasswordView {

    public FieldPswView(Context context) {
        super(context);
    }

    public FieldPswView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_field_pwd;
    }
}
