/*
 * String.isInt returns true only when toInt() parses without throwing NumberFormatException.
 */
package cn.com.daltator.middleware.utils

/**
 * 数字工具类
 */

fun String.isInt(): Boolean {
    return try {
        this.toInt()
        true
    } catch (e: NumberFormatException) {
        false
    }
}
