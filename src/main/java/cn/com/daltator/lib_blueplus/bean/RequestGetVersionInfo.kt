/*
 * Request carrying only appType; it does not extend RequestBase, so it holds no token.
 */
package cn.com.daltator.lib_blueplus.bean

class RequestGetVersionInfo {
    var appType: String = "office_auto_app"
}
