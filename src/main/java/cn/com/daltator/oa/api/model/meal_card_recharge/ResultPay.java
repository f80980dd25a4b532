/*
 * Payment result with two string fields, each described beside it.
 */
package cn.com.daltator.oa.api.model.meal_card_recharge;

import bluemoon.com.cn.libasynchttp.ResultBase;

public class ResultPay extends ResultBase
{
	public String payInfo; // 返回给app的支付信息
	public String outerCode; // 商户订单号
}
