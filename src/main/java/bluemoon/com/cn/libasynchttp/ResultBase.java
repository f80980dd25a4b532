package bluemoon.com.cn.libasynchttp;

/**
 * The envelope of every answer of the legacy API: responseCode (0 = success) and responseMsg. An answer's own fields
 * sit beside them, in subclasses.
 */
public class ResultBase {

    private int responseCode;
    private String responseMsg;

    public int getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    public String getResponseMsg() {
        return responseMsg;
    }

    public void setResponseMsg(String responseMsg) {
        this.responseMsg = responseMsg;
    }
}
