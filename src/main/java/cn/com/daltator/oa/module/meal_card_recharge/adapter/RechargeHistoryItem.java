/*
 * Wraps one list row: either a month header carrying only its text, or a record carrying a History
 * in t with isHeader false.
 */
package cn.com.daltator.oa.module.meal_card_recharge.adapter;

import cn.com.daltator.oa.api.model.meal_card_recharge.History;

import com.chad.library.adapter.base.entity.SectionEntity;

public class RechargeHistoryItem extends SectionEntity<History> {
    public RechargeHistoryItem(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public RechargeHistoryItem(History history) {
        super(history);
    }
}
