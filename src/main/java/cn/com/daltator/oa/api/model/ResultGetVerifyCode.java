/*
 * Result carrying one long time value beside the ResultBase fields.
 */
package cn.com.daltator.oa.api.model;

import bluemoon.com.cn.libasynchttp.ResultBase;

public class ResultGetVerifyCode extends ResultBase
{
	public long time;
}
