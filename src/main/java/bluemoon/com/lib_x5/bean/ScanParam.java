/*
 * Same one-string shape as PayParam; data stays null, and so unsent, until setData.
 */
package bluemoon.com.lib_x5.bean;

/** Answer with one string: {"data":..,"result":..}. */
public class ScanParam extends BaseParam {

    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
