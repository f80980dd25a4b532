/*
 * Result wrapping one Serializable user record holding account, blood, mobile number, real name
 * and sex, all as strings.
 */
package cn.com.daltator.oa.api.model;

import bluemoon.com.cn.libasynchttp.ResultBase;

import java.io.Serializable;

public class ResultGetUserInfo extends ResultBase
{
	public UserInfo user;
	public static class UserInfo implements Serializable
	{
		public String	account;
		public String	blood;
		public String	mobileNo;
		public String	realName;
		public String	sex;
	}
}
