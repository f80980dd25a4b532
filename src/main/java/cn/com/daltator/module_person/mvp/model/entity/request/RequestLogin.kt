/*
 * Body for AccountService.login, pairing the credentials with a device number taken from
 * ClientStateManager.
 */
package cn.com.daltator.module_person.mvp.model.entity.request

import cn.com.daltator.lib_blueplus.ClientStateManager
import cn.com.daltator.lib_blueplus.bean.RequestBase

class RequestLogin(var account: String, var password: String) : RequestBase() {
    var deviceNum: String? = null
        private set
        get() {
            return ClientStateManager.clientId
        }

    init {
        deviceNum = ClientStateManager.clientId
    }

    constructor(account: String, password: String, deviceNum: String?) : this(account, password) {
        this.deviceNum = deviceNum
    }
}
