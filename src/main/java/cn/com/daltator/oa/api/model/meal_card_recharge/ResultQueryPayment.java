/*
 * Result of a payment query: a return code string and a long amount.
 */
package cn.com.daltator.oa.api.model.meal_card_recharge;

import bluemoon.com.cn.libasynchttp.ResultBase;

public class ResultQueryPayment extends ResultBase{
	
	public String returnCode;
	public long payMoney;
}
