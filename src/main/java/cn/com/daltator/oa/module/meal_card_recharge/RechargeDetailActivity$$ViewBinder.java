/*
 * Connects the seven view fields of a RechargeDetailActivity to views looked up by id in a source,
 * and clears them again. bind must run before the activity reads any of these fields. unbind sets
 * each one back to null so the activity no longer holds the views.
 */
package cn.com.daltator.oa.module.meal_card_recharge;

import android.view.View;

import butterknife.ButterKnife;

import cn.com.daltator.oa.R;

public class RechargeDetailActivity$$ViewBinder<T extends RechargeDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each findRequiredView call throws if the id is not found in the source, and the quoted
        // field name is what appears in that error. castView then casts the found view to the
        // field's declared type.
        View view;
        view = finder.findRequiredView(source, R.id.recharge_amount, "field 'rechargeAmount'");
        target.rechargeAmount = finder.castView(view, R.id.recharge_amount, "field 'rechargeAmount'");
        view = finder.findRequiredView(source, R.id.meal_card_id, "field 'mealCardId'");
        target.mealCardId = finder.castView(view, R.id.meal_card_id, "field 'mealCardId'");
        view = finder.findRequiredView(source, R.id.state, "field 'state'");
        target.state = finder.castView(view, R.id.state, "field 'state'");
        view = finder.findRequiredView(source, R.id.pay_way, "field 'payWay'");
        target.payWay = finder.castView(view, R.id.pay_way, "field 'payWay'");
        view = finder.findRequiredView(source, R.id.recharge_time, "field 'rechargeTime'");
        target.rechargeTime = finder.castView(view, R.id.recharge_time, "field 'rechargeTime'");
        view = finder.findRequiredView(source, R.id.running_tab, "field 'runningTab'");
        target.runningTab = finder.castView(view, R.id.running_tab, "field 'runningTab'");
        view = finder.findRequiredView(source, R.id.recharge_order_id, "field 'rechargeOrderId'");
        target.rechargeOrderId = finder.castView(view, R.id.recharge_order_id, "field 'rechargeOrderId'");
    }

    @Override
    public void unbind(T target) {
        target.rechargeAmount = null;
        target.mealCardId = null;
        target.state = null;
        target.payWay = null;
        target.rechargeTime = null;
        target.runningTab = null;
        target.rechargeOrderId = null;
    }
}
