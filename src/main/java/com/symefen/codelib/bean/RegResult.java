package com.symefen.codelib.bean;

/**
 * Answer of the activation server's activator/validate (read from JSON by Gson): result 0 with the
 * activation record (base64) in checkValue, 1 a server error, 2 a refusal whose message is checkValue.
 */
public class RegResult {
    private int result;
    private String checkValue;

    public int getResult() {
        return result;
    }

    public String getCheckValue() {
        return checkValue;
    }
}
