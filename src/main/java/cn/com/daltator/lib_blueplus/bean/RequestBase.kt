/*
 * Base for request objects that carry the login token. Reading token always returns the token
 * stored at that moment, while its backing field keeps the value captured at construction.
 */
package cn.com.daltator.lib_blueplus.bean

import cn.com.daltator.lib_blueplus.ClientStateManager

import java.io.Serializable

open class RequestBase : Serializable {

    var token: String? = ClientStateManager.loginToken
        get() = ClientStateManager.loginToken
        private set (token) {
            field = token // 设置新值
        }

    companion object {
        @JvmStatic
        fun newInstance(): RequestBase {

            return RequestBase()
        }
    }
}
