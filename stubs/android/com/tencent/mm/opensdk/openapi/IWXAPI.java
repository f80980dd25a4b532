/** Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk), a host service: WeChat is never installed here. Written from this app's callers (cn.com.daltator.lib_mini). */
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseReq;

/** The app's link to WeChat. */
public interface IWXAPI {

    boolean isWXAppInstalled();

    boolean registerApp(String appId);

    /** Hands a request to WeChat; false when it can't. */
    boolean sendReq(BaseReq req);
}
