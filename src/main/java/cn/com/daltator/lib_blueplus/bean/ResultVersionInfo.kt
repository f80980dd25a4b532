/*
 * Response that adds a nullable array of Version entries to ResultBase.
 */
package cn.com.daltator.lib_blueplus.bean

import cn.com.daltator.middleware.http.ResultBase

class ResultVersionInfo : ResultBase() {
    var data: Array<Version>? = null
}
