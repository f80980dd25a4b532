/*
 * Runs the About screen's update check once its activity is created. On ON_CREATE it takes the
 * page implementation from the view and then asks for external-storage permission. On success,
 * Android 8.0 and later without install-unknown-apps permission opens the system settings screen
 * for that permission. Every other success path starts the version check. A denied permission
 * closes the screen. The version check shows the loading view while subscribing, hands the
 * returned versions to the view, and always restores the content view at the end.
 */
package cn.com.daltator.module_person.mvp.presenter

import android.app.Application
import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.OnLifecycleEvent
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings

import cn.com.daltator.lib_blueplus.bean.Version
import cn.com.daltator.lib_update.version_check.VersionCheckListener
import cn.com.daltator.lib_update.version_check.VersionCheckManage
import cn.com.daltator.middleware.base.pageimpl.DefaultCollection.Default.DefaultPageImpl
import cn.com.daltator.module_person.mvp.contract.AboutContract

import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.PermissionUtil

import javax.inject.Inject

import me.jessyan.rxerrorhandler.core.RxErrorHandler

@ActivityScope
class AboutPresenter @Inject constructor (model: AboutContract.Model, rootView: AboutContract.View)
    : BasePresenter<AboutContract.Model, AboutContract.View>(model, rootView) {
    @Inject
    lateinit var mAppManager: AppManager
    @Inject
    lateinit var mApplication: Application
    @Inject
    lateinit var mErrorHandler: RxErrorHandler
    @Inject
    lateinit var mImageLoader: ImageLoader

    /**
     * Assigned only in initPageImpl, so reading it before ON_CREATE throws
     * UninitializedPropertyAccessException.
     */
    lateinit var pageImpl: DefaultPageImpl
    companion object {
        /**
         * Passed to startActivityForResult so the settings screen's result can be told apart from
         * other activity results.
         */
        const val REQUEST_CODE_APP_INSTALL   = 0x111
    }
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    internal fun initPageImpl(){
        // Taken before the permission request starts, so pageImpl is already set when any
        // permission callback runs.
        pageImpl = mRootView.getPageImpl()
        permissionCheck()
    }
    fun permissionCheck(){
        PermissionUtil.externalStorage(object : PermissionUtil.RequestPermission{
            override fun onRequestPermissionSuccess() {
                // canRequestPackageInstalls exists only from API 26, so older versions skip the
                // install-permission step.
                if (Build.VERSION.SDK_INT >= 26) {
                    if (!mRootView.activity.packageManager.canRequestPackageInstalls()) {
                        // On this branch no version check starts here; the settings screen is
                        // opened with REQUEST_CODE_APP_INSTALL instead.
                        mRootView.activity.startActivityForResult(Intent(
                                Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                                Uri.parse("package:" + mRootView.activity.packageName)), REQUEST_CODE_APP_INSTALL)
                    }else {
                        versionCheck()
                    }
                }else {
                    versionCheck()
                }
            }

            override fun onRequestPermissionFailure(permissions: MutableList<String>) {
                // A plain denial and a "never ask again" denial both close the screen.
                mRootView.killMyself()
            }

            override fun onRequestPermissionFailureWithAskNeverAgain(permissions: MutableList<String>) {
                mRootView.killMyself()
            }

        }, mRootView.rxPermissions,mErrorHandler)
    }

    fun versionCheck(){
        val activity = mRootView.activity
        VersionCheckManage.versionCheck(activity, mRootView, false, "About", "https://oa.example/", object : VersionCheckListener{
            override fun doOnSubscribe() {
                mRootView.showLoadingView(false)
            }

            override fun doFinally() {
               mRootView.showContentView()
            }

            // The result may be null and is passed to the view unchanged.
            override fun deliverResults(result: Array<Version>?) {
                mRootView.initVersion(result)
            }
        })
    }

}
