/*
 * Validates the staff number and password typed on the login screen, then runs a two-step network
 * chain. The first step is a login call, and its token is stored in ClientStateManager. The second
 * step is a user-info request. On success the user is stored, the main activity is opened and the
 * view is told to close itself. The login control stays disabled for the whole chain and is
 * re-enabled when the chain ends.
 */
package cn.com.daltator.module_person.mvp.presenter

import android.app.Application
import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.OnLifecycleEvent
import android.content.Context
import android.text.TextUtils

import cn.com.daltator.lib_blueplus.ClientStateManager
import cn.com.daltator.lib_blueplus.bean.RequestBase
import cn.com.daltator.lib_blueplus.bean.ResultGetUserInfo
import cn.com.daltator.lib_blueplus.utils.BPUtil
import cn.com.daltator.middleware.utils.StringUtil
import cn.com.daltator.middleware.utils.ToastUtil
import cn.com.daltator.middleware.utils.Utils
import cn.com.daltator.module_person.R
import cn.com.daltator.module_person.mvp.contract.LoginContract
import cn.com.daltator.module_person.mvp.model.entity.request.RequestLogin
import cn.com.daltator.oa.api.model.ResultLogin

import com.daltator.lib_sdk.utils.LibMD5Util
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter

import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import me.jessyan.rxerrorhandler.handler.RetryWithDelay

@ActivityScope
class LoginPresenter @Inject
constructor(model: LoginContract.Model, rootView: LoginContract.View) :
        BasePresenter<LoginContract.Model, LoginContract.View>(model, rootView) {
    @Inject
    lateinit var mErrorHandler: RxErrorHandler
    @Inject
    lateinit var mAppManager: AppManager
    @Inject
    lateinit var mApplication: Application
    @Inject
    lateinit var mImageLoader: ImageLoader

    // Both arguments may be null. A null or blank-after-trim account, or a malformed password,
    // ends with a toast and no request.
    fun login(account: String?, pwd: String?) {
        val staffNo = account?.trim()
        if (TextUtils.isEmpty(staffNo)) {
            ToastUtil.toast(R.string.person_err_staff_no)
            return
        }
        // The password must be 8 to 18 characters inclusive and pass StringUtil.isNumericLetter,
        // so a 7-character input is rejected here. The !! is reached only after isEmpty has ruled
        // out null.
        if (TextUtils.isEmpty(pwd) || pwd!!.length < 8 || pwd.length > 18 || !StringUtil.isNumericLetter(pwd)) {
            ToastUtil.toast(mApplication.getString(R.string.person_err_psw_format))
            return
        }
        // Only this lowercased digest goes into RequestLogin, never the typed password itself.
        val md5 = LibMD5Util.getMessageDigest(pwd.toByteArray()).toLowerCase()

        val login = RequestLogin(staffNo!!, md5)

        // The control is turned off before subscribing so it stays off while the chain runs;
        // doFinally turns it back on.
        mRootView.disableLogin(true)
        // retryWhen sits before flatMap, so RetryWithDelay (3 retries, 2 seconds apart) repeats
        // only the login call, not the user-info call.
        mModel.login(login).subscribeOn(Schedulers.io())
                .retryWhen(RetryWithDelay(3, 2))
                .doOnSubscribe { mRootView.showLoading()/*显示进度条*/ }
                .compose(BPUtil.commonNetAndLifeHandler(mRootView.activity, mRootView))
                .observeOn(Schedulers.io())
                .flatMap(object : Function<ResultLogin, ObservableSource<ResultGetUserInfo>> {
                    override fun apply(t: ResultLogin): ObservableSource<ResultGetUserInfo> {
                        // The token is saved here, before the user-info request is created and
                        // subscribed, so it is already in ClientStateManager when that call runs.
                        ClientStateManager.loginToken = t.token
                        return mModel.getUserInfo(RequestBase.newInstance())
                    }
                })
                .compose(BPUtil.commonNetAndLifeHandler(mRootView.activity, mRootView))
                .doFinally {
                    // doFinally runs on success, error or disposal, so loading is hidden and the
                    // control re-enabled once, after both calls have ended.
                    mRootView.hideLoading()/*隐藏进度条*/
                    mRootView.disableLogin(false)
                }
                .subscribe(object : ErrorHandleSubscriber<ResultGetUserInfo>(mErrorHandler) {
                    override fun onNext(userInfo: ResultGetUserInfo) {
                        ClientStateManager.userInfo = userInfo.user
                        // The cast requires the view implementation to be a Context, or it throws
                        // ClassCastException. Navigation happens before killMyself.
                        Utils.navigation(mRootView as Context, "/app/OAMainActivity")
                        mRootView.killMyself()
                    }
                })
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    internal fun onCreate() {
    }
}
