/*
 * Last step of a password reset. The staff number, phone number and verification code arrive as
 * intent extras, and the user types the new password twice. The confirm button is enabled while
 * both fields are non-empty, and tapping it checks that the two entries match and that the length
 * is 6 to 20. Only then is resetPassword sent. On success the screen shows a toast, returns
 * RESULT_OK and finishes. On failure the wait dialog is hidden and the user can try again.
 */
package cn.com.daltator.oa.module.account;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import bluemoon.com.cn.libasynchttp.ResultBase;

import butterknife.Bind;
import butterknife.OnClick;

import cn.com.daltator.lib_widget.module.form.BMFieldPasswordView;
import cn.com.daltator.libbase.BaseFragmentActivity;
import cn.com.daltator.libbase.view.CommonActionBar;
import cn.com.daltator.oa.R;
import cn.com.daltator.oa.api.Api1_2_2;
import cn.com.daltator.oa.api.model.ResultResetPassword;
import cn.com.daltator.oa.module.account.view.FieldPswView;
import cn.com.daltator.oa.module.account.view.LoginButton;

public class ResetPwdActivity extends BaseFragmentActivity implements BMFieldPasswordView.FieldBtn2Listener{

    private static final int REQUEST_CODE_RESET = 1365;
    @Bind(R.id.et_new_pwd)
    FieldPswView etNewPwd;
    @Bind(R.id.et_affirm_pwd)
    FieldPswView etAffirmPwd;
    @Bind(R.id.btn_affirm)
    LoginButton btnAffirm;
    /**
     * Set from the intent extras in onBeforeSetContentLayout and passed unchanged to
     * resetPassword.
     */
    private String account, mobileNo, verifyCode;

    /**
     * The extra keys must match the ones read in onBeforeSetContentLayout. The given request code
     * identifies this screen's result to the activity that started it.
     */
    public static void actionStart(Activity context, String staffNo, String phone, String affirmCode, int requestCodeForgetPwd) {
        Intent intent = new Intent(context, ResetPwdActivity.class);
        intent.putExtra("account", staffNo);
        intent.putExtra("mobileNo", phone);
        intent.putExtra("verifyCode", affirmCode);
        context.startActivityForResult(intent, requestCodeForgetPwd);
    }

    @Override
    protected void onBeforeSetContentLayout(Bundle savedInstanceState) {
        super.onBeforeSetContentLayout(savedInstanceState);
        account = getIntent().getStringExtra("account");
        mobileNo = getIntent().getStringExtra("mobileNo");
        verifyCode = getIntent().getStringExtra("verifyCode");
    }

    @Override
    protected String getTitleString() {
        return getString(R.string.reset_pwd);
    }

    /**
     * Restyles the title bar with a white title background, a black back icon, a black 17sp title
     * in the default typeface, and no bottom line.
     */
    @Override
    protected void setActionBar(CommonActionBar titleBar) {
        super.setActionBar(titleBar);
        titleBar.getImgTitle().setImageDrawable(new ColorDrawable(Color.WHITE));
        titleBar.getImgLeftView().setImageResource(R.mipmap.back_black);
        titleBar.getTitleView().setTextColor(getResources().getColor(R.color.text_black));
        titleBar.getTitleView().setTypeface(Typeface.DEFAULT);
        titleBar.getTitleView().setTextSize(17f);
        titleBar.getLineBottom().setVisibility(View.GONE);
    }

    @Override
    public void onClickLayout(View view) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reset_pwd;
    }

    @Override
    public void initView(View contentView) {
        etNewPwd.setListener(this);
        etAffirmPwd.setListener(this);
        checkLoginEnable();
    }

    @Override
    public void afterTextChanged(BMFieldPasswordView bmFieldBtn1View, String text) {
        checkLoginEnable();
    }

    private void checkLoginEnable() {
        // enabled is always true, so the button state depends only on whether either field is
        // empty.
        boolean enabled = true;
        boolean isAnyEmpty = (TextUtils.isEmpty(etNewPwd.getContent()) || TextUtils.isEmpty(etAffirmPwd.getContent()));
        btnAffirm.setEnabled(enabled && !isAnyEmpty);

    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.btn_affirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_affirm:
                affirm();
                break;
        }
    }

    private void affirm() {
        // The checks run in order: empty, mismatch, length. For example, "abcdef" and "abcdeg"
        // show the mismatch error, while "abc" and "abc" pass the first two checks and fail length
        // because 3 is less than 6.
        if (TextUtils.isEmpty(etAffirmPwd.getContent()) || TextUtils.isEmpty(etNewPwd.getContent())) {
            toast(R.string.err_null_pwd);
        } else if (!etAffirmPwd.getContent().equals(etNewPwd.getContent())) {
            toast(getString(R.string.err_pwd));
        } else if(etNewPwd.getContent().length()<6||etNewPwd.getContent().length()>20){
            toast(getString(R.string.err_psw_format));
        } else {
            showWaitDialog();
            Api1_2_2.resetPassword(account, mobileNo, etNewPwd.getContent(), verifyCode,
                    getNewHandler(REQUEST_CODE_RESET, ResultResetPassword.class));
        }
    }

    @Override
    public void onSuccessResponse(int requestCode, String jsonString, ResultBase result) {
        // finish closes the screen straight away and passes RESULT_OK to the activity that started
        // it with the code given to actionStart.
        if (REQUEST_CODE_RESET == requestCode) {
            toast(R.string.change_success);
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * The failure, exception and error paths leave the screen open with both passwords still
     * entered, so the user can tap confirm again.
     */
    @Override
    public void onFailureResponse(int requestCode, Throwable error) {
        super.onFailureResponse(requestCode, error);
        hideWaitDialog();
    }

    @Override
    public void onSuccessException(int requestCode, Throwable e) {
        super.onSuccessException(requestCode, e);
        hideWaitDialog();
    }

    @Override
    public void onErrorResponse(int requestCode, ResultBase result) {
        super.onErrorResponse(requestCode, result);
        hideWaitDialog();
    }
}
