/*
 * Sets a mocked first fix on LocationClient, runs the main looper, and expects LocationManager to
 * report latitude, longitude and altitude as strings.
 */
package cn.com.daltator.lib_baidulbs;

import android.os.Looper;

import cn.com.daltator.lib_baidulbs.app.utils.LocationManager;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The location fix the app takes at start and keeps. */
@RunWith(RobolectricTestRunner.class)
public class StartLocationTest {

    /**
     * Resets the mock fix to LocationClient's defaults after each test, so a fix set here is not
     * seen by other tests.
     */
    @After
    public void defaultFix() {
        LocationClient.setMockFix(LocationClient.DEFAULT_LATITUDE, LocationClient.DEFAULT_LONGITUDE,
                LocationClient.DEFAULT_ADDRESS);
    }

    @Test
    public void startFixIsStored() {
        // the device's first fix after the app started
        LocationClient.setMockFix(31.23, 121.47, 8.5, BDLocation.TypeGpsLocation, "上海市黄浦区");
        // Runs what is queued on the main looper, so the fix has reached LocationManager before
        // the getters are read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("31.23", LocationManager.getLatitude());
        assertEquals("121.47", LocationManager.getLongitude());
        assertEquals("0.0", LocationManager.getAltitude());
    }
}
