/** Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk), a host service: WeChat is never installed here. Written from this app's callers (cn.com.daltator.lib_mini). */
package com.tencent.mm.opensdk.openapi;

import android.content.Context;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public final class WXAPIFactory {

    private WXAPIFactory() {
    }

    /** A link that finds no WeChat: not installed, registers nothing, sends nothing. */
    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean isWXAppInstalled() {
                return false;
            }

            @Override
            public boolean registerApp(String id) {
                return false;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                return false;
            }
        };
    }
}
