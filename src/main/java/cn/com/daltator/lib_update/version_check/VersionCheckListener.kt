/*
 * Callbacks through which VersionCheckManage reports each stage and outcome of a version check;
 * every method has an empty default body, so an implementer overrides only the events it needs.
 */
package cn.com.daltator.lib_update.version_check

import cn.com.daltator.lib_blueplus.bean.Version

interface VersionCheckListener {
    /**
     * 开始请求事件
     */
    fun doOnSubscribe(){}

    /**
     * 请求结束事件
     */
    fun doFinally(){}

    /**
     *  请求成功回调
     */
    fun deliverResults(version: Array<Version>?){}

    /**
     *  已经在更新中的回调
     */
    fun beUpdating(){}

    /**
     * 幂等条件, 距上次提示未超过最短间隔
     */
    fun idempotence(diffTime : Long, minTime : Long){}

    /**
     * 无版本更新的回调
     */
    fun notUpdate(){}

    /**
     * 选择拒绝更新 如果是mustUpdate , 仅仅退出app , 不更新,
     */
    fun refusedUpdate(mustUpdate : Boolean){}

    /**
     * 选择了更新
     */
    fun selectUpdate(mustUpdate : Boolean){}

    /**
     * 异常的回调
     */
    fun error(){}


}
