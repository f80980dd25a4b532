/*
 * Carries the new and old passwords for a password change.
 */
package cn.com.daltator.module_person.mvp.model.entity.request

import cn.com.daltator.lib_blueplus.bean.RequestBase

class RequestModifyPasswordBean(var newPassword: String, var oldPassword: String) : RequestBase()
