/*
 * Result holding a total count plus per-menu entries, each pairing a menu code and name with its
 * own count.
 */
package cn.com.daltator.oa.api.model;

import bluemoon.com.cn.libasynchttp.ResultBase;

import java.io.Serializable;
import java.util.List;

public class ResultGetModelNum extends ResultBase
{
	public int						totalNum;
	public List<ModelBean>	modelBeans;
	
	public static class ModelBean implements Serializable
	{
		public String	menuCode;
		public String	menuName;
		public int		num;
	}
}
