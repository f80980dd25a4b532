/** Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk), a host service: WeChat is never installed here. Written from this app's callers (cn.com.daltator.lib_mini). */
package com.tencent.mm.opensdk.modelmsg;

/** A message to share: its content and the card's title, description and picture. */
public class WXMediaMessage {

    public final WXMiniProgramObject mediaObject;
    public String title;
    public String description;
    public byte[] thumbData;

    public WXMediaMessage(WXMiniProgramObject mediaObject) {
        this.mediaObject = mediaObject;
    }
}
