/*
 * Login screen that takes a staff number and password and logs in with two requests in a row. The
 * login request (REQUEST_CODE_LOGIN) returns a token, which handleLogin keeps in the token field
 * before asking for user info (QUERY_USER_REQUEST). When the user info arrives, onSuccessResponse
 * stores the token and the user in ClientStateManager, sets RESULT_OK and calls gotoNext.
 * isGotoMain is read from the intent before the layout is set, and it decides whether gotoNext
 * opens MainActivity and posts LoginSuccessEvent. Each request shows the wait dialog, and every
 * error callback hides it again.
 */
package cn.com.daltator.oa.module.account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import bluemoon.com.cn.libasynchttp.ResultBase;

import butterknife.Bind;
import butterknife.OnClick;

import cn.com.daltator.lib_widget.module.form.BMFieldPasswordView;
import cn.com.daltator.lib_widget.module.form.interf.BMFieldListener;
import cn.com.daltator.libbase.BaseFragmentActivity;
import cn.com.daltator.oa.R;
import cn.com.daltator.oa.api.Api1_2_2;
import cn.com.daltator.oa.api.model.ResultGetUserInfo;
import cn.com.daltator.oa.api.model.ResultLogin;
import cn.com.daltator.oa.module.account.view.FieldPswView;
import cn.com.daltator.oa.module.account.view.FieldView;
import cn.com.daltator.oa.module.main.MainActivity;
import cn.com.daltator.oa.utils.DialogUtil;
import cn.com.daltator.oa.utils.manager.ClientStateManager;

import org.greenrobot.eventbus.EventBus;

public class LoginActivity extends BaseFragmentActivity implements BMFieldPasswordView.FieldBtn2Listener, BMFieldListener {

    /**
     * Tells the user-info response apart from the login response in onSuccessResponse.
     */
    private static final int QUERY_USER_REQUEST = 1638;
    @Bind(R.id.et_staff_no)
    FieldView etStaffNo;
    @Bind(R.id.et_pwd)
    FieldPswView etPwd;
    @Bind(R.id.tv_forget)
    TextView tvForget;
    @Bind(R.id.btn_login)
    Button btnLogin;
    private static final int REQUEST_CODE_LOGIN = 1365;
    private static final int REQUEST_CODE_REGISTER = 0x66;
    private static final int REQUEST_CODE_FORGET_PWD = 0x77;
    /**
     * Holds the login token between the two requests. ClientStateManager receives it only after
     * the user info has been loaded.
     */
    private String token;
    /**
     * Is true only when the screen was started through actionStart(Context). The for-result
     * starters leave it false.
     */
    private boolean isGotoMain = false;

