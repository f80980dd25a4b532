/*
 * Lets the user change the password through three masked input fields and a confirm button,
 * reachable by its router path. After the content view is inflated, the callback masks each field
 * and wires the button to the presenter's modifyPassword. The presenter then reads the old, new
 * and repeated passwords through oldPas, newPas and repPas, which return whatever each field holds
 * at that moment.
 */
package cn.com.daltator.module_person.mvp.ui.activity

import android.app.Activity
import android.view.View
import android.widget.Button

import cn.com.daltator.middleware.base.BaseMultiViewActivity
import cn.com.daltator.middleware.base.pageimpl.DefaultCollection.Default.DefaultPageCallBack
import cn.com.daltator.middleware.base.pageimpl.DefaultCollection.Default.DefaultPageImpl
import cn.com.daltator.module_person.R
import cn.com.daltator.module_person.di.component.DaggerChangePasswordComponent
import cn.com.daltator.module_person.mvp.contract.ChangePasswordContract
import cn.com.daltator.module_person.mvp.presenter.ChangePasswordPresenter
import cn.com.daltator.module_person.mvp.ui.widget.EditView

import com.alibaba.android.arouter.facade.annotation.Route
import com.jess.arms.di.component.AppComponent

/**
 * Navigation by router must use this exact path string to open the screen.
 */
@Route(path = "/person/ChangePasswordActivity")
class ChangePasswordActivity : BaseMultiViewActivity<DefaultPageImpl, ChangePasswordPresenter>(), ChangePasswordContract.View {

    companion object {
        private val TAG = ChangePasswordActivity::class.java.canonicalName
    }

    override fun getActivity(): Activity {
        return this
    }

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerChangePasswordComponent.builder().appComponent(appComponent).view(this)
                .lifecycleOwner(this).pageCallBack(callback).build().inject(this)
    }

    override fun getCallback(): DefaultPageCallBack {
        return object : DefaultPageCallBack() {
            /**
             * Runs after the layout is inflated, so findViewById can find the fields here.
             */
            override fun onBMInitContentView(contentView: View) {
                findViewById<EditView>(R.id.edit_old_pw).editPassWordType()
                findViewById<EditView>(R.id.edit_new_pw).editPassWordType()
                findViewById<EditView>(R.id.edit_rep_pw).editPassWordType()

                findViewById<Button>(R.id.btn_confirm).setOnClickListener { view ->
                    if (view == findViewById<Button>(R.id.btn_confirm)) {
                        // The presenter may be null, in which case the click does nothing.
                        mPresenter?.modifyPassword()
                    }
                }
            }

            override fun getContentLayout(): Int {
                return R.layout.person_activity_change_password
            }
        }
    }

    /**
     * Reads the field at call time; this code does no trimming or validation.
     */
    override fun newPas(): String {
        return findViewById<EditView>(R.id.edit_new_pw).content
    }

    override fun oldPas(): String {
        return findViewById<EditView>(R.id.edit_old_pw).content
    }

    override fun repPas(): String {
        return findViewById<EditView>(R.id.edit_rep_pw).content
    }
}
