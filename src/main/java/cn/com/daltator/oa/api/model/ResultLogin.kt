/*
 * Extends ResultBase with a nullable token that stays null unless the response sets it.
 */
package cn.com.daltator.oa.api.model

import cn.com.daltator.middleware.http.ResultBase

class ResultLogin : ResultBase() {
    var token: String? = null
}
