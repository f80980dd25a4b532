/*
 * Response for a verify-code check, adding a numeric time to the ResultBase fields.
 */
package cn.com.daltator.module_person.mvp.model.entity.result

import cn.com.daltator.middleware.http.ResultBase

class ResultCheckVerifyCode : ResultBase() {
    var time: Long = 0
}
