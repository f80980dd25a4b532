/*
 * One recharge order record: card, order and outer codes, amount, pay time, platform, and a
 * recharge flag with its message.
 */
package cn.com.daltator.oa.api.model.meal_card_recharge;

/**
 * 订单记录
 */

public class History {
    public String cardNo;
    public String orderId;
    public String outerCode;
    public long payAmount;
    public long payTime;
    public String platform;
    public boolean rechargeFlag;
    public String rechargeMsg;
}
