/*
 * Splash screen that plays a full-screen intro video, then hands control to the presenter's
 * permission check. It can also show a download-progress dialog for a version update. The
 * presenter reaches this class through SplashContract.View, calling videoPlay and
 * initProgressDialog and reading rxPermissions and activityManager. The video's completion, its
 * error and each resume after it was prepared all lead back to mPresenter.permissionCheck().
 * DownloadProgress events from EventBus update the dialog's bar and percentage text. The
 * install-permission settings result either resumes versionCheck or closes the activity.
 */
package cn.com.daltator.oa.mvp.ui.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.VideoView

import cn.com.daltator.lib_update.DownloadProgress
import cn.com.daltator.lib_widget.module.dialog.CommonAlertDialog
import cn.com.daltator.middleware.base.BaseMultiViewActivity
import cn.com.daltator.middleware.base.IimmersionBar
import cn.com.daltator.middleware.base.pageimpl.DefaultCollection.Default.DefaultPageCallBack
import cn.com.daltator.middleware.base.pageimpl.DefaultCollection.Default.DefaultPageImpl
import cn.com.daltator.module_person.mvp.presenter.SplashPresenter
import cn.com.daltator.oa.R
import cn.com.daltator.oa.di.component.DaggerSplashComponent
import cn.com.daltator.oa.mvp.contract.SplashContract

import com.alibaba.android.arouter.facade.annotation.Route
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.tbruyelle.rxpermissions2.RxPermissions

import javax.inject.Inject

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import timber.log.Timber

@Route(path = "/app/SplashActivity")
class SplashActivity : BaseMultiViewActivity<DefaultPageImpl, SplashPresenter>(),
    SplashContract.View,
    IimmersionBar {

    /**
     * Exposes the injected instance through the view contract; because mRxPermissions is lateinit,
     * reading this before setupActivityComponent has injected it throws.
     */
    override val rxPermissions: RxPermissions get() = mRxPermissions

    override val activityManager: ActivityManager
        get() = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

    @Inject
    lateinit var mRxPermissions: RxPermissions

    lateinit var mProgress: ProgressBar

    lateinit var txtTime: TextView

    /**
     * Stays 0 until the video is first prepared, then holds its duration in milliseconds; onResume
     * and the prepared listener use it as a "video already prepared" flag.
     */
    private var lastPosition: Int = 0

    override fun isImmersionBar(): Boolean = false

    override fun setupActivityComponent(appComponent: AppComponent) =
        DaggerSplashComponent
            .builder()
            .appComponent(appComponent)
            .view(this)
            .lifecycleOwner(this)
            .pageCallBack(callback)
            .build()
            .inject(this)


    override fun onCreate(savedInstanceState: Bundle?) {
        // A window feature can no longer be requested once content has been added, so these calls
        // come before super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        super.onCreate(savedInstanceState)
    }

    override fun onBMBeforeInitView() {
        super.onBMBeforeInitView()
        // If other activities already sit below this one in the task, the splash closes instead of
        // starting again on top of them.
        if (!isTaskRoot) {
            finish()
            return
        }
    }

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(
            object : ContextWrapper(newBase) {
                // Only the audio service is looked up on the application context, so VideoView's
                // audio handling does not hold this activity's context; every other service comes
                // from the normal wrapper.
                override fun getSystemService(name: String): Any? = if (Context.AUDIO_SERVICE == name) {
                    applicationContext.getSystemService(name)
                } else {
                    super.getSystemService(name)
                }
            }
        )
    }

    override fun isHideToolbar(): Boolean = true

    override val activity: SplashActivity
        get() = this

    override fun getCallback(): DefaultPageCallBack = object : DefaultPageCallBack() {
            override fun getContentLayout(): Int = R.layout.activity_splash

            override fun onBMInitContentView(contentView: View) {

            }
        }

    override fun onPause() {
        super.onPause()
        Timber.tag("custom_video_view").d("onPause")
        // pause() is only called when the player reports that pausing is possible, for example not
        // while it is still unprepared.
        if (findViewById<VideoView>(R.id.custom_video_view).canPause()) {
            findViewById<VideoView>(R.id.custom_video_view).pause()
        }
    }

    override fun onResume() {
        super.onResume()
        Timber.tag("custom_video_view").d("onResume")
        // Runs only after the video was prepared at least once: it seeks to the stored position
        // and repeats the permission check.
        if (lastPosition > 0) {
            findViewById<VideoView>(R.id.custom_video_view).seekTo(lastPosition)
            mPresenter?.permissionCheck()
        }
    }

    override fun videoPlay(uri: String) {
        val view = findViewById<VideoView>(R.id.custom_video_view)
        view.setOnPreparedListener { mp ->
            if (lastPosition == 0) {
                mp.isLooping = false//播放完是否循环
                lastPosition = mp.duration
                mp.start()
            }
        }
        view.setOnCompletionListener {
            findViewById<VideoView>(R.id.custom_video_view).stopPlayback()
            mPresenter?.permissionCheck()
        }
        view.setOnErrorListener { _, _, _ ->
            findViewById<VideoView>(R.id.custom_video_view).stopPlayback()
            mPresenter?.permissionCheck()
            // Returning true marks the error as handled, so VideoView neither shows its error
            // dialog nor calls the completion listener.
            true
        }
        // The view is sized from fixed dp values converted to pixels for this screen's density.
        view.layoutParams.width = ArmsUtils.dip2px(this, 375f)
        view.layoutParams.height = ArmsUtils.dip2px(this, 812f)
        // Setting the URI starts an asynchronous prepare, and the prepared listener above then
        // starts playback.
        view.setVideoURI(Uri.parse(uri))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // REQUEST_CODE_APP_INSTALL (API 26+ only): the settings screen answers RESULT_CANCELED
        // whatever the user chose, so the permission itself decides.
        if (requestCode == SplashPresenter.REQUEST_CODE_APP_INSTALL && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Permission granted resumes the update through versionCheck; permission denied closes
            // the activity.
            if (packageManager.canRequestPackageInstalls()) {
                mPresenter?.versionCheck()
            } else {
                killMyself()
            }
        }
    }

    /**
     * Kept so that onDestroy can dismiss the progress dialog and not leak its window.
     */
    var dialog: CommonAlertDialog? = null

    /**
     * Delivered on the main thread because it writes to views. For example, progress 42 sets the
     * bar to 42 and the text to "42%". initProgressDialog must have run first, since both views
     * are lateinit.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: DownloadProgress) {
        mProgress.progress = event.progress
        txtTime.text = "${event.progress.toString()}%"
    }

    override fun useEventBus(): Boolean {
        return true
    }

    @SuppressLint("InflateParams")
    override fun initProgressDialog() {
        // The view is inflated with no parent because the dialog becomes its container, which is
        // why the lint warning is suppressed.
        val view = LayoutInflater.from(this).inflate(R.layout.update_progress, null)
        mProgress = view.findViewById<View>(R.id.progress_update) as ProgressBar
        txtTime = view.findViewById<View>(R.id.txt_time) as TextView
        mProgress.progress = 0
        dialog = CommonAlertDialog.Builder(this)
            .setTitle(R.string.new_version_updating)
            .setView(view)
            .setCancelable(false)
            .create()
        dialog?.show()
    }

    /**
     * Dismisses any open dialog and stops playback so that neither the window nor the player
     * outlives the activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (dialog != null) {
            dialog?.dismiss()
            dialog = null
        }
        findViewById<VideoView>(R.id.custom_video_view).stopPlayback()
    }


}
