/*
 * Result with no fields of its own; only what ResultBase holds applies.
 */
package cn.com.daltator.oa.api.model;

import bluemoon.com.cn.libasynchttp.ResultBase;

public class ResultResetPassword extends ResultBase
{
}
