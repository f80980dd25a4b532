/*
 * Shows the app logo, a download QR code for each platform entry and the Android version status
 * from the version list the presenter delivers. The page layout comes from the callback, which
 * binds its views with ButterKnife; onDestroy releases that binding. When the user comes back from
 * the install-permission settings screen with that permission granted, the presenter's version
 * check runs again. setupActivityComponent passes the same callback to the Dagger component that
 * injects the presenter and RxPermissions.
 */
package cn.com.daltator.module_person.mvp.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import butterknife.ButterKnife
import butterknife.Unbinder

import cn.com.daltator.lib_blueplus.bean.Version
import cn.com.daltator.middleware.base.BaseMultiViewActivity
import cn.com.daltator.middleware.base.pageimpl.DefaultCollection.Default.DefaultPageCallBack
import cn.com.daltator.middleware.base.pageimpl.DefaultCollection.Default.DefaultPageImpl
import cn.com.daltator.middleware.utils.PackageUtil
import cn.com.daltator.middleware.utils.isInt
import cn.com.daltator.module_person.R
import cn.com.daltator.module_person.di.component.DaggerAboutComponent
import cn.com.daltator.module_person.mvp.contract.AboutContract
import cn.com.daltator.module_person.mvp.presenter.AboutPresenter

import com.daltator.lib_qrcode.utils.QRUtil
import com.jess.arms.di.component.AppComponent
import com.tbruyelle.rxpermissions2.RxPermissions

import javax.inject.Inject

class AboutActivity : BaseMultiViewActivity<DefaultPageImpl, AboutPresenter>(), AboutContract.View {

    @Inject
    lateinit var mRxPermissions: RxPermissions

    /**
     * Set when the content view is bound; onDestroy reads it to release the binding.
     */
    lateinit var bind: Unbinder

    companion object {
        private val TAG = AboutActivity::class.java.canonicalName
    }

    /**
     * Exposes the injected instance so the presenter can request permissions through the view
     * contract.
     */
    override val rxPermissions: RxPermissions get() = mRxPermissions

    override val activity: Activity get() = this


    /**
     * A null list changes nothing; entries with a null platform are skipped, "android" matches
     * exactly, and any other platform fills the iOS QR code.
     */
    override fun initVersion(version: Array<out Version>?) {
        if (version == null) {
            return
        }
        findViewById<ImageView>(R.id.app_logo).setImageResource(R.mipmap.blue_plus_logo)
        // Inside this loop return@forEach only moves on to the next entry; it does not leave
        // initVersion.
        version.forEach {
            if (it.platform == null) {
            } else if (it.platform == "android") {
                findViewById<ImageView>(R.id.android_qr_code).setImageBitmap(QRUtil.createQRCode(it.download))
                // A missing or non-numeric buildVersion skips the comparison and shows the
                // up-to-date text.
                if (it.buildVersion?.isInt() == true) {
                    // With buildVersion "12" and an installed version code of 10, the current and
                    // latest versions are shown; with "10", the equal code falls through to the
                    // up-to-date text.
                    val buildVersion = it.buildVersion?.toInt()!!
                    if (buildVersion > PackageUtil.getVersionCode(this)) {
                        findViewById<TextView>(R.id.app_version).text = "当前版本：${PackageUtil.getvVersionName(this)},最新版：${it.version}"
                        return@forEach
                    }
                }
                findViewById<TextView>(R.id.app_version).text = "已是最新版：${PackageUtil.getvVersionName(this)}"
            } else {
                findViewById<ImageView>(R.id.ios_qr_code).setImageBitmap(QRUtil.createQRCode(it.download))
            }
        }
    }

    override fun getCallback(): DefaultPageCallBack {
        return object : DefaultPageCallBack() {
            override fun onBMInitContentView(contentView: View?) {

                // The Unbinder is kept so onDestroy can release the bindings made here.
                bind = ButterKnife.bind(this, contentView!!)
            }

            override fun getContentLayout(): Int {
                return R.layout.activity_about
            }
        }
    }

    override fun getPageImpl(): DefaultPageImpl {
        return pageImpl
    }

    override fun getSelfContext(): Context {
        return this;
    }

    override fun onDestroy() {
        super.onDestroy()
        // Skips unbinding when ButterKnife returned its EMPTY placeholder.
        if (bind != Unbinder.EMPTY) bind.unbind()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The version check runs again only if install permission is now granted.
        if (resultCode == Activity.RESULT_OK && requestCode == AboutPresenter.REQUEST_CODE_APP_INSTALL) {
            if (Build.VERSION.SDK_INT >= 26
                    && packageManager.canRequestPackageInstalls()) {
                // The presenter may be null, in which case nothing runs.
                mPresenter?.versionCheck()
            }
        }
    }
    override fun setupActivityComponent(appComponent: AppComponent) {
        // The component receives the same page callback that supplies the layout, along with this
        // activity as view and lifecycle owner.
        DaggerAboutComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .lifecycleOwner(this)
                .pageCallBack(callback)
                .build()
                .inject(this)
    }
}
