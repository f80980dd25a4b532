/** Stand-in for Baidu location (com.baidu.location): plain, no positioning. Written from this app's callers. */
package com.baidu.location;

/**
 * One location fix. Built by LocationClient from the values set with LocationClient.setMockFix.
 * getLocType() tells where it came from: TypeGpsLocation or TypeNetWorkLocation.
 */
public class BDLocation {

    /** Fix from satellite positioning; the altitude is meaningful. */
    public static final int TypeGpsLocation = 61;
    /** Fix from the network (Wi-Fi / cell). */
    public static final int TypeNetWorkLocation = 161;

    private final double latitude;
    private final double longitude;
    private final double altitude;
    private final int locType;
    private final String addrStr;

    BDLocation(double latitude, double longitude, double altitude, int locType, String addrStr) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.altitude = altitude;
        this.locType = locType;
        this.addrStr = addrStr;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getAltitude() {
        return altitude;
    }

    public int getLocType() {
        return locType;
    }

    /** The address, or null when the option did not ask for it (setIsNeedAddress(false)). */
    public String getAddrStr() {
        return addrStr;
    }
}
