/*
 * Asks the server for its version list, picks an android entry newer than the installed build, and
 * turns the result into a dialog or a VersionCheckListener callback. versionCheck builds the
 * RxJava request through VersionService, and onNext chooses between an already-running download, a
 * throttled optional prompt and showUpdateDialog, which starts UpdateAppService with the chosen
 * download details. The throttle uses the timestamp kept by IdempotenceManager, which is read and
 * written only for optional updates when idempotence is requested.
 */
package cn.com.daltator.lib_update.version_check

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.text.TextUtils

import cn.com.daltator.lib_blueplus.bean.RequestGetVersionInfo
import cn.com.daltator.lib_blueplus.bean.ResultVersionInfo
import cn.com.daltator.lib_blueplus.bean.Version
import cn.com.daltator.lib_blueplus.utils.BPUtil
import cn.com.daltator.lib_update.UpdateAppService
import cn.com.daltator.lib_widget.module.dialog.CommonAlertDialog
import cn.com.daltator.middleware.utils.PackageUtil
import cn.com.daltator.middleware.utils.isInt

import com.jess.arms.mvp.IView
import com.jess.arms.utils.ArmsUtils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import me.jessyan.rxerrorhandler.handler.RetryWithDelay

import timber.log.Timber

/**
 * 版本检查 , activity 调用.
 */
object VersionCheckManage {
   /**
    * Compared with the milliseconds elapsed since the stored prompt time, and passed unchanged to
    * listener.idempotence.
    */
   val MIN_TIME = 300000L // 最短更新时间间隔

    /**
     * 检查更新,
     *
     * @param idempotence 是否限制最短提示间隔
     * @param from        来源
     */
    fun versionCheck(
        activity : Activity,
        view: IView,
        idempotence: Boolean,
        from: String,
        baseUrl: String,
        listener: VersionCheckListener
    ) {
        // The second subscribeOn runs subscription, and so doOnSubscribe, on the main thread,
        // while the first keeps the request on the io scheduler; observeOn delivers results,
        // errors and doFinally on the main thread. RetryWithDelay(3, 2) resubscribes after
        // failures, so onError fires only once those retries are spent.
        ArmsUtils.obtainAppComponentFromContext(activity)
            .repositoryManager()
            .obtainRetrofitService(VersionService::class.java)
            .getLastVersion(RequestGetVersionInfo())
            .subscribeOn(Schedulers.io())
            .retryWhen(RetryWithDelay(3, 2))
            .doOnSubscribe { listener.doOnSubscribe() }
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { listener.doFinally() }
            .compose(BPUtil.commonNetAndLifeHandler(activity,view))
            .subscribe(object : ErrorHandleSubscriber<ResultVersionInfo>(ArmsUtils.obtainAppComponentFromContext(activity).rxErrorHandler()) {
                // super.onError hands the throwable to the app's rxErrorHandler before the
                // listener is told.
                override fun onError(t: Throwable) {
                    super.onError(t)
                    listener.error()
                }

                // deliverResults gets the raw array, possibly null, before filtering, so it fires
                // even when no update follows.
                override fun onNext(vi: ResultVersionInfo) {
                    listener.deliverResults(vi.data)
                    val versionCode = PackageUtil.getVersionCode(activity)
                    var version : Version? = null
                    val data = vi.data
                    if (data != null) {
                        for (item in data) {
                            // The first match wins, not the highest: with versionCode 12 and
                            // buildVersion values "11", "abc", "14", "13", the loop skips the
                            // first two and stops at "14". A null buildVersion makes the let chain
                            // null, which fails the == true test.
                            if (item.platform.equals("android") && item.buildVersion?.let { it.isInt() && it.toInt() > versionCode } == true) {
                                // android 平台, 并且 版本大于本地 移除循环
                                version = item
                                break
                            }
                        }
                    }
                    // 版本检查回调
                    if (version != null) {
                        // 表示服务已在运行,避免重复弹出dialog
                        if (UpdateAppService.isRunning) {
                            // 可以更新 , 但是
                            listener.beUpdating()
                            // No dialog appears here and the stored prompt time is neither read
                            // nor written.
                            ArmsUtils.snackbarText("正在下载")
                        } else {
                            // 启动过程调用 ,只能在一次启动后调用一次,
                            if (idempotence && version.mustUpdate != 1) {
                                // Only optional updates are throttled; a mandatory one (mustUpdate
                                // == 1) takes the else branch and always shows the dialog.
                                val now = System.currentTimeMillis()
                                val last = IdempotenceManager.getImTime()!!
                                val elapsed = now - last
                                // MIN_TIME is in milliseconds, so this is 5 minutes. Example: last
                                // = 100000 and now = 250000 gives elapsed = 150000, which is below
                                // 300000, so no dialog is shown.
                                if (elapsed >= MIN_TIME) {
                                    // 超过最小时间
                                    IdempotenceManager.setImTime(now)
                                    // The new time is saved before the dialog appears, so a later
                                    // idempotent check within MIN_TIME is suppressed whatever the
                                    // user chooses.
                                    showUpdateDialog(version.mustUpdate == 1,
                                        baseUrl,
                                        version.download,
                                        from,
                                        version.version,
                                        version.description,
                                        activity, listener)
                                } else {
                                    // The listener can derive the remaining wait: elapsed 60000
                                    // leaves 240000 ms before the next prompt.
                                    listener.idempotence(elapsed, MIN_TIME)
                                }
                            } else {
                                // Reached when idempotence is false or the update is mandatory;
                                // the stored time is not touched, so these prompts don't restart
                                // the interval.
                                showUpdateDialog(version.mustUpdate == 1,
                                    baseUrl,
                                    version.download,
                                    from,
                                    version.version,
                                    version.description,
                                    activity, listener)
                            }
                        }
                    } else {
                        // Also reached when data is null or empty.
                        listener.notUpdate()
                    }
                }
            })
    }

