package bluemoon.com.cn.libasynchttp;

import android.content.Context;

import com.loopj.android.http.TextHttpResponseHandler;

import java.util.UUID;

/**
 * A text response handler that keeps what its request belongs to: the context (for cancelling), the caller's
 * request code, the class the answer is parsed into, and an id that ties the request to its answer in the net log.
 */
public abstract class WithContextTextHttpResponseHandler extends TextHttpResponseHandler {

    private final Context context;
    private final int reqCode;
    private final Class clazz;
    private final String uuid = UUID.randomUUID().toString();

    public WithContextTextHttpResponseHandler(String charset, Context context, int reqCode, Class clazz) {
        super(charset);
        this.context = context;
        this.reqCode = reqCode;
        this.clazz = clazz;
    }

    public Context getContext() {
        return context;
    }

    public int getReqCode() {
        return reqCode;
    }

    public Class getClazz() {
        return clazz;
    }

    public String getUuid() {
        return uuid;
    }
}
