package com.symefen.codelib.bean;

/**
 * Body of the activation server's activator/validate and activator/request requests (sent as JSON by
 * Gson): the decoder's application id, the encrypted device data and the token auth/connect gave.
 */
public class RegisterInfo {
    private String AAID;
    private String value;
    private String token;

    public void setAAID(String AAID) {
        this.AAID = AAID;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
