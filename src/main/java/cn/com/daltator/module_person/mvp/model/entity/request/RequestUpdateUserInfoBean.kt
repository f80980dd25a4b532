/*
 * Bundles the mobile number, etx, office address and a verification code as non-null strings.
 */
package cn.com.daltator.module_person.mvp.model.entity.request

import cn.com.daltator.lib_blueplus.bean.RequestBase

class RequestUpdateUserInfoBean(var empMobile: String, var etx: String, var officeAddress: String, var verifyCode: String) : RequestBase()
