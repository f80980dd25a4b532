/*
 * Robolectric tests of the HDX scanner screen and the symefen decoder it uses, on a device that
 * reports HDX as its manufacturer. Setup wipes the decoder library's static state, so each test
 * meets it as in a new process. It then sets the manufacturer and builds a plain page, from which
 * scanner() starts the screen and rebuilds it from the intent launched for a result. One test
 * points activation at a local LicenceServer and expects a refusal. Another seeds the trial
 * bookkeeping in shared preferences directly, and the last denies the camera permission.
 */
package cn.com.daltator.module_scan;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;
import android.os.Looper;

import cn.com.daltator.licenceserver.LicenceServer;
import cn.com.daltator.module_scan.aty.ScannerActivity;
import cn.com.daltator.oa.host.Host;

import com.symefen.codelib.decoder.Decoder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The HDX scanner on an HDX device: its symefen decoder and the licence it needs. */
@RunWith(RobolectricTestRunner.class)
public class HdxScanTest {

    private Activity page;

    @Before
    public void hdxDevice() {
        // Robolectric keeps a single class loader per sandbox, so without this reset, singletons
        // and contexts kept from an earlier test would carry over into this one.
        ScanDevice.freshDecoderLibrary();
        ShadowBuild.setManufacturer("HDX");
        page = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private ScannerActivity scanner() {
        ScannerActivity.startAction(page, "扫一扫", 546);
        Intent intent = shadowOf(page).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(ScannerActivity.class, intent).setup().get();
    }

    @Test
    public void decoderActivationIsRefusedByTheLicenceServerAndTheScreenSaysSo() throws Exception {
        // The server runs on the default port before the scanner exists, and it records each
        // request path for the check below.
        LicenceServer licence = LicenceServer.start(LicenceServer.DEFAULT_PORT);
        // Only this test grants the camera. In refusingTheCameraClosesTheScanner the screen has to
        // ask for it.
        ScanDevice.cameraAllowed();
        ScannerActivity scan = scanner();
        assertEquals("扫一扫", scan.getTxtTitle());
        ScanDevice.surfaceCreated(scan.findViewById(cn.com.daltator.lib_hdx.R.id.preview));

        // the first frame starts the decoder's activation, which waits for Wi-Fi; the user switches it on
        ScanDevice.showFrame(scan.findViewById(cn.com.daltator.lib_hdx.R.id.preview), "PKG-001");
        // Idling runs the main-thread work the first frame posted, so activation is already
        // waiting for Wi-Fi when the broadcast below arrives.
        shadowOf(Looper.getMainLooper()).idle();
        Host.app().sendBroadcast(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION)
                .putExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_ENABLED));

        // The test waits up to 10 s for any toast, then checks its text exactly and checks that
        // the server saw exactly one request, to auth/connect.
        assertTrue(Host.runUntil(() -> ShadowToast.getTextOfLatestToast() != null, 10000));
        assertEquals("Error:Communicate to server failed", ShadowToast.getTextOfLatestToast());
        assertEquals(Collections.singletonList("auth/connect"), licence.requests());
        // unlicensed, the decoder reads nothing: the screen stays open and gives no result
        ScanDevice.showFrame(scan.findViewById(cn.com.daltator.lib_hdx.R.id.preview), "PKG-001");
        // Let the app run for 200 ms. A screen that is not finishing has delivered no result for
        // the second frame.
        Host.runUntil(() -> false, 200);
        assertFalse(scan.isFinishing());
        licence.stop();
    }

    @Test
    public void expiredTrialStaysBlocked() {
        // Eleven days is 11 × 86,400,000 = 950,400,000 ms before now.
        long elevenDaysAgo = System.currentTimeMillis() - 11L * 24 * 60 * 60 * 1000;
        // The values are written to the "database" preferences and committed synchronously before
        // the decoder is obtained, so it reads them on creation.
        Host.app().getSharedPreferences("database", 0).edit().putLong("date", elevenDaysAgo).putInt("remain", 10).commit();
        Decoder decoder = Decoder.getInstance(Host.app());

        assertTrue(decoder.isBlocked());
        // Asking a second time must still report blocked, so the check does not clear the state it
        // found.
        assertTrue(decoder.isBlocked());
    }

    @Test
    public void refusingTheCameraClosesTheScanner() {
        ScannerActivity scan = scanner();
        // Without a grant, the screen requests the camera, and Robolectric records the request
        // with code 1365.
        ShadowActivity.PermissionsRequest asked = shadowOf(scan).getLastRequestedPermission();
        assertEquals(1365, asked.requestCode);

        // The test answers as the system would, calling the callback directly with one DENIED
        // entry.
        scan.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});

        assertEquals(scan.getString(R.string.please_open_camera), ShadowToast.getTextOfLatestToast());
        assertTrue(scan.isFinishing());
    }
}
