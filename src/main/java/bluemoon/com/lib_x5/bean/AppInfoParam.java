/*
 * Bean that JsUtil.runJsMethod turns into JSON through fastjson, so each getter here adds a key
 * beside BaseParam's result and msg; the string fields start null, and fastjson leaves null values
 * out by default.
 */
package bluemoon.com.lib_x5.bean;

/** Answer to setAppInfo: who the app is and who is logged in. */
public class AppInfoParam extends BaseParam {

    private String source;
    private String token;
    private String deviceToken;
    private String cuid;
    /**
     * A primitive int, so barHeight is always in the JSON, as 0 when it was never set.
     */
    private int barHeight;
    private String version;

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public String getCuid() {
        return cuid;
    }

    public void setCuid(String cuid) {
        this.cuid = cuid;
    }

    /** Status bar height in dp. */
    public int getBarHeight() {
        return barHeight;
    }

    public void setBarHeight(int barHeight) {
        this.barHeight = barHeight;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
