/*
 * Robolectric tests that drive the single and continuous camera scanners from a plain page
 * activity. Each test starts a scanner through its static starter, and scanner() rebuilds it from
 * the intent the page launched and creates its preview surface. ScanDevice then feeds preview
 * frames showing a QR code until the screen reacts. The single scanner's outcome is read from its
 * result intent. The continuous scanner's codes arrive as ScanEvent posts, which onScan collects
 * into scanned, and the test posts ScanResultEvent to decide whether reading resumes or the screen
 * closes.
 */
package cn.com.daltator.module_scan;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import bluemoon.com.lib_x5.widget.WebViewActionBar;

import cn.com.daltator.module_scan.aty.ContinuityScanActivity;
import cn.com.daltator.module_scan.aty.ScanActivity;
import cn.com.daltator.module_scan.event.ScanEvent;
import cn.com.daltator.module_scan.event.ScanResultEvent;
import cn.com.daltator.oa.host.Host;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The camera scanners a page opens (single and continuous), with frames from the device's camera. */
@RunWith(RobolectricTestRunner.class)
public class CameraScanTest {

    /**
     * JUnit creates a new instance for each test method, so this list starts empty in every test.
     */
    private final List<ScanEvent> scanned = new ArrayList<>();
    private Activity page;

    @Subscribe
    public void onScan(ScanEvent event) {
        scanned.add(event);
    }

    @Before
    public void pageWithCamera() {
        ScanDevice.cameraAllowed();
        page = Robolectric.buildActivity(Activity.class).setup().get();
        // Registration comes after the page is built, and unregister undoes it, so the
        // process-wide default bus does not keep delivering to the instances of finished tests.
        EventBus.getDefault().register(this);
    }

    @After
    public void unregister() {
        EventBus.getDefault().unregister(this);
    }

    /** The scanner the page started, up, with its camera surface created. */
    private <T extends Activity> T scanner(Class<T> type) {
        // This consumes the intent the page passed to startActivityForResult, so the scanner must
        // already have been started from the page; otherwise the call yields null and reading
        // .intent throws.
        Intent intent = shadowOf(page).getNextStartedActivityForResult().intent;
        T screen = Robolectric.buildActivity(type, intent).setup().get();
        // The surface is created only after setup, so the holder callbacks the screen registered
        // while starting up are told. showFrame fails with "no camera is open" until the screen
        // holds a camera.
        ScanDevice.surfaceCreated(screen.findViewById(R.id.preview_view));
        return screen;
    }

    @Test
    public void qrCodeInViewGoesBackToThePage() {
        ScanActivity.actStart(page, "扫码签到", 546);
        ScanActivity scan = scanner(ScanActivity.class);
        assertEquals("扫码签到", ((WebViewActionBar) scan.findViewById(R.id.title_bar)).getTitleView().getText().toString());

        // An empty scene goes through the preview callback first. showUntil then shows the code up
        // to 50 times, running the app up to 100 ms after each frame, until the screen is
        // finishing.
        ScanDevice.showFrame(scan, null);
        assertTrue(ScanDevice.showUntil(scan, "MEETING-2024-0518", scan::isFinishing));

        assertEquals(Activity.RESULT_OK, shadowOf(scan).getResultCode());
        // The decoded text comes back under "result" and the symbology under "type".
        Intent result = shadowOf(scan).getResultIntent();
        assertEquals("MEETING-2024-0518", result.getStringExtra("result"));
        assertEquals("QR_CODE", result.getStringExtra("type"));
    }

    @Test
    public void continuousScanPostsEachCodeAndClosesWhenThePageSaysSo() {
        ContinuityScanActivity.actStart(page, "盘点", 546);
        ContinuityScanActivity scan = scanner(ContinuityScanActivity.class);

        // Frames stop as soon as the first event arrives, so exactly one code has been posted when
        // the asserts run.
        assertTrue(ScanDevice.showUntil(scan, "PKG-001", () -> scanned.size() == 1));
        assertEquals("PKG-001", scanned.get(0).code);
        assertEquals("QR_CODE", scanned.get(0).type);

        // until the page answers, what the camera sees is not read
        ScanDevice.showFrame(scan, "PKG-002");
        // Because the condition is never true, runUntil just lets the app run for the full 300 ms,
        // which is time enough for the PKG-002 frame to be read if it were.
        Host.runUntil(() -> false, 300);
        assertEquals(1, scanned.size());

        // With false as its second flag, the answer keeps the screen open, and reading resumes
        // after the idle below.
        EventBus.getDefault().post(new ScanResultEvent(true, false));
        // This advances the main looper 500 ms, so work the answer posted with a delay runs before
        // new frames come.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(ScanDevice.showUntil(scan, "PKG-002", () -> scanned.size() == 2));
        assertEquals("PKG-002", scanned.get(1).code);
        assertFalse(scan.isFinishing());

        // With true as the second flag, the screen closes at once with RESULT_CANCELED, because
        // the codes reached the page as events and not as a result.
        EventBus.getDefault().post(new ScanResultEvent(true, true));
        assertTrue(scan.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(scan).getResultCode());
    }
}
