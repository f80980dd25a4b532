/*
 * Runs the forgot-password step: the user enters an account and phone, requests a verification
 * code, then submits the code. Button clicks hand field contents to ForgetPwdPresenter, which
 * drives the screen back through disableNext, disableVerify, setVerifyMsg and performNext.
 * performNext opens ResetPwdActivity for a result. When that result is OK, the returned account is
 * relayed to whoever started this screen, and this screen closes.
 */
package cn.com.daltator.module_person.mvp.ui.activity

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import cn.com.daltator.middleware.base.BaseMultiViewActivity
import cn.com.daltator.middleware.base.pageimpl.DefaultCollection.Default.DefaultPageCallBack
import cn.com.daltator.middleware.base.pageimpl.DefaultCollection.Default.DefaultPageImpl
import cn.com.daltator.module_person.R
import cn.com.daltator.module_person.di.component.DaggerForgetPwdComponent
import cn.com.daltator.module_person.mvp.contract.ForgetPwdContract
import cn.com.daltator.module_person.mvp.presenter.ForgetPwdPresenter

import com.jess.arms.di.component.AppComponent

import butterknife.internal.DebouncingOnClickListener

import kotlinx.android.synthetic.main.person_activity_forget_pwd.*

class ForgetPwdActivity : BaseMultiViewActivity<DefaultPageImpl, ForgetPwdPresenter>(), ForgetPwdContract.View {
    // Gives the contract's view access to this activity.
    override val activity: ForgetPwdActivity get() = this

    override fun setupActivityComponent(appComponent: AppComponent) {
        // Builds the Dagger graph from the app component, this view, this lifecycle owner and the
        // page callback, then injects mPresenter, which the click handlers below call through.
        DaggerForgetPwdComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .lifecycleOwner(this)
                .pageCallBack(callback)
                .build()
                .inject(this)
    }

    override fun getCallback(): DefaultPageCallBack = object : DefaultPageCallBack() {
        override fun getContentLayout(): Int = R.layout.person_activity_forget_pwd

        override fun onBMInitContentView(contentView: View?) {
            // Prefills the account passed in by the caller; with no extra the field is left as
            // laid out.
            intent?.getStringExtra(EXTRA_ACCOUNT)?.let {
                et_account.content = it
            }
            btn_get_verify.setOnClickListener(object : DebouncingOnClickListener() {
                override fun doClick(v: View?) {
                    mPresenter?.getVerifyCode(et_account.content, et_phone.content)
                }
            })
            // The verify button starts disabled and only the text watcher below turns it on.
            disableVerify(true)
            val watcher = object : TextWatcher {
                // Only touch the verify button while it shows its idle text, not during a countdown
                override fun afterTextChanged(s: Editable?) {
                    if (getString(R.string.person_btn_verify_code_valid) != btn_get_verify.text.toString()) return
                    // Enabled only when both fields have text, e.g. account "a" with an empty
                    // phone keeps it disabled.
                    btn_get_verify.isEnabled = !et_phone.isEmpty() && !et_account.isEmpty()
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            }
            // One watcher serves both fields, so editing either one re-checks the pair.
            et_phone.addTextChangedListener(watcher)
            et_account.addTextChangedListener(watcher)

            btn_next.setOnClickListener(object : DebouncingOnClickListener() {
                override fun doClick(v: View?) {
                    // Sends all three values to the presenter; moving on happens only if it calls
                    // performNext.
                    mPresenter?.checkVerifyCode(et_account.content, et_phone.content, et_verify_code.content)
                }
            })
        }
    }

    // The flag means disable, so true turns the button off.
    override fun disableNext(flag: Boolean) {
        btn_next.isEnabled = !flag
    }

    override fun disableVerify(flag: Boolean) {
        btn_get_verify.isEnabled = !flag
    }

    // Any text other than the idle string makes the watcher leave the button's enabled state
    // alone.
    override fun setVerifyMsg(msg: String) {
        btn_get_verify.text = msg
    }

    override fun performNext(account: String, mobileNo: String, verifyCode: String) {
        // Starts the reset screen for a result so its outcome returns through onActivityResult
        // under REQUEST_CODE_NEXT.
        ResetPwdActivity.actionStart(this, account, mobileNo, verifyCode, REQUEST_CODE_NEXT)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored and the user stays on this screen.
        if (resultCode != Activity.RESULT_OK)
            return
        when (requestCode) {
            REQUEST_CODE_NEXT -> {
                // Passes the reset screen's account back under the same key; a null intent yields
                // a null extra.
                setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_ACCOUNT, data?.getStringExtra(EXTRA_ACCOUNT)))
                killMyself()
            }
        }
    }

    companion object {
        /**
         * Used for both the incoming prefill and the outgoing result, and read by LoginActivity.
         */
        const val EXTRA_ACCOUNT = "ACCOUNT"
        private const val REQUEST_CODE_NEXT = 1

        fun actionStart(activity: Activity, content: String?, requestCode: Int) {
            // The caller gets the result in its own onActivityResult under requestCode.
            activity.startActivityForResult(Intent(activity, ForgetPwdActivity::class.java).putExtra(EXTRA_ACCOUNT, content), requestCode)
        }
    }

}
