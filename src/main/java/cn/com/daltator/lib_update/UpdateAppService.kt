/*
 * Downloads an update APK in the background and hands it to the system installer. onHandleIntent
 * reads the URL and version from the intent extras, builds the target file under FileManager's
 * download directory, and resumes from the byte count SPDownloadUtil stored for that URL. A
 * Retrofit call through VersionService streams the body into the file while one notification shows
 * progress, and forced updates also post DownloadProgress events on EventBus. When the stream
 * ends, installApk builds a view intent for the file and installApkForIntent starts it, exiting
 * the app when a forced update came from the splash screen.
 */
package cn.com.daltator.lib_update

import android.app.IntentService
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.support.v4.app.NotificationCompat
import android.support.v4.content.FileProvider
import android.widget.RemoteViews

import cn.com.daltator.lib_update.version_check.SPDownloadUtil
import cn.com.daltator.lib_update.version_check.VersionService
import cn.com.daltator.middleware.core.FileManager

import com.jess.arms.integration.AppManager
import com.jess.arms.utils.ArmsUtils

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import java.io.File
import java.io.InputStream
import java.io.RandomAccessFile
import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.ResponseBody

import org.greenrobot.eventbus.EventBus

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

import timber.log.Timber

class UpdateAppService : IntentService("UpdateAppService") {
    companion object {
        const val TAG = "UpdateAppService"
        //超时时间
        const val DEFAULT_TIMEOUT = 10
        /**
         * Set true when the download subscription starts and false on error or completion; it
         * lives in the companion, so it is shared by every instance.
         */
        var isRunning = false
    }
    /**
     * Built from the version name in onHandleIntent and read again inside onNext to open the same
     * file.
     */
    private lateinit var mDownloadFileName: String

    private lateinit var mNotifyManager: NotificationManager

    private lateinit var mNotification: Notification

