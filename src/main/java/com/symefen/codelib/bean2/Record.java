/*
 * Holds a text value and an integer count as public fields.
 */
package com.symefen.codelib.bean2;

/**
 * Bean class.
 */
public class Record {
    public String text;
    public int count;
}
