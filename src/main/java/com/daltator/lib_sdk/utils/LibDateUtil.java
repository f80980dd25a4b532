package com.daltator.lib_sdk.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date helpers of the maker's lib_sdk (only what this app calls).
 */
public class LibDateUtil {

    /**
     * Formats a time in milliseconds since the epoch with a SimpleDateFormat pattern, in the
     * device's time zone, e.g. getTime(0, "yyyy-MM-dd HH:mm").
     */
    public static String getTime(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }
}
