/*
 * Robolectric tests of the scan-to-login screen as QRCodeUtil.toScanLogin opens it from a plain
 * activity. Setup restarts the OA backend, logs in, stores the token in ClientStateManager and
 * grants the camera. It then builds ScanToLoginActivity from the started intent and creates its
 * preview surface, keeping the controller so a test can drive the lifecycle itself. Frames are fed
 * until the screen reacts. The tests then check the web page it opens, the toast it shows, or,
 * while holding the server's monitor, that an answer arriving after the screen is destroyed shows
 * nothing.
 */
package cn.com.daltator.module_scan;

import android.app.Activity;
import android.content.Intent;

import cn.com.daltator.lib_blueplus.ClientStateManager;
import cn.com.daltator.lib_blueplus.utils.QRCodeUtil;
import cn.com.daltator.module_scan.aty.ScanToLoginActivity;
import cn.com.daltator.oa.host.Host;
import cn.com.daltator.oa.host.OaBackend;
import cn.com.daltator.oaserver.OaServer;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Scan-to-login as the notice tab's scan icon opens it, against the OA backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ScanToLoginTest {

    private OaServer server;
    /**
     * This is the token issued by this login, and the expected page URL embeds it.
     */
    private String token;
    /**
     * The controller is kept so answerArrivingAfterTheUserLeftIsDropped can pause, stop and
     * destroy the screen.
     */
    private ActivityController<ScanToLoginActivity> screen;
    private ScanToLoginActivity scan;

    @Before
    public void loggedInWithCamera() {
        server = OaBackend.restart();
        token = server.login("1001", "zhang2024");
        ClientStateManager.setLoginToken(token);
        ScanDevice.cameraAllowed();
        Activity noticeTab = Robolectric.buildActivity(Activity.class).setup().get();
        QRCodeUtil.toScanLogin(noticeTab, null);
        Intent intent = shadowOf(noticeTab).getNextStartedActivity();
        screen = Robolectric.buildActivity(ScanToLoginActivity.class, intent).setup();
        scan = screen.get();
        ScanDevice.surfaceCreated(scan.findViewById(R.id.preview_view));
    }

    @Test
    public void portalCodeOpensTheReturnedPageWithTheToken() {
        // The screen finishes once the scanned code has been handled.
        assertTrue(ScanDevice.showUntil(scan, "OA-PORTAL-LOGIN-2F9C", scan::isFinishing));

        Intent page = shadowOf(scan).getNextStartedActivity();
        assertEquals("cn.com.daltator.module_h5.WebViewActivity", page.getComponent().getClassName());
        // For the text OA-PORTAL-LOGIN-2F9C, the URL is the server's base, then h5/portal/login
        // with code=2F9C and the session token.
        assertEquals(server.baseUrl() + "h5/portal/login?code=2F9C&token=" + token, page.getStringExtra("url"));
        // The state is read under the server's own monitor, which is also the lock the server
        // takes to answer, so the log is not read mid-update.
        synchronized (server) {
            JsonArray log = server.state().getAsJsonArray("scanLog");
            JsonObject entry = log.get(log.size() - 1).getAsJsonObject();
            assertEquals("OA-PORTAL-LOGIN-2F9C", entry.get("message").getAsString());
            assertEquals("android", entry.get("platform").getAsString());
        }
    }

    @Test
    public void unknownCodeShowsTheServersMessage() {
        // Even a code the server does not know closes the screen. It then shows the server's text
        // as a toast and starts no page.
        assertTrue(ScanDevice.showUntil(scan, "WIFI:S:Guest;;", scan::isFinishing));

        assertEquals("无法识别的二维码", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(scan).getNextStartedActivity());
    }

    @Test
    public void answerArrivingAfterTheUserLeftIsDropped() {
        // While the test holds this monitor the server cannot answer, so the request stays pending
        // while frames go out, until a showing dialog proves it was sent.
        synchronized (server) {
            // the server answers once it gets its lock back: meanwhile the code is sent and the user leaves
            assertTrue(ScanDevice.showUntil(scan, "OA-TEXT-WIFI",
                    () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
            screen.pause().stop().destroy();
        }
        // After the lock is released, the app runs for 1.5 s. runUntil returns false on timeout,
        // so no toast appeared.
        assertFalse(Host.runUntil(() -> ShadowToast.getTextOfLatestToast() != null, 1500));
    }
}
