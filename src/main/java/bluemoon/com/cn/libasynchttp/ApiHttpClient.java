package bluemoon.com.cn.libasynchttp;

import android.content.Context;

import cn.com.daltator.liblog.NetLogUtils;

import com.loopj.android.http.AsyncHttpClient;

import cz.msebera.android.httpclient.entity.StringEntity;

import java.nio.charset.Charset;

/**
 * The one HTTP client of the legacy API: posts a JSON body and hands the answer to the request's handler.
 * Requests are kept under their context, so a closing screen can cancel its own.
 */
public class ApiHttpClient {

    private static final AsyncHttpClient CLIENT = new AsyncHttpClient();

    /** What an application gives the API classes besides the request itself (see IApiClientHelper). */
    public interface IApiHttpClientForApplication {
    }

    /** POSTs json (UTF-8, application/json) to url; the answer goes to handler. */
    public static void post(String tag, Context context, String url, String json, WithContextTextHttpResponseHandler handler,
                            IApiHttpClientForApplication helper) {
        handler.setTag(tag);
        NetLogUtils.dNetRequest(tag, handler.getUuid(), System.currentTimeMillis(), url, json);
        StringEntity entity = new StringEntity(json, Charset.forName("UTF-8"));
        CLIENT.post(context, url, entity, "application/json", handler);
    }

    /** Cancels every request still running for this context; their handlers get no answer. */
    public static void cancelAll(Context context) {
        CLIENT.cancelRequests(context, true);
    }
}
