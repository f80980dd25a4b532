/*
 * Plays the splash video when the screen is created, then guards app start behind a one-time
 * storage permission request, the install-permission check and a server version check. A granted
 * permission on Android 8+ without install permission hands off to the system settings screen
 * instead of checking versions. Every version-check outcome except a forced update leads to
 * gotoNextActivity, which chooses the login or main screen by the stored login token and closes
 * the splash. A forced update either shows the progress dialog or closes the app.
 */
package cn.com.daltator.module_person.mvp.presenter

import android.app.Application
import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.OnLifecycleEvent
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.provider.Settings
import android.text.TextUtils

import cn.com.daltator.lib_blueplus.ClientStateManager
import cn.com.daltator.lib_update.version_check.VersionCheckListener
import cn.com.daltator.lib_update.version_check.VersionCheckManage
import cn.com.daltator.oa.R
import cn.com.daltator.oa.mvp.contract.SplashContract

import com.alibaba.android.arouter.launcher.ARouter
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.PermissionUtil

import javax.inject.Inject

import me.jessyan.rxerrorhandler.core.RxErrorHandler

/**
 * Dagger sets the injected fields after construction, so reading them from the constructor would
 * throw for an uninitialised lateinit property.
 */
@ActivityScope
class SplashPresenter @Inject
constructor(model: SplashContract.Model, rootView: SplashContract.View) : BasePresenter<SplashContract.Model, SplashContract.View>(model, rootView) {
    @Inject
    lateinit var mErrorHandler: RxErrorHandler
    @Inject
    lateinit var mAppManager: AppManager
    @Inject
    lateinit var mApplication: Application
    @Inject
    lateinit var mImageLoader: ImageLoader

    companion object {
        /**
         * Request code sent with the unknown-sources settings screen so its result can be told
         * apart from other results.
         */
        const val REQUEST_CODE_APP_INSTALL = 0x111
    }

    // Runs when the observed lifecycle reaches ON_CREATE, so the video starts before any
    // permission prompt.
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    internal fun onCreate() {
        videoPlay()
    }


    // Never reset, so only the first permissionCheck call requests permission; later calls return
    // at once even if that request failed.
    var first = true
    fun permissionCheck() {
        if (!first) {
            return
        }
        first = false
        val request = object : PermissionUtil.RequestPermission {
            override fun onRequestPermissionFailureWithAskNeverAgain(permissions: List<String>?) {
                mRootView.killMyself()
            }

            override fun onRequestPermissionSuccess() {
                // Below API 26 there is no per-app install permission, so the version check runs
                // directly; otherwise it waits until the user returns from settings.
                if (Build.VERSION.SDK_INT >= 26
                        && !mRootView.activity.packageManager.canRequestPackageInstalls()) {
                    mRootView.activity.startActivityForResult(Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                            Uri.parse("package:${mRootView.activity.packageName}")), REQUEST_CODE_APP_INSTALL)
                } else {
                    versionCheck()
                }
            }

            override fun onRequestPermissionFailure(permissions: List<String>?) {
                mRootView.killMyself()

            }
        }
        // Requests external storage access; one of the three callbacks above decides what happens
        // next.
        PermissionUtil.externalStorage(request, mRootView.rxPermissions, mErrorHandler)
    }

    fun versionCheck() {
        val handler = Handler()

        VersionCheckManage.versionCheck(mRootView.activity, mRootView, true, "Splash", mApplication.getString(R.string.oa_base_url), object : VersionCheckListener {
            override fun beUpdating() {
                gotoNextActivity() // 正在下载中
            }

            override fun selectUpdate(mustUpdate: Boolean) {
                // A forced update keeps the user on the splash with a progress dialog instead of
                // navigating.
                if (mustUpdate) {
                    mRootView.initProgressDialog()
                } else {
                    gotoNextActivity()
                }
            }

            override fun refusedUpdate(mustUpdate: Boolean) {
                if (mustUpdate) {
                    // Refusing a forced update closes the screen, so the app cannot be entered
                    // without it.
                    mRootView.killMyself();
                } else {
                    gotoNextActivity()
                }
            }

            override fun notUpdate() {
                gotoNextActivity() // 不更新
            }


            // Both times are ignored; this outcome proceeds like notUpdate.
            override fun idempotence(diffTime: Long, minTime: Long) {
                gotoNextActivity()
            }

            // The check failed (e.g. no network): the start goes on without it.
            override fun error() {
                gotoNextActivity()
            }
        })

    }

    fun videoPlay() {
        val uri = "android.resource://${mApplication.packageName}/${R.raw.blue_plus_splash}"
        mRootView.videoPlay(uri)
    }


    fun gotoNextActivity() {
        // TextUtils.isEmpty treats null and "" alike, so a missing token sends the user to login.
        val token = ClientStateManager.loginToken
        val activity = mRootView.activity
        if (TextUtils.isEmpty(token)) {
            ARouter.getInstance().build("/person/LoginActivity").navigation(activity)
        } else {
            ARouter.getInstance().build("/app/OAMainActivity").navigation(activity)
        }
        // Finishing the splash keeps Back from returning to it.
        mRootView.killMyself()
    }
}
