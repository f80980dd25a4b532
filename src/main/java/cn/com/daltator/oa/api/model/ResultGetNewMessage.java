/*
 * Result carrying a message text and its push time as a long.
 */
package cn.com.daltator.oa.api.model;

import bluemoon.com.cn.libasynchttp.ResultBase;

public class ResultGetNewMessage extends ResultBase
{
	public String	msgContent;
	public long		pushTime;
}
