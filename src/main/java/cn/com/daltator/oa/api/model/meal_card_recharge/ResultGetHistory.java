/*
 * Recharge history grouped by month: each group holds a month label, its list of History records
 * and a long total.
 */
package cn.com.daltator.oa.api.model.meal_card_recharge;

import bluemoon.com.cn.libasynchttp.ResultBase;

import java.util.List;

/**
 * 订单记录
 */

public class ResultGetHistory extends ResultBase {
    public List<ParentHistory> historyList;

    public static class ParentHistory {
        public String month;
        public List<History> rechargeList;
        public long total;
    }
}
