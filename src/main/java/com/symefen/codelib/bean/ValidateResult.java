package com.symefen.codelib.bean;

/**
 * Answer of the activation server's activator/request (read from JSON by Gson): result 0 with the trial
 * licence in content and its days in validDays, 1 or 2 a refusal whose message is content.
 */
public class ValidateResult {
    private int result;
    private String content;
    private String validDays;

    public int getResult() {
        return result;
    }

    public String getContent() {
        return content;
    }

    public String getValidDays() {
        return validDays;
    }
}
