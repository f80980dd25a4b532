/** Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk), a host service: WeChat is never installed here. Written from this app's callers (cn.com.daltator.lib_mini). */
package com.tencent.mm.opensdk.modelmsg;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public final class SendMessageToWX {

    private SendMessageToWX() {
    }

    /** Sends message to a chat the user picks (scene WXSceneSession). */
    public static class Req extends BaseReq {
        public static final int WXSceneSession = 0;

        public WXMediaMessage message;
        public int scene;
    }
}
