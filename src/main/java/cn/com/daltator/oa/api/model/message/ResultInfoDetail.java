/*
 * Result with one info item's content, id, title and long release time.
 */
package cn.com.daltator.oa.api.model.message;

import bluemoon.com.cn.libasynchttp.ResultBase;

public class ResultInfoDetail extends ResultBase
{
	public String	infoContent;
	public String	infoId;
	public String	infoTitle;
	public long		releaseTime;
}
