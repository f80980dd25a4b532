/*
 * Changes user 1001's password through the change-password screen. setUp starts a fresh server,
 * logs in and builds the screen. submit fills old, new and repeat fields and taps confirm. The
 * server's own login is then used to prove which password works.
 */
package cn.com.daltator.module_person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import cn.com.daltator.lib_blueplus.ClientStateManager;
import cn.com.daltator.module_person.mvp.ui.activity.ChangePasswordActivity;
import cn.com.daltator.oa.host.Host;
import cn.com.daltator.oa.host.OaBackend;
import cn.com.daltator.oaserver.OaServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Change password from the drawer: old and new go to the server in their places. */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordTest {
    private OaServer server;
    private ChangePasswordActivity screen;

    @Before
    public void setUp() {
        server = OaBackend.restart();
        Host.userAllowed();
        ClientStateManager.setLoginToken(server.login("1001", "zhang2024"));
        screen = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
    }

    /**
     * The looper is drained before the click so that work queued by the text changes runs first.
     */
    private void submit(String oldPwd, String newPwd, String again) {
        ((EditText) screen.findViewById(R.id.edit_old_pw).findViewById(R.id.txt_content)).setText(oldPwd);
        ((EditText) screen.findViewById(R.id.edit_new_pw).findViewById(R.id.txt_content)).setText(newPwd);
        ((EditText) screen.findViewById(R.id.edit_rep_pw).findViewById(R.id.txt_content)).setText(again);
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.btn_confirm).performClick();
    }

    @Test
    public void wrongOldPasswordIsRefusedAndTheRightOneChangesIt() {
        // A wrong old password gets the server's error toast, and the screen stays open for
        // another try.
        submit("notmine123", "fresh2024", "fresh2024");
        assertTrue(Host.runUntil(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertFalse(screen.isFinishing());

        submit("zhang2024", "fresh2024", "fresh2024");
        assertTrue(Host.runUntil(screen::isFinishing, 10000));
        assertEquals(screen.getString(R.string.person_change_success), ShadowToast.getTextOfLatestToast());
        // server.login returns null for a rejected password, so the old one must now fail and the
        // new one succeed.
        assertNull(server.login("1001", "zhang2024"));
        assertNotNull(server.login("1001", "fresh2024"));
    }

    @Test
    public void mismatchedNewPasswordsAreRefusedBeforeSending() {
        submit("zhang2024", "fresh2024", "fresh2025");
        // This is asserted with no wait, so the mismatch must be caught on the device before any
        // request.
        assertEquals(screen.getString(R.string.person_new_paw_not_match), ShadowToast.getTextOfLatestToast());
        // The condition is never true, so this simply waits out the limit; any stray request would
        // land before the password check.
        Host.runUntil(() -> false, 300);
        assertNotNull(server.login("1001", "zhang2024"));
    }
}
