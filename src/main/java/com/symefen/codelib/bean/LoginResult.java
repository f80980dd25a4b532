package com.symefen.codelib.bean;

/** Answer of the activation server's auth/connect (read from JSON by Gson): result 0 and a token, or a refusal. */
public class LoginResult {
    private int result;
    private String token;

    public int getResult() {
        return result;
    }

    public String getToken() {
        return token;
    }
}
