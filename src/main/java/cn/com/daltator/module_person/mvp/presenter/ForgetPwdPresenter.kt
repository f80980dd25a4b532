/*
 * Drives the forgot-password screen's verify-code flow. getVerifyCode checks the staff number and
 * phone, disables the buttons, and requests a code; on success, or on response 2403, it starts a
 * 120-second countdown that keeps the verify button locked. checkVerifyCode(account, mobile, code)
 * runs the same checks plus a non-empty code, then calls the model and moves the view to the next
 * step on success. mCountingDown is shared between the two flows so that a finished check does not
 * unlock the verify button during a countdown.
 */
package cn.com.daltator.module_person.mvp.presenter

import android.text.TextUtils

import cn.com.daltator.lib_blueplus.utils.BPUtil
import cn.com.daltator.middleware.http.ResultBase
import cn.com.daltator.middleware.utils.StringUtil
import cn.com.daltator.middleware.utils.ToastUtil
import cn.com.daltator.module_person.R
import cn.com.daltator.module_person.mvp.contract.ForgetPwdContract
import cn.com.daltator.module_person.mvp.model.entity.result.ResultCheckVerifyCode

import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.RxLifecycleUtils
import com.trello.rxlifecycle2.android.ActivityEvent

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import me.jessyan.rxerrorhandler.handler.RetryWithDelay

@ActivityScope
class ForgetPwdPresenter @Inject constructor(model: ForgetPwdContract.Model, rootView: ForgetPwdContract.View) : BasePresenter<ForgetPwdContract.Model, ForgetPwdContract.View>(model, rootView) {
    @Inject lateinit var mErrorHandler : RxErrorHandler
    /**
     * True from the countdown's subscription until its finish, and read by the check flow's
     * doFinally.
     */
    private var mCountingDown = false

    /**
     * The non-null assertions below hold because validation has already rejected a null or empty
     * account and phone.
     */
    fun getVerifyCode(account: String?, mobileNo: String?){
        if (checkVerifyCode(mobileNo, account)){
            mRootView.disableNext(true)
            mRootView.disableVerify(true)
            // RetryWithDelay(3, 2) resubscribes a failed request up to 3 times, waiting 2 seconds
            // between attempts.
            mModel.getVerifyCode(account!!, mobileNo!!)
                    .subscribeOn(Schedulers.io())
                    .retryWhen(RetryWithDelay(3, 2))
                    .doOnSubscribe{ mRootView.showLoading() }
                    .observeOn(AndroidSchedulers.mainThread())
                    .filter {
                        // Only code 0 reaches onNext. Code 2403 starts the countdown; any other
                        // code unlocks the verify button. Every non-zero code also goes to the
                        // common error handler.
                        if (it.responseCode == 0){
                            true
                        }else {
                            if (it.responseCode == 2403){
                                startCountDown()
                            } else mRootView.disableVerify(false)
                            BPUtil.commonHandleErrorResponse(it, mRootView.activity, mRootView)
                            false
                        }
                    }
                    .compose(BPUtil.bindDestroyUntilEvent(mRootView))
                    .doFinally {
                        mRootView.hideLoading()
                        mRootView.disableNext(false)
                    }
                    .doOnError {
                        mRootView.disableVerify(false)
                    }
                    .subscribe(object : ErrorHandleSubscriber<ResultBase>(mErrorHandler){
                        override fun onNext(t: ResultBase) {
                            ToastUtil.toast(R.string.person_send_valid_code_success)
                            startCountDown()
                        }

                    })
        }
    }

    /**
     * interval(0, 1s) emits 0, 1, 2 and so on, and take(121) stops after 0..120. The map turns
     * these into 120 down to 0; for example, tick 5 shows 115. doFinally then restores the valid
     * label and unlocks the button, including when the activity is destroyed.
     */
    private fun startCountDown() {
        // countdown in seconds before another code can be requested
        val countdownSeconds = 120L
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(countdownSeconds + 1)
                .map { countdownSeconds - it }
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .doOnSubscribe {
                    // Also shows 120 at once, before the first tick arrives.
                    mCountingDown = true
                    mRootView.disableVerify(true)
                    mRootView.setVerifyMsg(mRootView.activity.getString(R.string.person_btn_verify_code_invalid, countdownSeconds))
                }
                .doFinally {
                    mCountingDown = false
                    mRootView.disableVerify(false)
                    mRootView.setVerifyMsg(mRootView.activity.getString(R.string.person_btn_verify_code_valid))
                }
                .subscribe {
                    mRootView.setVerifyMsg(mRootView.activity.getString(R.string.person_btn_verify_code_invalid, it))
                }
    }

    /**
     * Parameters are (phone, staff number), the reverse of the public overloads, so callers must
     * swap them. A staff number made only of spaces is rejected; the phone is not trimmed.
     */
    private fun checkVerifyCode(phoneNum: String?, staffNo: String?): Boolean {
        if (TextUtils.isEmpty(staffNo?.trim())){
            ToastUtil.toast(R.string.person_err_staff_no)
            return false
        }
        if (TextUtils.isEmpty(phoneNum)) {
            ToastUtil.toast(R.string.person_hint_phone)
            return false
        }
        if (!StringUtil.isPhone(phoneNum!!)) {
            ToastUtil.toast(R.string.person_err_phone)
            return false
        }
        return true
    }
    /**
     * The verify code is checked only after the phone and staff number pass, so at most one toast
     * is shown.
     */
    private fun checkNext(phoneNum: String?, staffNo: String?, verifyCode: String?): Boolean {
        var result =  checkVerifyCode(phoneNum, staffNo)
        if (result){
            if (TextUtils.isEmpty(verifyCode)) {
                ToastUtil.toast(R.string.person_hint_verify_code)
                result = false
            }
        }
        return result
    }
    /**
     * Shares the name of the private validator but takes three arguments and starts the network
     * check.
     */
    fun checkVerifyCode(account: String?, mobileNo: String?, verifyCode: String?){
        if (checkNext(mobileNo, account, verifyCode)){
            mRootView.disableNext(true)
            mRootView.disableVerify(true)
            mModel.checkVerifyCode(account!!, mobileNo!!, verifyCode!!)
                    .subscribeOn(Schedulers.io())
                    .retryWhen(RetryWithDelay(3, 2))
                    .doOnSubscribe { mRootView.showLoading() }
                    .compose(BPUtil.commonNetAndLifeHandler(mRootView.activity, mRootView))
                    .doFinally {
                        mRootView.hideLoading()
                        mRootView.disableNext(false)
                        // Leaves the verify button locked while a countdown is still running.
                        if (!mCountingDown) mRootView.disableVerify(false)
                    }
                    .subscribe(object : ErrorHandleSubscriber<ResultCheckVerifyCode>(mErrorHandler){
                        override fun onNext(t: ResultCheckVerifyCode) {
                            // The original inputs are forwarded, not fields of the response.
                            mRootView.performNext(account, mobileNo, verifyCode)
                        }

                    })
        }
    }
}
