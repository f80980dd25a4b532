/*
 * Shared request and validation helpers for API classes. postRequest turns the parameter map into
 * JSON, lets the helper build the URL from that JSON, and sends it through ApiHttpClient with the
 * handler's context.
 */
package bluemoon.com.cn.libasynchttp;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;

import cz.msebera.android.httpclient.Header;

import java.util.List;
import java.util.Map;

/**
 * Api基础类;实现重复的模版操作;
 */

public class BaseApi {

    public static final String TOKEN = "token";

    protected static void postRequest(String tag, Map<String, Object> map, String url, final WithContextTextHttpResponseHandler handler, IApiClientHelper helper) {
        try {
            String json = JSONObject.toJSONString(map);
            // The url must hold a format specifier; the helper's getParamUrl result is put into
            // it.
            url = String.format(url, helper.getParamUrl(json));
            Context context = handler.getContext();
            ApiHttpClient.post(tag, context, url, json, handler, helper);
        } catch (Exception e) {
            // If building or sending throws, the caller gets the handler's onFailure with a fixed
            // status code and no body.
            handler.onFailure(39321, new Header[1], (byte[]) null, new Exception("postRequest Error:" + e.getMessage()));
        }
    }

    /**
     * True as soon as any argument is null or empty; no arguments gives false.
     */
    protected static boolean isEmpty(String... param) {
        boolean res = false;
        for (String str : param) {
            if (TextUtils.isEmpty(str)) {
                res = true;
                break;
            }
        }
        return res;
    }

    protected static boolean isEmptyList(List list) {
        return null == list || list.size() == 0;
    }


}
