/*
 * Keeps latitude, longitude and altitude as strings in SPUtils storage, so any caller can read or
 * replace them without holding state of its own. Each property reads and writes its own key on
 * every access, with no caching.
 */
package cn.com.daltator.lib_baidulbs.app.utils

import android.content.SharedPreferences
import android.preference.PreferenceManager

import cn.com.daltator.middleware.core.App
import cn.com.daltator.middleware.utils.SPUtils

object LocationManager {
    private val LATITUDE = "LATITUDE"
    private val LONGITUDE = "LONGITUDE"
    private var ALTITUDE = "ALTITUDE"

    @JvmStatic
    private fun getSharedPreferences(): SharedPreferences {
        return PreferenceManager.getDefaultSharedPreferences(App.getInstance())
    }

    /**
     * When no latitude is stored, reads return the string "999"; longitude uses the same fallback.
     */
    @JvmStatic
    var latitude: String?
        get() = SPUtils.getString(LATITUDE, "999")
        set(latitude) = SPUtils.putString(LATITUDE, latitude)

    @JvmStatic
    var longitude: String?
        get() = SPUtils.getString(LONGITUDE, "999")
        set(longitude) = SPUtils.putString(LONGITUDE, longitude)

    @JvmStatic
    var altitude: String?
        get() = SPUtils.getString(ALTITUDE, "0")
        set(altitude) = SPUtils.putString(ALTITUDE, altitude)
}
