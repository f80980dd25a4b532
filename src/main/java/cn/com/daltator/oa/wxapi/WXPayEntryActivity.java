/*
 * Payment result screen from lib_pay that adds itself to the shared ActivityManager stack on
 * creation and supplies the app id the parent class asks for.
 */
package cn.com.daltator.oa.wxapi;

import android.os.Bundle;

import cn.com.daltator.libbase.ActivityManager;

import com.daltator.lib_pay.wxapi.WXPayResultActivity;

public class WXPayEntryActivity extends WXPayResultActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityManager manager = ActivityManager.getInstance();
        manager.pushOneActivity(this);
    }

    @Override
    public String getAppId() {
        return "YOUR_WECHAT_APP_ID";
    }
}
