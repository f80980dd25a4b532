/*
 * Logs user 1001 into a freshly restarted OaBackend and opens settings, where it checks the
 * version row. It clicks that row and builds the About screen from the recorded intent. It then
 * waits for the server-supplied version text and a QR code bitmap.
 */
package cn.com.daltator.module_person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.daltator.lib_blueplus.ClientStateManager;
import cn.com.daltator.module_person.mvp.ui.activity.AboutActivity;
import cn.com.daltator.module_person.mvp.ui.activity.SettingActivity;
import cn.com.daltator.oa.host.Host;
import cn.com.daltator.oa.host.OaBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** About, opened from the version row of settings: the server's versions and the download QR code. */
@RunWith(RobolectricTestRunner.class)
public class AboutTest {

    @Test
    public void versionRowOpensAboutWithTheServersVersionAndQrCode() {
        // restart() gives a fresh server, and storing its login token makes screens call the
        // server as this user.
        ClientStateManager.setLoginToken(OaBackend.restart().login("1001", "zhang2024"));
        Host.userAllowed();
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("2.0.0", ((TextView) setting.findViewById(R.id.txt_version)).getText().toString());

        // Robolectric records the start instead of launching it, so the About screen is built by
        // hand from the captured intent.
        setting.findViewById(R.id.layout_version).performClick();
        Intent intent = shadowOf(Host.app()).getNextStartedActivity();
        assertEquals(AboutActivity.class.getName(), intent.getComponent().getClassName());
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, intent).setup().get();

        TextView version = about.findViewById(R.id.app_version);
        // The version text arrives after a server call, so the test polls until it reports the
        // same 2.0.0 as the settings row.
        assertTrue(Host.runUntil(() -> "已是最新版：2.0.0".equals(version.getText().toString()), 10000));
        // The cast assumes the QR image is set as a BitmapDrawable; a non-null bitmap shows a code
        // was drawn.
        BitmapDrawable qr = (BitmapDrawable) ((ImageView) about.findViewById(R.id.android_qr_code)).getDrawable();
        assertNotNull(qr.getBitmap());
    }
}
