package bluemoon.com.lib_x5.bean;

import java.io.Serializable;

/**
 * An answer to the page: JsUtil.runJsMethod turns it into JSON ({"result":..,"msg":..} plus the
 * fields of the subclass) and passes it to the page's callback function.
 */
public class BaseParam implements Serializable {

    private boolean result;
    private String msg;

    public BaseParam() {
    }

    public BaseParam(boolean result, String msg) {
        this.result = result;
        this.msg = msg;
    }

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public void setResult(boolean result, String msg) {
        this.result = result;
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
