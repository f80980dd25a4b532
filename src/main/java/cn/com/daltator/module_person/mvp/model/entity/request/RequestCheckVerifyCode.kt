/*
 * Carries the account, mobile number and entered code as the body that
 * AccountService.checkVerifyCode posts for checking.
 */
package cn.com.daltator.module_person.mvp.model.entity.request

import cn.com.daltator.lib_blueplus.bean.RequestBase

class RequestCheckVerifyCode : RequestBase {
    var account: String
    var mobileNo: String
    var verifyCode: String

    constructor(account: String, mobileNo: String, verifyCode: String) {
        this.account = account
        this.mobileNo = mobileNo
        this.verifyCode = verifyCode
    }

}
