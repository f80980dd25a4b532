package cn.com.daltator.lib_update.version_check

import cn.com.daltator.middleware.utils.SPUtils

object IdempotenceManager {
    private const val IM_TIME = "IDEMPOTENCE__TIME"

    /**
     * 仅用来做幂等,辨别是否为启动app第二次调用版本检查
     */
    fun setImTime(time: Long?) {
        // Holds the wall-clock milliseconds at which an optional update dialog
        // was last shown.
        SPUtils.putLong(IM_TIME, time)
    }

    /**
     * 幂等辨别时间
     */
    fun getImTime(): Long? {
        return SPUtils.getLong(IM_TIME)
    }

}
