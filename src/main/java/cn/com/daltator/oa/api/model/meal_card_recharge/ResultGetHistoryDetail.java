/*
 * Result holding one recharge detail: card number, outer code, long amount and pay time, platform,
 * recharge flag with message, and serial number.
 */
package cn.com.daltator.oa.api.model.meal_card_recharge;

import bluemoon.com.cn.libasynchttp.ResultBase;

public class ResultGetHistoryDetail extends ResultBase
{
	public RechargeDetail rechargeDetail;
	
	public static class RechargeDetail
	{
		public String cardNo;
		public String outerCode;
		public long   payAmount;
		public long   payTime;
		public String platform;
		public boolean rechargeFlag;
		public String  rechargeMsg;
		public String  serialNo;
	}
}
