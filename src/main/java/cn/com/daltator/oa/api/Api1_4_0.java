package cn.com.daltator.oa.api;

import android.content.Context;

import bluemoon.com.cn.libasynchttp.BaseApi;
import bluemoon.com.cn.libasynchttp.IApiClientHelper;
import bluemoon.com.cn.libasynchttp.WithContextTextHttpResponseHandler;

import cn.com.daltator.oa.BuildConfig;
import cn.com.daltator.oa.R;

import java.util.HashMap;
import java.util.Map;

/**
 * The meal-card calls of the OA backend (API 1.4.0): JSON bodies POSTed to bm-officeAuto-admin-api/common/mealCard/...
 * on the app's base URL (string oa_base_url). Every call carries the login token; amounts are in fen.
 */
public class Api1_4_0 extends BaseApi {

    private static final String MEAL_CARD = "bm-officeAuto-admin-api/common/mealCard/";

    /** The query part every request URL ends with: which client and version sends it. */
    private static final IApiClientHelper HELPER = new IApiClientHelper() {
        @Override
        public String getParamUrl(String json) {
            return "?client=android&version=" + BuildConfig.VERSION_NAME;
        }
    };

    /** The user's meal card: card no, employee, amounts and pay channels offered (80101/80102: no usable card bound). */
    public static void getMealCardfInfo(String token, WithContextTextHttpResponseHandler handler) {
        post("getMealCardInfo", withToken(token), handler);
    }

    /** Binds card cardNo to the user (in place of any card bound before). */
    public static void bindCard(String token, String cardNo, WithContextTextHttpResponseHandler handler) {
        Map<String, Object> map = withToken(token);
        map.put("cardNo", cardNo);
        post("bindCard", map, handler);
    }

    /** Opens a recharge order of payAmount fen paid through platform ("wxpay", "alipay"): its pay info and order no. */
    public static void pay(String token, Long payAmount, String platform, WithContextTextHttpResponseHandler handler) {
        Map<String, Object> map = withToken(token);
        map.put("payAmount", payAmount);
        map.put("platform", platform);
        post("pay", map, handler);
    }

    /** Asks whether order outerCode was paid. */
    public static void queryPayment(String token, String outerCode, WithContextTextHttpResponseHandler handler) {
        Map<String, Object> map = withToken(token);
        map.put("outerCode", outerCode);
        post("queryPayment", map, handler);
    }

    /** The user's recharges, by month. */
    public static void getHistory(String token, WithContextTextHttpResponseHandler handler) {
        post("getHistory", withToken(token), handler);
    }

    /** One recharge of the user. */
    public static void getHistoryDetail(String token, String orderId, WithContextTextHttpResponseHandler handler) {
        Map<String, Object> map = withToken(token);
        map.put("orderId", orderId);
        post("getHistoryDetail", map, handler);
    }

    private static Map<String, Object> withToken(String token) {
        Map<String, Object> map = new HashMap<>();
        map.put(TOKEN, token);
        return map;
    }

    private static void post(String name, Map<String, Object> map, WithContextTextHttpResponseHandler handler) {
        Context context = handler.getContext();
        String url = context.getString(R.string.oa_base_url) + MEAL_CARD + name + "%s";
        postRequest("Api1_4_0." + name, map, url, handler, HELPER);
    }
}
