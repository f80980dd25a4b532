/**
 * Stand-in for Baidu location (com.baidu.location): plain, no positioning. Written from this app's callers.
 *
 * start() posts one fix to the main thread (android.os.Handler on the main Looper); it reaches every
 * registered listener while the client is still started. The fix comes from the static values a
 * host sets with setMockFix(...). Defaults: latitude 39.915, longitude 116.404, altitude 0.0,
 * type BDLocation.TypeNetWorkLocation, address "北京市东城区" (given only with setIsNeedAddress(true)).
 * Under Robolectric the main looper must run (e.g. shadowOf(getMainLooper()).idle()) for the fix
 * to arrive.
 */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    public static final double DEFAULT_LATITUDE = 39.915;
    public static final double DEFAULT_LONGITUDE = 116.404;
    public static final String DEFAULT_ADDRESS = "北京市东城区";

    private static volatile double fixLatitude = DEFAULT_LATITUDE;
    private static volatile double fixLongitude = DEFAULT_LONGITUDE;
    private static volatile double fixAltitude = 0.0;
    private static volatile int fixLocType = BDLocation.TypeNetWorkLocation;
    private static volatile String fixAddress = DEFAULT_ADDRESS;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Object> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    public LocationClient(Context context) {
    }

    /** Host: the fix that start() delivers (network type, altitude 0). */
    public static void setMockFix(double latitude, double longitude, String address) {
        setMockFix(latitude, longitude, 0.0, BDLocation.TypeNetWorkLocation, address);
    }

    /** Host: the fix that start() delivers, with altitude and BDLocation.Type* value. */
    public static void setMockFix(double latitude, double longitude, double altitude, int locType,
                                  String address) {
        fixLatitude = latitude;
        fixLongitude = longitude;
        fixAltitude = altitude;
        fixLocType = locType;
        fixAddress = address;
    }

    public void registerLocationListener(BDLocationListener listener) {
        addListener(listener);
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        addListener(listener);
    }

    private synchronized void addListener(Object listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void setLocOption(LocationClientOption option) {
        if (option != null) {
            this.option = option;
        }
    }

    public synchronized boolean isStarted() {
        return started;
    }

    /** Starts and posts one fix; a second start() while started does nothing. */
    public synchronized void start() {
        if (started) {
            return;
        }
        started = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                deliver();
            }
        });
    }

    /** Stops; a fix not yet delivered is dropped. */
    public synchronized void stop() {
        started = false;
    }

    private void deliver() {
        List<Object> targets;
        BDLocation location;
        synchronized (this) {
            if (!started) {
                return;
            }
            targets = new ArrayList<>(listeners);
            location = new BDLocation(fixLatitude, fixLongitude, fixAltitude, fixLocType,
                    option.isNeedAddress ? fixAddress : null);
        }
        for (Object listener : targets) {
            if (listener instanceof BDLocationListener) {
                ((BDLocationListener) listener).onReceiveLocation(location);
            } else if (listener instanceof BDAbstractLocationListener) {
                ((BDAbstractLocationListener) listener).onReceiveLocation(location);
            }
        }
    }
}
