/*
 * Wraps the app's default SharedPreferences with typed put and get helpers, keyed by string. Every
 * call first passes its arguments to checknull, so a null value or default throws
 * NullPointerException before any read or write. Writes go through apply(), which commits to disk
 * asynchronously. There is no cached instance: the preferences are looked up from
 * App.getInstance() on each access.
 */
package cn.com.daltator.middleware.utils

import android.content.SharedPreferences
import android.preference.PreferenceManager
import cn.com.daltator.middleware.core.App

object SPUtils {
    @JvmStatic
    private val pref: SharedPreferences
        get() = PreferenceManager.getDefaultSharedPreferences(App.getInstance())

    @JvmStatic
    private fun checknull(vararg `object`: Any?) {
        // Throws on the first null argument. That is why the nullable data and defValue parameters
        // below can safely be unwrapped with !! afterwards.
        for (e in `object`) if (e == null) throw NullPointerException()
    }

    @JvmStatic
    fun putString(key: String, data: String?) {
        checknull(pref, key, data)
        // apply() updates the in-memory map at once and writes to disk in the background, so a get
        // right after a put already sees the new value.
        pref.edit().putString(key, data).apply()
    }

    @JvmStatic
    fun putStringSet(key: String, data: Set<String>) {
        checknull(pref, key, data)
        pref.edit().putStringSet(key, data).apply()
    }

    @JvmStatic
    fun putLong(key: String, data: Long?) {
        checknull(pref, key, data)
        pref.edit().putLong(key, data!!).apply()
    }

    @JvmStatic
    fun putInteger(key: String, data: Int?) {
        checknull(pref, key, data)
        pref.edit().putInt(key, data!!).apply()
    }

    @JvmStatic
    fun putFloat(key: String, data: Float?) {
        checknull(pref, key, data)
        pref.edit().putFloat(key, data!!).apply()
    }

    @JvmStatic
    fun putBoolean(key: String, data: Boolean?) {
        checknull(pref, key, data)
        pref.edit().putBoolean(key, data!!).apply()
    }

    @JvmStatic
    fun getString(key: String, defValue: String = ""): String? {
        checknull(pref, key, defValue)
        return pref.getString(key, defValue)
    }

    @JvmStatic
    fun getStringSet(key: String): Set<String>? {
        checknull(pref, key)
        // With no default supplied, a fresh empty HashSet is returned for a missing key instead of
        // null.
        return getStringSet(key, HashSet())
    }

    @JvmStatic
    fun getStringSet(key: String, defValue: Set<String>): Set<String>? {
        checknull(pref, key, defValue)
        return pref.getStringSet(key, defValue)
    }

    @JvmStatic
    fun getBoolean(key: String, defValue: Boolean? = false): Boolean {
        checknull(pref, key, defValue)
        return pref.getBoolean(key, defValue!!)
    }

    @JvmStatic
    fun getFloat(key: String,defValue: Float? = 0.0f): Float {
        checknull(pref, key, defValue)
        return pref.getFloat(key, defValue!!)
    }

    @JvmStatic
    fun getInteger(key: String,defValue: Int? = 0): Int {
        checknull(pref, key, defValue)
        return pref.getInt(key, defValue!!)
    }

    @JvmStatic
    fun getLong(key: String,defValue: Long? = 0L): Long {
        checknull(pref, key, defValue)
        return pref.getLong(key, defValue!!)
    }

    @JvmStatic
    fun getLong(key: String): Long {
        // Gives Java callers a one-argument form. A missing key yields 0.
        return getLong(key,0L)
    }
}
