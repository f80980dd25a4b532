/*
 * Result type carrying one int time value beside the ResultBase fields.
 */
package cn.com.daltator.oa.api.model;

import bluemoon.com.cn.libasynchttp.ResultBase;

public class ResultCheckVerifyCode extends ResultBase
{
	public int time;
}
