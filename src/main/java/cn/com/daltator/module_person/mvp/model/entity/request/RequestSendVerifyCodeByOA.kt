/*
 * Request body holding a single mobile number, set once in the constructor.
 */
package cn.com.daltator.module_person.mvp.model.entity.request

import cn.com.daltator.lib_blueplus.bean.RequestBase

class RequestSendVerifyCodeByOA : RequestBase {
    var mobileNo: String

    constructor(mobileNo: String) {
        this.mobileNo = mobileNo
    }

}
