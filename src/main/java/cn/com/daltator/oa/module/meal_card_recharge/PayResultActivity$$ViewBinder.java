/*
 * Looks up the result icon, result text and hint text of the payment result screen by id and
 * assigns them to the activity; unbind nulls the three fields. Each lookup fails with a message
 * naming the field when its id is not found in source.
 */
package cn.com.daltator.oa.module.meal_card_recharge;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.daltator.oa.R;

public class PayResultActivity$$ViewBinder<T extends PayResultActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.result_icon, "field 'resultIcon'");
        target.resultIcon = finder.castView(view, R.id.result_icon, "field 'resultIcon'");
        view = finder.findRequiredView(source, R.id.txt_result, "field 'txtResult'");
        target.txtResult = finder.castView(view, R.id.txt_result, "field 'txtResult'");
        view = finder.findRequiredView(source, R.id.txt_hint, "field 'txtHint'");
        target.txtHint = finder.castView(view, R.id.txt_hint, "field 'txtHint'");
    }

    @Override
    public void unbind(T target) {
        target.resultIcon = null;
        target.txtResult = null;
        target.txtHint = null;
    }
}
