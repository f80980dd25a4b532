/*
 * Body for AccountService.getVerifyCode, naming the account and the mobile number the code is sent
 * for.
 */
package cn.com.daltator.module_person.mvp.model.entity.request

import cn.com.daltator.lib_blueplus.bean.RequestBase

class RequestGetVerifyCode : RequestBase {
    var account: String
    var mobileNo :String


    constructor(account: String, mobileNo: String) {
        this.account = account
        this.mobileNo = mobileNo
    }

}
