/*
 * Result listing grouped menu rights: a group count, then groups that each hold named menu items
 * with icon, code, id and url. The nested beans are Serializable so they can be passed between
 * components.
 */
package cn.com.daltator.oa.api.model;

import bluemoon.com.cn.libasynchttp.ResultBase;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class ResultGetRights extends ResultBase
{
	public int						groupCount;
	public List<RightsBean>	rights;
	
	public static class RightsBean implements Serializable
	{
		public String					groupName;
		public List<GroupRightBean>	groupRight;
		
		public static class GroupRightBean implements Serializable
		{
			public String	groupNum;
			public String	iconImg;
			public String	menuCode;
			public String	menuId;
			public String	menuName;
			public String	url;

			/**
			 * num is left out when the bean is written to JSON, though parsing can still set it;
			 * it defaults to 0.
			 */
			@JSONField(serialize = false)
			public int		num	= 0;		//单个item是否有红点
		}
	}
}
