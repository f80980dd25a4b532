/*
 * Stores the client's session state (client id, app id, login token and user info) in SPUtils
 * storage and reports whether a user is logged in. User info is kept as a Gson JSON string and
 * rebuilt on every read, so each read returns a new object. isLogin needs both a non-empty token
 * and stored user info. clearData empties both values, so isLogin then returns false.
 */
package cn.com.daltator.lib_blueplus

import android.content.SharedPreferences
import android.preference.PreferenceManager
import android.text.TextUtils

import cn.com.daltator.lib_blueplus.bean.ResultGetUserInfo
import cn.com.daltator.middleware.core.App
import cn.com.daltator.middleware.utils.SPUtils

import com.google.gson.Gson

import java.util.UUID

object ClientStateManager {

    private val CLIENT_ID = "client_id"
    private val APP_ID = "APP_ID"
    private val LOGIN_TOKEN_KEY = "LOGIN_TOKEN_KEY"
    private val USER_INFO_KEY = "USER_INFO_KEY"

    @JvmStatic
    private fun getSharedPreferences(): SharedPreferences {
        return PreferenceManager.getDefaultSharedPreferences(App.getInstance())
    }

    @JvmStatic
    var clientId: String?
        get() = SPUtils.getString(CLIENT_ID)
        set(clientId) = SPUtils.putString(CLIENT_ID, clientId)

    @JvmStatic
    var appId: String?
        get() {
            // The app id is created lazily: the first read that finds a null or empty value stores
            // a random UUID. Later reads return that same value until the storage is cleared.
            var appId = SPUtils.getString(APP_ID)
            if (TextUtils.isEmpty(appId)) {
                appId = UUID.randomUUID().toString()
                SPUtils.putString(APP_ID, appId)
            }
            return appId
        }
        private set(appId) {}

    @JvmStatic
    var loginToken: String?
        get() = SPUtils.getString(LOGIN_TOKEN_KEY)
        set(token) = SPUtils.putString(LOGIN_TOKEN_KEY, token)

    @JvmStatic
    var userInfo: ResultGetUserInfo.UserInfo?
        get() {
            val userInfoJson = SPUtils.getString(USER_INFO_KEY)
            return if (!TextUtils.isEmpty(userInfoJson))
                Gson().fromJson<ResultGetUserInfo.UserInfo>(userInfoJson, ResultGetUserInfo.UserInfo::class.java)
            else
                null
        }
        set(userInfo) = if (userInfo != null) {
            SPUtils.putString(USER_INFO_KEY, Gson().toJson(userInfo))
        } else {
            // Clearing writes an empty string rather than removing the key; the getter treats an
            // empty string as absent and returns null.
            SPUtils.putString(USER_INFO_KEY, "")
        }

    /**
     * 清除缓存token和userinfo
     */
    @JvmStatic
    fun clearData() {
        loginToken = ""
        userInfo = null
    }

    /**
     * @return true 已登陆；false 未登录
     */
    @JvmStatic
    fun isLogin(): Boolean {
        return !TextUtils.isEmpty(loginToken) && userInfo != null
    }
}
