/*
 * Body for AccountService.resetPassword; it names the user by account, mobile number and
 * verification code.
 */
package cn.com.daltator.module_person.mvp.model.entity.request

import cn.com.daltator.lib_blueplus.bean.RequestBase

class RequestResetPassword : RequestBase {

    var account: String
    var mobileNo: String
    var verifyCode: String
    /**
     * Stays null when the constructor's last argument is left out.
     */
    var newPassword: String? = null


    constructor(account: String, mobileNo: String, verifyCode: String, newPassword: String? = null) {
        this.account = account
        this.mobileNo = mobileNo
        this.verifyCode = verifyCode
        this.newPassword = newPassword
    }

}
