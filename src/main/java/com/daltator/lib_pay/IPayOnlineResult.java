/*
 * Callback that reports whether an online payment succeeded.
 */
package com.daltator.lib_pay;

public interface IPayOnlineResult {
    void isSuccess(boolean isSuccess);
}
