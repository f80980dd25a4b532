/*
 * Drives the login screen against a fresh server. A correct login must store a server-issued token
 * and the user, then open the main screen. A blank account or a short password must be refused
 * before any request. A wrong password must show the server's message and re-enable the button.
 * Every tap first drains the main looper so that typed text has taken effect.
 */
package cn.com.daltator.module_person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import cn.com.daltator.lib_blueplus.ClientStateManager;
import cn.com.daltator.oa.host.Host;
import cn.com.daltator.oa.host.OaBackend;
import cn.com.daltator.oa.mvp.ui.activity.OAMainActivity;
import cn.com.daltator.module_person.mvp.ui.activity.LoginActivity;
import cn.com.daltator.oaserver.OaServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Login: account + password -> token -> user -> stored -> main screen. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private OaServer server;
    private LoginActivity login;

    @Before
    public void setUp() {
        server = OaBackend.restart();
        Host.userAllowed();
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private void type(int fieldId, String text) {
        ((EditText) login.findViewById(fieldId).findViewById(R.id.txt_content)).setText(text);
    }

    private void tapLogin() {
        shadowOf(Looper.getMainLooper()).idle();
        login.findViewById(R.id.btn_login).performClick();
    }

    @Test
    public void rightPasswordStoresTokenAndUserAndOpensMain() {
        // The spaces around the account are expected to be trimmed, since the stored user account
        // is plain "1001".
        type(R.id.et_account, " 1001 ");
        type(R.id.et_pwd, "zhang2024");
        tapLogin();

        // Login is a chain of server calls, so the test waits until the main screen's start is
        // recorded.
        assertTrue(Host.runUntil(() -> shadowOf(Host.app()).peekNextStartedActivity() != null, 10000));
        Intent next = shadowOf(Host.app()).getNextStartedActivity();
        assertEquals(OAMainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(login.isFinishing());
        // The token kept on the client must be one the server has issued.
        assertTrue(server.state().getAsJsonObject("tokens").has(ClientStateManager.getLoginToken()));
        assertEquals("1001", ClientStateManager.getUserInfo().account);
    }

    @Test
    public void emptyAccountOrShortPasswordIsRefusedBeforeSending() {
        // A whitespace-only account counts as empty and gets the staff-number error at once.
        type(R.id.et_account, "  ");
        type(R.id.et_pwd, "zhang2024");
        tapLogin();
        assertEquals(login.getString(R.string.person_err_staff_no), ShadowToast.getTextOfLatestToast());

        type(R.id.et_account, "1001");
        // A six-character password gets the format error before any request.
        type(R.id.et_pwd, "zh2024");
        tapLogin();
        assertEquals(login.getString(R.string.person_err_psw_format), ShadowToast.getTextOfLatestToast());

        // The condition is never true, so this waits out the limit; if anything had been sent, a
        // token would exist by then.
        Host.runUntil(() -> false, 300);
        assertEquals(0, server.state().getAsJsonObject("tokens").size());
        assertNull(shadowOf(Host.app()).peekNextStartedActivity());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        type(R.id.et_account, "1001");
        type(R.id.et_pwd, "wrong12345");
        tapLogin();

        assertTrue(Host.runUntil(() -> "工号或密码错误".equals(ShadowToast.getTextOfLatestToast()), 10000));
        // The button is disabled while the request runs and must come back after the failure.
        assertTrue(Host.runUntil(() -> login.findViewById(R.id.btn_login).isEnabled(), 5000));
        assertNull(shadowOf(Host.app()).peekNextStartedActivity());
    }
}