    /**
     * 显示版本更新提示dialog
     *
     * @param mustUpdate  是否必须更新
     * @param baseUrl     版本更新url
     * @param url         下载地址
     * @param versionName 更新版本名称
     * @param content     更新信息
     * @param activity    activity
     */
    private fun showUpdateDialog(
        mustUpdate: Boolean,
        baseUrl: String,
        url: String?,
        from: String,
        versionName: String?,
        content: String?,
        activity: Activity,
        listener: VersionCheckListener
    ) {
        //这里搞个upgrade的dialog
        val builder = CommonAlertDialog.Builder(activity)
        builder.setTitle("升级提示").setMessage(content)
        // With a null or empty url nothing is started and selectUpdate is not called.
        builder.setPositiveButton("立即更新") { dialog, which ->
            if (!TextUtils.isEmpty(url)) {
                val intent = Intent(activity, UpdateAppService::class.java)
                intent.putExtra("baseUrl", baseUrl)
                intent.putExtra("download_url", url)
                intent.putExtra("version_name", versionName)
                intent.putExtra("mustUpdate", mustUpdate)
                intent.putExtra("from", from)
                activity.startService(intent)
                listener.selectUpdate(mustUpdate)
            }
        }
        // A mandatory update gets no negative button, so refusedUpdate is only ever called with
        // false.
        if (!mustUpdate) {
            builder.setNegativeButton("暂不更新") { dialog, which -> listener.refusedUpdate(mustUpdate) }
        }
        builder.setCancelable(false)
        builder.show()
    }

    /**
     * 判断服务是否正在运行
     *
     * @return service true表示服务正在运行, 反之
     */
    private fun isServiceRunning(className: String, activity: Activity): Boolean {
        // Logs each running service's class name and returns true on the first exact match with
        // className; a null or empty list gives false.
        val manager = activity.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        var isRunning = false
        val serviceList = manager.getRunningServices(Int.MAX_VALUE)
        if (serviceList == null || serviceList.size == 0) {
            return false
        }
        for (i in serviceList.indices) {
            Timber.tag("isServiceRunning").d(serviceList[i].service.className)
            if (serviceList[i].service.className.toString() == className) {
                isRunning = true
                break
            }
        }
        return isRunning
    }

}
