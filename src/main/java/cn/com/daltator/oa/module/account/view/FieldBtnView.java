/*
 * Form button field view that keeps all behaviour of its library base class and only supplies this
 * app's own layout resource through getLayoutId.
 */
package cn.com.daltator.oa.module.account.view;

import android.content.Context;
import android.util.AttributeSet;

import cn.com.daltator.lib_widget.module.form.BMFieldBtn2View;
import cn.com.daltator.oa.R;

public class FieldBtnView extends BMFieldBtn2View {

    public FieldBtnView(Context context) {
        super(context);
    }

    public FieldBtnView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_field_btn;
    }
}
