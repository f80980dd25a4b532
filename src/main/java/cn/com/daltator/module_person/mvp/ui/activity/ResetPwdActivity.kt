/*
 * Collects a new password twice for an account whose phone and verification code were gathered
 * earlier, and passes everything to ResetPwdPresenter. actionStart packs the account, phone and
 * code into the launching intent. setupActivityComponent builds the Dagger graph with this view
 * and the page callback. The callback supplies the layout and wires the confirm button, which
 * reads both fields plus the intent extras at click time and calls resetPwd. The contract methods
 * disableConfirm and finishReset toggle that button and return the result to the caller.
 */
package cn.com.daltator.module_person.mvp.ui.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView

import butterknife.internal.DebouncingOnClickListener

import cn.com.daltator.middleware.base.BaseMultiViewActivity
import cn.com.daltator.middleware.base.pageimpl.DefaultCollection.Default.DefaultPageCallBack
import cn.com.daltator.middleware.base.pageimpl.DefaultCollection.Default.DefaultPageImpl
import cn.com.daltator.module_person.R
import cn.com.daltator.module_person.di.component.DaggerResetPwdComponent
import cn.com.daltator.module_person.mvp.contract.ResetPwdContract
import cn.com.daltator.module_person.mvp.presenter.ResetPwdPresenter
import cn.com.daltator.module_person.mvp.ui.widget.LoginEditView

import com.jess.arms.di.component.AppComponent

class ResetPwdActivity : BaseMultiViewActivity<DefaultPageImpl, ResetPwdPresenter>(), ResetPwdContract.View {

    companion object {
        /**
         * These keys are private, so only actionStart can fill these extras; the account uses
         * ForgetPwdActivity's key instead.
         */
        private const val EXTRA_PHONE = "EXTRA_PHONE"
        private const val EXTRA_VERIFY_CODE = "EXTRA_VERIFY_CODE"
        /**
         * Starts this screen for a result. After a successful reset the caller gets RESULT_OK with
         * the account under ForgetPwdActivity.EXTRA_ACCOUNT.
         */
        fun actionStart(activity: Activity, account: String, phone: String, verifyCode: String, requestCode: Int) {
            val intent = Intent(activity, ResetPwdActivity::class.java)
            intent.putExtra(ForgetPwdActivity.EXTRA_ACCOUNT, account)
            intent.putExtra(EXTRA_PHONE, phone)
            intent.putExtra(EXTRA_VERIFY_CODE, verifyCode)
            activity.startActivityForResult(intent, requestCode)
        }
    }

    override fun setupActivityComponent(appComponent: AppComponent) {
        // Reading callback calls getCallback, which builds a new DefaultPageCallBack on every
        // call, so the component receives the instance created by this read.
        DaggerResetPwdComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .lifecycleOwner(this)
                .pageCallBack(callback)
                .build()
                .inject(this)
    }

    override fun getCallback(): DefaultPageCallBack {
        return object : DefaultPageCallBack() {
            override fun getContentLayout(): Int {
                return R.layout.person_activity_reset_pwd
            }

            override fun onBMInitContentView(contentView: View?) {
                // The debouncing listener drops taps that arrive in quick succession, so one press
                // leads to one resetPwd call.
                findViewById<TextView>(R.id.btn_confirm).setOnClickListener(object : DebouncingOnClickListener() {
                    override fun doClick(v: View?) {
                        // content is trimmed, so a password typed as "  abc1 " reaches the
                        // presenter as "abc1".
                        val newPwd: String? = findViewById<LoginEditView>(R.id.et_new_pwd).content
                        val confirmPwd: String? = findViewById<LoginEditView>(R.id.et_confirm_pwd).content
                        // Extras are read from the launching intent on each click; any that are
                        // missing arrive as null and are passed on unchecked.
                        val account: String? = intent.getStringExtra(ForgetPwdActivity.EXTRA_ACCOUNT)
                        val phone: String? = intent.getStringExtra(EXTRA_PHONE)
                        val verifyCode: String? = intent.getStringExtra(EXTRA_VERIFY_CODE)
                        // Nothing is sent if mPresenter has not been injected.
                        mPresenter?.resetPwd(account, phone, verifyCode, newPwd, confirmPwd)
                    }
                })
            }
        }
    }

    /**
     * The flag is inverted: true disables the confirm button and false enables it again.
     */
    override fun disableConfirm(flag: Boolean) {
        findViewById<TextView>(R.id.btn_confirm).isEnabled = !flag
    }

    /**
     * Hands the account back under the same EXTRA_ACCOUNT key that actionStart used, then closes
     * the screen.
     */
    override fun finishReset(account: String) {
        val data = Intent()
        data.putExtra(ForgetPwdActivity.EXTRA_ACCOUNT, account)
        setResult(Activity.RESULT_OK, data)
        killMyself()
    }

    override val activity: ResetPwdActivity get() = this
}
