/*
 * Looks up five views of the recharge screen by id and assigns them to the activity's fields: the
 * binding row, the amount picker, the payment way picker, the confirm button and the card number
 * display. unbind nulls all five. No click listeners are set here; the activity attaches the
 * binding row's listener itself once card data arrives. A missing id makes the matching lookup
 * fail with a message naming the field.
 */
package cn.com.daltator.oa.module.meal_card_recharge;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import cn.com.daltator.lib_widget.module.form.BMPrefixTextView;
import cn.com.daltator.oa.R;
import cn.com.daltator.oa.module.meal_card_recharge.widget.PayAmountLayout;
import cn.com.daltator.oa.module.meal_card_recharge.widget.PayWayLayout;

public class RechargeActivity$$ViewBinder<T extends RechargeActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.binding_meal_card, "field 'bindingMealCard'");
        target.bindingMealCard = finder.castView(view, R.id.binding_meal_card, "field 'bindingMealCard'");
        view = finder.findRequiredView(source, R.id.pay_amount_layout, "field 'payAmountLayout'");
        target.payAmountLayout = finder.castView(view, R.id.pay_amount_layout, "field 'payAmountLayout'");
        view = finder.findRequiredView(source, R.id.pay_way_layout, "field 'payWayLayout'");
        target.payWayLayout = finder.castView(view, R.id.pay_way_layout, "field 'payWayLayout'");
        view = finder.findRequiredView(source, R.id.confirm_pay, "field 'confirmPay'");
        target.confirmPay = finder.castView(view, R.id.confirm_pay, "field 'confirmPay'");
        // The card number view is cast to BMPrefixTextView, so the view with this id in the
        // recharge layout must be of that type.
        view = finder.findRequiredView(source, R.id.meal_card_id, "field 'mealCardId'");
        target.mealCardId = finder.castView(view, R.id.meal_card_id, "field 'mealCardId'");
    }

    @Override
    public void unbind(T target) {
        target.bindingMealCard = null;
        target.payAmountLayout = null;
        target.payWayLayout = null;
        target.confirmPay = null;
        target.mealCardId = null;
    }
}
