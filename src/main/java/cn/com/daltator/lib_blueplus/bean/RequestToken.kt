/*
 * Request with no fields of its own, carrying only the token from RequestBase.
 */
package cn.com.daltator.lib_blueplus.bean

class RequestToken : RequestBase()