    @Override
    protected void onBeforeSetContentLayout(Bundle savedInstanceState) {
        super.onBeforeSetContentLayout(savedInstanceState);
        // Read before the content layout is set, so the value is in place long before gotoNext can
        // run.
        isGotoMain = getIntent().getBooleanExtra("isGotoMain", false);
    }

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("isGotoMain", true);
        context.startActivity(intent);
    }

    /**
     * Callers that start this screen for a result get RESULT_OK after a full login, or
     * RESULT_CANCELED from onBackClick.
     */
    public static void actionStart(Activity activity, int actRequestCode) {
        Intent intent = new Intent(activity, LoginActivity.class);
        activity.startActivityForResult(intent, actRequestCode);
    }

    public static void actionStart(Fragment fragment, int actRequestCode) {
        Intent intent = new Intent(fragment.getContext(), LoginActivity.class);
        fragment.startActivityForResult(intent, actRequestCode);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The back key does not close the screen. It sets RESULT_CANCELED and shows the exit
        // dialog, and returning true consumes the key event.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackClick();
            return true;
        }
        return super.onKeyDown(keyCode, event);

    }

    private void onBackClick() {
        setResult(RESULT_CANCELED);
        DialogUtil.getExitDialog(this).show();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void onClickLayout(View view) {
    }

    /**
     * Both listener overloads lead to the same check, so an edit in either field re-evaluates the
     * login button.
     */
    @Override
    public void afterTextChanged(BMFieldPasswordView bmFieldBtn1View, String text) {
        checkLoginEnable();

    }

    @Override
    public void afterTextChanged(View bmFieldBtn1View, String text) {
        checkLoginEnable();
    }

    /**
     * 检测登录页面按钮是否可以点击：工号和密码输入框均不为空
     */
    private void checkLoginEnable() {
        // For example, staff number "123" with an empty password disables the button. The button
        // only checks for non-empty fields, and the password length is checked later in login.
        if (TextUtils.isEmpty(etStaffNo.getContent())) {
            btnLogin.setEnabled(false);
            return;
        } else if (TextUtils.isEmpty(etPwd.getContent())) {
            btnLogin.setEnabled(false);
            return;
        } else {
            btnLogin.setEnabled(true);
        }
    }

    @Override
    public void initView(View contentView) {

        etStaffNo.setContentInputFilter(new InputFilter[]{new LoginFilter()});
        etStaffNo.setInputType(InputType.TYPE_CLASS_NUMBER);
        etStaffNo.setListener(this);
        etPwd.setListener(this);
        // Runs once at start-up so the button begins disabled while both fields are empty.
        checkLoginEnable();
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.tv_forget, R.id.btn_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_forget:
                // Passes the staff number typed so far. The forgot-password screen can send a
                // staff number back, which onActivityResult writes into the field.
                ForgetPwdActivity.actionStart(this, etStaffNo.getContent(), REQUEST_CODE_FORGET_PWD);
                break;
            case R.id.btn_login:
                login();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return from the forgot-password flow updates the field, using the
        // EXTRA_STAFF_NO extra.
        if (REQUEST_CODE_FORGET_PWD == requestCode && RESULT_OK == resultCode) {
            String staffNo = data.getStringExtra("EXTRA_STAFF_NO");
            etStaffNo.setContent(staffNo);
        }
    }

    private void login() {
        if (TextUtils.isEmpty(etStaffNo.getContent())) {
            toast(R.string.err_staff_no);
        } else if (etPwd.getContent().length() < 6 || etPwd.getContent().length() > 20) {
            toast(getString(R.string.err_psw_format));
        } else {
            showWaitDialog();
            // The client id from ClientStateManager is sent along with the staff number and
            // password.
            Api1_2_2.login(etStaffNo.getContent(), ClientStateManager.getClientId(),
                    etPwd.getContent(), getNewHandler(REQUEST_CODE_LOGIN, ResultLogin.class, false));
        }
    }

    private void handleLogin(String token) {
        this.token = token;
        // A non-empty token keeps the wait dialog up through the user-info request. An empty token
        // hides the dialog and stores nothing, so the user stays on this screen.
        if (!TextUtils.isEmpty(token)) {
            showWaitDialog();
            Api1_2_2.getUserInfo(token, getNewHandler(QUERY_USER_REQUEST, ResultGetUserInfo.class, false));
        } else {
            hideWaitDialog();
        }
    }

    @Override
    public void onSuccessResponse(int requestCode, String jsonString, ResultBase result) {
        if (REQUEST_CODE_LOGIN == requestCode) {
            ResultLogin resultLogin = (ResultLogin) result;
            handleLogin(resultLogin.token);
        } else if (requestCode == QUERY_USER_REQUEST) {
            // The token is saved only at this point, so a failed user-info request leaves no token
            // in ClientStateManager.
            hideWaitDialog();
            ClientStateManager.setLoginToken(token);
            ResultGetUserInfo resultGetUserInfo = (ResultGetUserInfo) result;
            ClientStateManager.setUserInfo(resultGetUserInfo.user);
            // The result is set before finish, so a caller that started this screen for a result
            // receives RESULT_OK.
            setResult(RESULT_OK);
            gotoNext();

        }
    }

    private void gotoNext() {
        // The screen always finishes. Only the isGotoMain path opens MainActivity and posts the
        // event.
        if (isGotoMain) {
            MainActivity.actStart(this, null, null);
            EventBus.getDefault().post(new LoginSuccessEvent());
        }
        finish();
    }

    /**
     * The base class handles the failure first, then the dialog is hidden. The token field is not
     * cleared, and the next login overwrites it.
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
