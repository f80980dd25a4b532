/**
 * Stand-in for the maker's payment library (com.daltator.lib_pay.wxapi), a payment service: the screen WeChat
 * returns to after a payment (the app's wxapi.WXPayEntryActivity). It passes WeChat's answer on to the paying
 * screen as a broadcast and closes. Written from this app's callers.
 */
package com.daltator.lib_pay.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.daltator.lib_pay.PayService;

public abstract class WXPayResultActivity extends Activity {

    /** The app's WeChat app id. */
    public abstract String getAppId();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent result = new Intent(PayService.ACTION_WX_PAY_RESULT);
        result.setPackage(getPackageName());
        result.putExtra(PayService.EXTRA_ERR_CODE, getIntent().getIntExtra(PayService.EXTRA_ERR_CODE, -1));
        sendBroadcast(result);
        finish();
    }
}
