package bluemoon.com.cn.libsdk;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Dates as text. */
public class LibDateUtil {

    /** time (ms since 1970) in the device's time zone, written by pattern (SimpleDateFormat). */
    public static String getTime(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }
}
