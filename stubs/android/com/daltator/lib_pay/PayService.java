/**
 * Stand-in for the maker's payment library (com.daltator.lib_pay) over WeChat Pay and Alipay, a payment service:
 * neither payment app is here, so no payment is ever made. WeChat answers "not paid" (the user backed out,
 * errCode -2) the way WeChat does, through the app's wxapi.WXPayEntryActivity and its broadcast; Alipay answers
 * "not paid" (resultStatus 6001) on the main thread. The result goes to IPayOnlineResult.isSuccess(false).
 * Written from this app's callers.
 */
package com.daltator.lib_pay;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

public class PayService {

    /** The broadcast that carries WeChat's answer from WXPayResultActivity to the paying screen. */
    public static final String ACTION_WX_PAY_RESULT = "com.daltator.lib_pay.WX_PAY_RESULT";
    /** WeChat's answer code: 0 paid, -1 error, -2 the user backed out. */
    public static final String EXTRA_ERR_CODE = "errCode";
    static final int WX_ERR_USER_CANCEL = -2;

    private final Activity activity;
    private final IPayOnlineResult result;
    private final String wxAppId;
    private final String wxPartnerId;

    private final BroadcastReceiver wxResultReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            result.isSuccess(intent.getIntExtra(EXTRA_ERR_CODE, -1) == 0);
        }
    };

    public PayService(Activity activity, IPayOnlineResult result, String wxAppId, String wxPartnerId) {
        this.activity = activity;
        this.result = result;
        this.wxAppId = wxAppId;
        this.wxPartnerId = wxPartnerId;
    }

    /** Register it (with getWXIntentFilter) while paying with WeChat. */
    public BroadcastReceiver getWXResutReceiver() {
        return wxResultReceiver;
    }

    public IntentFilter getWXIntentFilter() {
        return new IntentFilter(ACTION_WX_PAY_RESULT);
    }

    /** Hands the order to WeChat, which comes back to the app's WXPayEntryActivity: not paid. */
    public void wxPay(WXPayInfo info) {
        Intent answer = new Intent();
        answer.setClassName(activity, activity.getPackageName() + ".wxapi.WXPayEntryActivity");
        answer.putExtra(EXTRA_ERR_CODE, WX_ERR_USER_CANCEL);
        answer.putExtra("prepayId", info == null ? null : info.prepayid);
        activity.startActivity(answer);
    }

    /** Hands the order string to Alipay: not paid. */
    public void aliPay(String orderInfo) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                result.isSuccess(false);
            }
        });
    }
}
