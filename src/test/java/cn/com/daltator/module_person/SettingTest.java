/*
 * Checks the settings screen for a logged-in user. It shows the size of a file written to the
 * cache, clears the cache and then logs out. The token is kept in a field so the test can check
 * the logout removed it both locally and on the server.
 */
package cn.com.daltator.module_person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import cn.com.daltator.lib_blueplus.ClientStateManager;
import cn.com.daltator.module_person.mvp.ui.activity.LoginActivity;
import cn.com.daltator.module_person.mvp.ui.activity.SettingActivity;
import cn.com.daltator.oa.host.Host;
import cn.com.daltator.oa.host.OaBackend;
import cn.com.daltator.oaserver.OaServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Settings: shows and clears the cache, logs out to the login screen. */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {
    private OaServer server;
    private String token;

    @Before
    public void setUp() {
        server = OaBackend.restart();
        Host.userAllowed();
        token = server.login("1001", "zhang2024");
        ClientStateManager.setLoginToken(token);
    }

    @Test
    public void showsAndClearsTheCacheThenLogsOut() throws IOException {
        // Writing 4096 zero bytes gives the expected 4.00KB: 4096 / 1024 = 4, shown with two
        // decimals.
        try (FileOutputStream out = new FileOutputStream(new File(Host.app().getCacheDir(), "page.tmp"))) {
            out.write(new byte[4096]);
        }
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        TextView cache = setting.findViewById(R.id.txt_cache);
        // The size is worked out off the main thread, so its text is polled.
        assertTrue(Host.runUntil(() -> cache.getText().toString().equals("4.00KB"), 10000));

        setting.findViewById(R.id.layout_cache).performClick();
        // After clearing, the screen reports 0.0B and the written file must be gone.
        assertTrue(Host.runUntil(() -> cache.getText().toString().equals("0.0B"), 10000));
        assertFalse(new File(Host.app().getCacheDir(), "page.tmp").exists());

        shadowOf(Looper.getMainLooper()).idle();
        setting.findViewById(R.id.btn_logout).performClick();
        assertTrue(Host.runUntil(setting::isFinishing, 10000));
        Intent next = shadowOf(Host.app()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Logout must replace the locally stored token and remove it from the server's tokens.
        assertNotEquals(token, ClientStateManager.getLoginToken());
        assertFalse(server.state().getAsJsonObject("tokens").has(token));
    }
}
