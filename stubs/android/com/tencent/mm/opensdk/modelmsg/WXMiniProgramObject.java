/** Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk), a host service: WeChat is never installed here. Written from this app's callers (cn.com.daltator.lib_mini). */
package com.tencent.mm.opensdk.modelmsg;

/** A mini program page as the content of a shared message. */
public class WXMiniProgramObject {

    public String userName;
    public String path;
    public int miniprogramType;
}
