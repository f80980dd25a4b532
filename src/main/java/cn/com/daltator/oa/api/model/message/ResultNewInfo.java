/*
 * Result carrying a message text and its push time as a long.
 */
package cn.com.daltator.oa.api.model.message;

import bluemoon.com.cn.libasynchttp.ResultBase;

public class ResultNewInfo extends ResultBase
{
	public String	msgContent;
	public long		pushTime;
}
