/*
 * Mutable bean filled through its setters and sent to the page by JsUtil.runJsMethod, whose
 * fastjson output takes one key per getter next to result and msg.
 */
package bluemoon.com.lib_x5.bean;

/** Answer to getLocation. status is set only when the location could not be asked for. */
public class LocationParam extends BaseParam {

    private String status;
    private String gpsType;
    /**
     * The three doubles start at 0 and, unlike the null strings, are always serialized, so 0 for
     * height, latitude or longitude can mean the value was never set.
     */
    private double gpsHeight;
    private double gpsLatitude;
    private double gpsLongitude;
    private String gpsAddress;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getGpsType() {
        return gpsType;
    }

    public void setGpsType(String gpsType) {
        this.gpsType = gpsType;
    }

    public double getGpsHeight() {
        return gpsHeight;
    }

    public void setGpsHeight(double gpsHeight) {
        this.gpsHeight = gpsHeight;
    }

    public double getGpsLatitude() {
        return gpsLatitude;
    }

    public void setGpsLatitude(double gpsLatitude) {
        this.gpsLatitude = gpsLatitude;
    }

    public double getGpsLongitude() {
        return gpsLongitude;
    }

    public void setGpsLongitude(double gpsLongitude) {
        this.gpsLongitude = gpsLongitude;
    }

    public String getGpsAddress() {
        return gpsAddress;
    }

    public void setGpsAddress(String gpsAddress) {
        this.gpsAddress = gpsAddress;
    }
}
