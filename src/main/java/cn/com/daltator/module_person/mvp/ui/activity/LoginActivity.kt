/*
 * Shows the login screen: it prefills the account from ClientStateManager.userInfo and sends
 * account and password to LoginPresenter. It also opens the forgot-password flow with the current
 * account. The presenter toggles the login button through disableLogin. When the forgot-password
 * flow returns OK, its account replaces the typed one.
 */
package cn.com.daltator.module_person.mvp.ui.activity

import android.app.Activity
import android.content.Intent
import android.view.View

import cn.com.daltator.lib_blueplus.ClientStateManager
import cn.com.daltator.middleware.base.BaseMultiViewActivity
import cn.com.daltator.middleware.base.pageimpl.DefaultCollection.Default.DefaultPageCallBack
import cn.com.daltator.middleware.base.pageimpl.DefaultCollection.Default.DefaultPageImpl
import cn.com.daltator.module_person.R
import cn.com.daltator.module_person.di.component.DaggerLoginComponent
import cn.com.daltator.module_person.mvp.contract.LoginContract
import cn.com.daltator.module_person.mvp.presenter.LoginPresenter

import com.alibaba.android.arouter.facade.annotation.Route
import com.jess.arms.di.component.AppComponent

import butterknife.internal.DebouncingOnClickListener

import kotlinx.android.synthetic.main.person_activity_login.*

@Route(path = "/person/LoginActivity")
class LoginActivity : BaseMultiViewActivity<DefaultPageImpl, LoginPresenter>(), LoginContract.View {

    override val activity: LoginActivity get() = this

    override fun setupActivityComponent(appComponent: AppComponent) {
        // Injection connects this view, its lifecycle and the page callback to the presenter used
        // by the click handlers.
        DaggerLoginComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .lifecycleOwner(this)
                .pageCallBack(callback)
                .build()
                .inject(this)
    }

    // True disables the login button, false enables it.
    override fun disableLogin(flag: Boolean) {
        btn_login.isEnabled = !flag
    }

    override fun isHideToolbar(): Boolean = true

    override fun getCallback(): DefaultPageCallBack = object : DefaultPageCallBack() {
        override fun getContentLayout(): Int = R.layout.person_activity_login

        override fun onBMInitContentView(contentView: View?) {
            // Prefills only when stored user info with an account exists.
            ClientStateManager.userInfo?.account?.let { et_account.content = it }
            btn_login.setOnClickListener(object : DebouncingOnClickListener() {
                override fun doClick(v: View?) {
                    mPresenter?.login(et_account.content, et_pwd.content)
                }
            })
            tv_forget.setOnClickListener(object : DebouncingOnClickListener() {
                override fun doClick(v: View?) {
                    // Hands the current account to the reset flow so the user need not retype it.
                    ForgetPwdActivity.actionStart(this@LoginActivity, et_account.content, REQUEST_CODE_FORGET_PWD)
                }
            })
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result carries an account worth copying back.
        if (resultCode != Activity.RESULT_OK)
            return
        when (requestCode) {
            REQUEST_CODE_FORGET_PWD -> {
                // Replaces the typed account with the one the reset flow returned.
                et_account.content = data?.getStringExtra(ForgetPwdActivity.EXTRA_ACCOUNT)
            }
        }
    }

    companion object {
        /**
         * Shares the value 1 with ForgetPwdActivity's own request code without clashing, since
         * each activity reads only its own results.
         */
        private const val REQUEST_CODE_FORGET_PWD = 1
    }
}
