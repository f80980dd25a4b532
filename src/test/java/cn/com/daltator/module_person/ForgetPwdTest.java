/*
 * Walks the forgot-password flow against a fresh server: login screen, forget screen, reset
 * screen. A wrong code and mismatched new passwords must each be refused first. Robolectric does
 * not launch started activities or deliver results, so each screen is built from the captured
 * intent and results are passed back by hand. A second test checks that a refused code request
 * frees the button.
 */
package cn.com.daltator.module_person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import cn.com.daltator.module_person.mvp.ui.activity.ForgetPwdActivity;
import cn.com.daltator.module_person.mvp.ui.activity.LoginActivity;
import cn.com.daltator.module_person.mvp.ui.activity.ResetPwdActivity;
import cn.com.daltator.oa.host.Host;
import cn.com.daltator.oa.host.OaBackend;
import cn.com.daltator.oaserver.OaServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Forgot password: code to the phone, check it, set a new password twice, back to login. */
@RunWith(RobolectricTestRunner.class)
public class ForgetPwdTest {
    /**
     * This number is the one the server holds for account 1001, so a code request for it succeeds.
     */
    private static final String PHONE = "13800138001";
    private OaServer server;

    @Before
    public void setUp() {
        server = OaBackend.restart();
        Host.userAllowed();
    }

    private static void type(Activity screen, int fieldId, String text) {
        ((EditText) screen.findViewById(fieldId).findViewById(R.id.txt_content)).setText(text);
    }

    /**
     * Draining the main looper before the click lets earlier text changes and queued tasks take
     * effect.
     */
    private static void tap(Activity screen, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(id).performClick();
    }

    /**
     * Polls until a start is recorded, then pops it; after the wait times out,
     * getNextStartedActivity returns null.
     */
    private static Intent nextStarted() {
        Host.runUntil(() -> shadowOf(Host.app()).peekNextStartedActivity() != null, 5000);
        return shadowOf(Host.app()).getNextStartedActivity();
    }

    private static boolean toasted(String text) {
        return Host.runUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()), 10000);
    }

    @Test
    public void serverCodeLeadsToResetAndTheNewPasswordReplacesTheOld() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_account, "1001");
        tap(login, R.id.tv_forget);
        Intent toForget = nextStarted();
        ForgetPwdActivity forget = Robolectric.buildActivity(ForgetPwdActivity.class, toForget).setup().get();

        type(forget, R.id.et_phone, PHONE);
        tap(forget, R.id.btn_get_verify);
        assertTrue(toasted(forget.getString(R.string.person_send_valid_code_success)));
        String code = server.lastVerifyCode(PHONE);
        assertNotNull(code);

        // The wrong code is chosen to differ from the real one for certain: 000000 unless the real
        // code is 000000, in which case 111111.
        type(forget, R.id.et_verify_code, code.equals("000000") ? "111111" : "000000");
        tap(forget, R.id.btn_next);
        assertTrue(toasted("验证码错误"));
        shadowOf(Looper.getMainLooper()).idle();
        // A wrong code must not reset the countdown, so the get-code button stays disabled.
        assertFalse("the code countdown still runs", forget.findViewById(R.id.btn_get_verify).isEnabled());
        assertNull(shadowOf(Host.app()).peekNextStartedActivity());

        type(forget, R.id.et_verify_code, code);
        tap(forget, R.id.btn_next);
        Intent toReset = nextStarted();
        assertEquals(ResetPwdActivity.class.getName(), toReset.getComponent().getClassName());
        ResetPwdActivity reset = Robolectric.buildActivity(ResetPwdActivity.class, toReset).setup().get();

        type(reset, R.id.et_new_pwd, "newpass2024");
        // The confirm field differs from the new password, and the toast is checked without
        // waiting because this check happens before any request.
        type(reset, R.id.et_confirm_pwd, "newpass2025");
        tap(reset, R.id.btn_confirm);
        assertEquals(reset.getString(R.string.person_new_paw_not_match), ShadowToast.getTextOfLatestToast());

        type(reset, R.id.et_confirm_pwd, "newpass2024");
        tap(reset, R.id.btn_confirm);
        assertTrue(Host.runUntil(reset::isFinishing, 10000));
        assertEquals(Activity.RESULT_OK, shadowOf(reset).getResultCode());

        // Results are handed back by hand along the chain. The forget screen finishes on
        // RESULT_OK, and the login screen receives the account in the forget screen's result.
        shadowOf(forget).receiveResult(toReset, Activity.RESULT_OK, shadowOf(reset).getResultIntent());
        assertTrue(forget.isFinishing());
        shadowOf(login).receiveResult(toForget, Activity.RESULT_OK, shadowOf(forget).getResultIntent());
        assertEquals("1001", ((EditText) login.findViewById(R.id.et_account).findViewById(R.id.txt_content)).getText().toString());

        // The password set on the reset screen replaces the seeded one on the server.
        assertNull(server.login("1001", "zhang2024"));
        assertNotNull(server.login("1001", "newpass2024"));
    }

    @Test
    public void getCodeButtonIsFreedAfterTheServerRefuses() {
        // EXTRA_ACCOUNT supplies the account directly, without passing through the login screen.
        Intent intent = new Intent(Host.app(), ForgetPwdActivity.class).putExtra(ForgetPwdActivity.EXTRA_ACCOUNT, "1001");
        ForgetPwdActivity forget = Robolectric.buildActivity(ForgetPwdActivity.class, intent).setup().get();
        // This number does not belong to account 1001, so the server refuses to send a code.
        type(forget, R.id.et_phone, "13900139002");
        tap(forget, R.id.btn_get_verify);
        assertTrue(toasted("工号与手机号不匹配"));
        // After a refusal the button must be enabled again, and no code may be stored for the
        // number.
        assertTrue(forget.findViewById(R.id.btn_get_verify).isEnabled());
        assertFalse(server.state().getAsJsonObject("sms").has("13900139002"));
    }
}
