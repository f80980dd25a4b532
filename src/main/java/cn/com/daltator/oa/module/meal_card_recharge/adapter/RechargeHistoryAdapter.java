/*
 * Binds the flattened history rows to two layouts. Header rows use item_history_head and show only
 * the month text. Record rows use item_history and show the fields of one History.
 */
package cn.com.daltator.oa.module.meal_card_recharge.adapter;

import bluemoon.com.cn.libsdk.DateUtil;

import cn.com.daltator.lib_widget.module.form.BMPrefixTextView;
import cn.com.daltator.oa.R;
import cn.com.daltator.oa.api.model.meal_card_recharge.History;
import cn.com.daltator.oa.utils.StringUtil;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class RechargeHistoryAdapter extends BaseSectionQuickAdapter<RechargeHistoryItem, BaseViewHolder> {

    public RechargeHistoryAdapter() {
        super(R.layout.item_history, R.layout.item_history_head, new ArrayList<RechargeHistoryItem>());
    }

    @Override
    protected void convertHead(BaseViewHolder helper, RechargeHistoryItem item) {
        helper.setText(R.id.head_text, item.header);
    }

    /**
     * Called only for record rows, so item.t holds a History here; header rows go to convertHead
     * instead.
     */
    @Override
    protected void convert(BaseViewHolder helper, RechargeHistoryItem item) {
        ((BMPrefixTextView) helper.getView(R.id.meal_card_id)).setContentText(item.t.cardNo);
        helper.setText(R.id.pay_way, item.t.platform);

        helper.setText(R.id.time, DateUtil.getOrderTime(item.t.payTime));
        // The success flag sets both the status text and the selected state, matching the detail
        // screen.
        helper.setText(R.id.state, item.t.rechargeFlag ? R.string.recharge_success : R.string.recharge_failure);
        helper.getView(R.id.state).setSelected(item.t.rechargeFlag);
        helper.setText(R.id.recharge_amount, StringUtil.getPriceInteger(item.t.payAmount) + "元");
        helper.setText(R.id.order_id, item.t.outerCode);
    }
}
