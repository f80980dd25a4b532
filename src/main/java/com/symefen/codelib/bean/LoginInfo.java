package com.symefen.codelib.bean;

/**
 * Body of the activation server's auth/connect request (sent as JSON by Gson): the client's id, its secret
 * and its device data, each encrypted by RequestBuilder.
 */
public class LoginInfo {
    private String clientId;
    private String clientSecret;
    private String vendorInfo;

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setClientSecret(String clientSecret) {
        this.clientSecret = clientSecret;
    }

    public void setVendorInfo(String vendorInfo) {
        this.vendorInfo = vendorInfo;
    }
}
