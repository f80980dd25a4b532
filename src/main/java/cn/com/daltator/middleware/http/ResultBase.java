package cn.com.daltator.middleware.http;

import java.io.Serializable;

/**
 * The envelope of every backend answer: responseCode 0 is success; responseMsg says why not.
 */
public class ResultBase implements Serializable {
    public int responseCode;
    public String responseMsg;

    public boolean responseSuccess() {
        return responseCode == 0;
    }
}
