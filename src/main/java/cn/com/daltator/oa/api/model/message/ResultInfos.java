/*
 * Result carrying a list of Info entries plus a long timestamp. The meaning of each Info field is
 * noted beside it.
 */
package cn.com.daltator.oa.api.model.message;

import bluemoon.com.cn.libasynchttp.ResultBase;

import java.util.List;

public class ResultInfos extends ResultBase
{
	public List<Info>	infoList;
	public long			timestamp;
	public static class Info
	{
		public String  infoId;		//消息id
		public String  infoTitle;	//消息标题
		public boolean isRead;		//是否已读
		public boolean mustRead;	//是否需要确认阅读
		public long   releaseTime;	//消息发送时间
	}
}
