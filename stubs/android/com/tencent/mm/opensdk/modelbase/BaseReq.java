/** Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk), a host service: WeChat is never installed here. Written from this app's callers (cn.com.daltator.lib_mini). */
package com.tencent.mm.opensdk.modelbase;

/** A request to WeChat; transaction tells its answer apart. */
public abstract class BaseReq {

    public String transaction;
}
