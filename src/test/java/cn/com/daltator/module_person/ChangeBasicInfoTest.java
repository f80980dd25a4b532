/*
 * Edits user 1001's basic info with a new mobile number. A first save without a code must be
 * refused; the test then requests a code, types the one the server recorded and saves again. After
 * the save, the server's user record holds the new number, and once the screen is torn down its
 * sms entry is gone.
 */
package cn.com.daltator.module_person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import cn.com.daltator.lib_blueplus.ClientStateManager;
import cn.com.daltator.module_person.mvp.ui.activity.ChangeBasicInfoActivity;
import cn.com.daltator.oa.host.Host;
import cn.com.daltator.oa.host.OaBackend;
import cn.com.daltator.oaserver.OaServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Change basic info: a new mobile number is saved only with the code sent to it. */
@RunWith(RobolectricTestRunner.class)
public class ChangeBasicInfoTest {
    /**
     * This differs from the mobile passed in the intent, so the screen must treat it as a changed
     * number that needs a code.
     */
    private static final String NEW_MOBILE = "13600136001";

    @Test
    public void newMobileNeedsTheCodeSentToIt() {
        OaServer server = OaBackend.restart();
        Host.userAllowed();
        ClientStateManager.setLoginToken(server.login("1001", "zhang2024"));
        // The extras prefill the form with the current mobile, extension and office address.
        Intent intent = new Intent(Host.app(), ChangeBasicInfoActivity.class)
                .putExtra("empMobile", "13800138001").putExtra("ext", "8001").putExtra("officeAddress", "A座502");
        ActivityController<ChangeBasicInfoActivity> controller = Robolectric.buildActivity(ChangeBasicInfoActivity.class, intent).setup();
        ChangeBasicInfoActivity edit = controller.get();
        ((EditText) edit.findViewById(R.id.edit_phone).findViewById(R.id.txt_content)).setText(NEW_MOBILE);

        // Saving before any code is requested must stop at the code prompt.
        edit.findViewById(R.id.middleware_toolbar_right).performClick();
        assertTrue(Host.runUntil(() -> "请输入验证码".equals(ShadowToast.getTextOfLatestToast()), 10000));

        edit.findViewById(R.id.btn_get_verify).performClick();
        // The server records the last code sent to each number, so the test polls until one exists
        // for NEW_MOBILE.
        assertTrue(Host.runUntil(() -> server.lastVerifyCode(NEW_MOBILE) != null, 10000));
        // The button stays disabled while its countdown runs after a successful send.
        assertTrue(Host.runUntil(() -> !edit.findViewById(R.id.btn_get_verify).isEnabled(), 5000));
        ((EditText) edit.findViewById(R.id.edit_verification_code).findViewById(R.id.txt_content)).setText(server.lastVerifyCode(NEW_MOBILE));
        // Draining the main looper lets queued main-thread work run before the second save click.
        shadowOf(Looper.getMainLooper()).idle();
        edit.findViewById(R.id.middleware_toolbar_right).performClick();

        // The screen finishing is the sign that the save was accepted.
        assertTrue(Host.runUntil(edit::isFinishing, 10000));
        assertEquals(NEW_MOBILE, server.state().getAsJsonArray("users").get(0).getAsJsonObject().get("mobileNo").getAsString());
        // Tearing the screen down and draining the looper comes before the sms check, because the
        // test expects the entry to be gone only after that.
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(server.state().getAsJsonObject("sms").has(NEW_MOBILE));
    }
}
