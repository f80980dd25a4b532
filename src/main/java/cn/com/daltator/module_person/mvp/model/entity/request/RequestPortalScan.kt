/*
 * Sends the scanned message text with a fixed android platform tag.
 */
package cn.com.daltator.module_person.mvp.model.entity.request

import cn.com.daltator.lib_blueplus.bean.RequestBase

/**
 * @describe  OA扫码登录时的请求
 */
class RequestPortalScan(var message: String) : RequestBase() {
    var platform = "android"
}