    override fun onHandleIntent(intent: Intent?) {
        // Every extra is required: a missing key fails the !! check and a value of another type
        // fails the cast, and both throw before any download starts.
        val mustUpdate = intent!!.extras!!.get("mustUpdate") as Boolean
        val baseURl = intent.extras!!.get("baseUrl") as String
        val downUrl = intent.extras!!.get("download_url") as String
        val versionName = intent.extras!!.get("version_name") as String
        val from = intent.extras!!.get("from") as String
        // For version name "2.1.0" this gives "blue-plus2.1.0.apk".
        mDownloadFileName = "blue-plus" + versionName + ".apk"
        val file = File(FileManager.singleton.pathDown + "/" + mDownloadFileName)
        // Canonical paths resolve ".." and symlinks, so a version name that would move the file
        // out of the download directory ends the service here, with nothing downloaded.
        if (!isInsideDir(File(FileManager.singleton.pathDown + "/"), file)) {
            Timber.tag(TAG).e("invalid version name: %s", versionName)
            return
        }
        var downloadPercent = 0   //下载进度
        var range: Long = 0   //记录下载的大小
        var last = downloadPercent
        if (file.exists()) {
            // Bytes already written, as saved per download URL by earlier runs, or 0 if none. A
            // fresh download first sizes the file to its full length, so file.length() is the
            // total size: 500 of 2000 bytes starts the bar at 25%.
            range = SPDownloadUtil.getInstance().get(downUrl, 0L)
            downloadPercent = (range * 100 / file.length()).toInt()
            // A saved count equal to the file size means an earlier run finished, so the file is
            // installed without any network request.
            if (range == file.length()) {
                //如果下载文件已经存在
                installApk(file, from, mustUpdate)
                return
            }
        }
        //创建一个notification
        //setContent中设置布局，是个view。  setContentView中也是设置布局，参数直接是id
        val contentView = RemoteViews(packageName, R.layout.blue_plus_notify_download)
        contentView.setProgressBar(R.id.pb_progress, 100, downloadPercent, false)
        contentView.setTextViewText(R.id.tv_progress, "已下载" + downloadPercent + "%")
        mNotification = NotificationCompat.Builder(this, "update_channel_id")
                .setContent(contentView)
                .setVibrate(LongArray(0))
                .setSound(null)
                .setDefaults(8)
                .setTicker("正在下载")
                .setSmallIcon(R.mipmap.app_icon)
                .build()
        mNotifyManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // From Android 8.0 a notification only shows on a registered channel, so the channel is
        // created with low importance before notify.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mNotifyManager.createNotificationChannel(NotificationChannel("update_channel_id", getString(R.string.lib_update_channel_name), NotificationManager.IMPORTANCE_LOW))
        }
        // Id 10 is reused for every progress update and for every cancel, so only one download
        // notification is ever shown.
        mNotifyManager.notify(10, mNotification)
        // The range end is the current file length when a file exists, else it is left open: no
        // file gives "bytes=0-", and a 2000-byte file with 500 saved gives "bytes=500-2000".
        var start = "-"
        if(file.exists()){
            start = "-${file.length()}"
        }
        //创建OkHttpClient
        val client = OkHttpClient.Builder()
                .connectTimeout(DEFAULT_TIMEOUT.toLong(), TimeUnit.SECONDS)
                .build()
        val retrofit = Retrofit.Builder()
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(baseURl)
                .build()
        // RxJava2CallAdapterFactory.create() runs the call on the subscribing thread and no
        // scheduler is set, so the whole download runs synchronously on the IntentService worker
        // thread inside onHandleIntent.
        retrofit.create(VersionService::class.java)
                .updateApp("bytes=$range$start", downUrl)
                .subscribe(object : Observer<ResponseBody> {
                    override fun onNext(t: ResponseBody) {
                        var allLength: Long = 0
                        var rafs: RandomAccessFile? = null
                        var iss: InputStream? = null
                        try {
                            val buffer = ByteArray(1024 * 2)
                            var len = 0
                            var percent = 0
                            // On a resumed request this is the length of the remaining part, not
                            // of the whole file.
                            allLength = t.contentLength()
                            iss = t.byteStream()
                            val path = FileManager.singleton.pathDown + "/"
                            val apkFile = File(path, mDownloadFileName)
                            val direct = File(path)
                            if (!direct.exists()) {
                                direct.mkdirs()
                            }
                            rafs = RandomAccessFile(apkFile, "rwd")
                            // Only a fresh download presizes the file; on resume contentLength
                            // covers only the remainder, so setting it would truncate the file.
                            if(range==0L){
                                rafs.setLength(allLength)
                            }
                            // Writes continue right after the bytes already saved.
                            rafs.seek(range)
                            while (iss.read(buffer).apply { len = this } != -1) {
                                rafs.write(buffer, 0, len)
                                range += len
                                // Saved after every 2 KB chunk, so an interrupted download can
                                // resume close to where it stopped.
                                SPDownloadUtil.getInstance().save(downUrl, range)
                                last = percent
                                // Progress is measured against the presized file, so 1,048,576 of
                                // 4,194,304 bytes gives 25. The notification and the event only
                                // update when the whole percent changes.
                                percent = ((range * 100f) / rafs.length()).toInt()
                                if (percent > 0 && percent != last) {
                                    contentView.setProgressBar(R.id.pb_progress, 100, percent, false)
                                    contentView.setTextViewText(R.id.tv_progress, "已下载" + percent + "%")
                                    mNotifyManager.notify(10, mNotification)
                                    if(mustUpdate){
                                        EventBus.getDefault().post(DownloadProgress(percent))
                                    }
                                }
                            }
                            // The progress notification is removed before the installer opens.
                            mNotifyManager.cancel(10)
                            installApk(apkFile, from, mustUpdate)
                        } catch (e: Exception) {
                            // Errors while writing are handled here and do not reach onError; the
                            // notification is removed and nothing is installed.
                            Timber.tag(TAG).d(e.message)
                            mNotifyManager.cancel(10)
                            Timber.tag(TAG).e(e.message)
                            e.printStackTrace()
                        } finally {
                            // Both streams are closed whether the loop finished or failed.
                            try {
                                if (rafs != null) {
                                    rafs.close()
                                }
                                iss?.close()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }

                    }

                    // Network and HTTP failures arrive here; the saved byte count is kept, so a
                    // later run resumes from it.
                    override fun onError(e: Throwable) {
                        isRunning = false
                        mNotifyManager.cancel(10)
                        Timber.tag(TAG).e(e.message)
                    }

                    override fun onComplete() {
                        isRunning = false
                    }

                    override fun onSubscribe(d: Disposable) {
                        isRunning = true

                    }
                })
    }


    /**
     * 安装
     * @param apkFile
     */
    private fun installApk(apkFile: File?, from: String, mustUpdate: Boolean) {
        // If the file is missing, a snackbar is shown and no installer is launched.
        if (apkFile != null && apkFile.exists()) {
            val install = Intent(Intent.ACTION_VIEW)
            install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                //兼容7.0，provider authorities
                val apkUri = FileProvider.getUriForFile(this, applicationContext.packageName + ".fileprovider", apkFile)
                install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                install.setDataAndType(apkUri, "application/vnd.android.package-archive")
            } else {
                install.setDataAndType(Uri.parse("file://" + apkFile),
                        "application/vnd.android.package-archive")
            }
            installApkForIntent(install, from, mustUpdate)
        } else {
            ArmsUtils.snackbarText("APP安装文件不存在或已损坏")
        }
    }

    /**
     * Walks up from the file's canonical parent and returns true only if the canonical download
     * directory is one of its ancestors.
     */
    private fun isInsideDir(dir: File, file: File): Boolean {
        val base = dir.canonicalFile
        var parent: File? = file.canonicalFile.parentFile
        while (parent != null) {
            if (parent == base) {
                return true
            }
            parent = parent.parentFile
        }
        return false
    }

    /**
     * After the installer starts, a forced update launched from "Splash" exits the whole app. If
     * no activity handles the intent, the exception is caught and a snackbar is shown.
     */
    private fun installApkForIntent(install: Intent, from: String, mustUpdate: Boolean) {
        try {
            startActivity(install)
            if (from == "Splash" && mustUpdate) {
                AppManager.getAppManager().appExit()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ArmsUtils.snackbarText("没有找到打开此类文件的程序")
        }

    }
}
