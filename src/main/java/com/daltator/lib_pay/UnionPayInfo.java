/*
 * Mutable data holder with a single public field and no validation.
 */
package com.daltator.lib_pay;

public class UnionPayInfo {
    /**
     * 流水号
     */
    public String tn;
}
