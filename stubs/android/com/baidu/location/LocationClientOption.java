/** Stand-in for Baidu location (com.baidu.location): plain, no positioning. Written from this app's callers. */
package com.baidu.location;

/** Options of a LocationClient. Only setIsNeedAddress changes the stand-in's fix; the others are kept. */
public class LocationClientOption {

    public enum LocationMode {
        Hight_Accuracy
    }

    LocationMode locationMode = LocationMode.Hight_Accuracy;
    String coorType;
    boolean openGps;
    boolean isNeedAddress;

    public void setLocationMode(LocationMode mode) {
        this.locationMode = mode;
    }

    /** Coordinate system of the fix, e.g. "bd09ll". The stand-in reports the set values as they are. */
    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    /** Without this the fix has no address (getAddrStr() is null). */
    public void setIsNeedAddress(boolean isNeedAddress) {
        this.isNeedAddress = isNeedAddress;
    }
}
