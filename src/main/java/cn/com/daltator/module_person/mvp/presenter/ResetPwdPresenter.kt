/*
 * Checks the reset-password form fields in a fixed order and, if all pass, sends the account,
 * phone, verification code and new password to the model's resetPassword call. The confirm control
 * is disabled while the request runs and re-enabled however it ends. On success a toast is shown
 * and the account is handed back to the view through finishReset.
 */
package cn.com.daltator.module_person.mvp.presenter

import android.text.TextUtils

import cn.com.daltator.lib_blueplus.utils.BPUtil
import cn.com.daltator.middleware.http.ResultBase
import cn.com.daltator.middleware.utils.StringUtil
import cn.com.daltator.middleware.utils.ToastUtil
import cn.com.daltator.module_person.R
import cn.com.daltator.module_person.mvp.contract.ResetPwdContract

import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.mvp.BasePresenter

import io.reactivex.schedulers.Schedulers

import java.net.ConnectException
import java.net.UnknownHostException
import javax.inject.Inject

import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

@ActivityScope
class ResetPwdPresenter @Inject
constructor(model: ResetPwdContract.Model, rootView: ResetPwdContract.View) :
        BasePresenter<ResetPwdContract.Model, ResetPwdContract.View>(model, rootView) {

    @Inject
    lateinit var mErrorHandler: RxErrorHandler

    /**
     * 重置密码
     */
    fun resetPwd(account: String?, phone: String?, verifyCode: String?, pwd: String?,cpwd: String?) {
        // checkValid has already shown a toast for the first failing field, so nothing more is
        // shown here.
        if (!checkValid(account, phone, verifyCode, pwd,cpwd)) {
            return
        }
        // The !! assertions hold because checkValid returns true only after isEmpty, which rejects
        // null, passed on all four values. cpwd is used only for matching.
        mModel.resetPassword(account!!, phone!!, verifyCode!!, pwd!!)
                .subscribeOn(Schedulers.io())
                .retry(3) { it is ConnectException || it is UnknownHostException }
                .doOnSubscribe(){
                    mRootView.disableConfirm(true)
                }
                .compose(BPUtil.applySchedulersWithNetHandle(mRootView.activity, mRootView))
                .doFinally {
                    mRootView.disableConfirm(false)
                }
                .subscribe(object : ErrorHandleSubscriber<ResultBase>(mErrorHandler) {
                    override fun onNext(result: ResultBase) {
                        ToastUtil.toast(R.string.person_change_success)
                        mRootView.finishReset(account)
                    }
                })
    }

    // Checks run in order and stop at the first failure, each showing one toast. For example, an
    // empty phone gives person_hint_phone and the phone format check is not reached.
    private fun checkValid(account: String?, phone: String?, verifyCode: String?, pwd: String?, cpwd: String?): Boolean {
        if (TextUtils.isEmpty(account)) {
            ToastUtil.toast(R.string.person_err_staff_no)
            return false
        }
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.toast(R.string.person_hint_phone)
            return false
        }
        if (!StringUtil.isPhone(phone!!)) {
            ToastUtil.toast(R.string.person_err_phone)
            return false
        }
        if (TextUtils.isEmpty(verifyCode)) {
            ToastUtil.toast(R.string.person_hint_verify_code)
            return false
        }

        if (TextUtils.isEmpty(pwd)) {
            ToastUtil.toast(R.string.person_hint_input_new_paw)
            return false
        }
        if(TextUtils.isEmpty(cpwd)){
            ToastUtil.toast(R.string.person_hint_input_new_paw)
            return false
        }

        // The new password must be 8 to 18 characters inclusive and pass
        // StringUtil.isNumericLetter, the same rule LoginPresenter applies.
        if (TextUtils.isEmpty(pwd)||pwd!!.length<8||pwd.length>18||!StringUtil.isNumericLetter(pwd)) {
            ToastUtil.toast(R.string.person_err_psw_format)
            return false
        }

        // In Kotlin, != on strings compares content. This runs after the format check, so a
        // malformed and mismatched pair reports the format error.
        if(pwd!=cpwd){
            ToastUtil.toast(R.string.person_new_paw_not_match)
            return false
        }

        return true
    }
}
