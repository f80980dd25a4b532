/*
 * Date formatting helpers built on LibDateUtil.getTime(long, pattern), each with one fixed
 * pattern, plus checks of elapsed time in milliseconds against the current clock.
 */
package bluemoon.com.cn.libsdk;

public class DateUtil extends LibDateUtil {

    private static final long ONE_HOUR_TIME = 60 * 60 * 1000; // 1个小时的毫秒数

    public static String getTime(long time) {
        return getTime(time, "yyyy-MM-dd");
    }

    public static String getTimeHour(long time) {
        return getTime(time, "yyyy-MM-dd HH:mm");
    }

    public static String getPlayTime(long time) {
        return getTime(time, "mm:ss");
    }

    public static long getTimetoLong(long time) {
        long res = 0;
        try {
            // The eight-digit yyyyMMdd string is read as a long; if formatting or parsing throws,
            // the result stays 0.
            res = Long.parseLong(getTime(time, "yyyyMMdd"));
        } catch (Exception e) {
        }
        return res;
    }

    public static String getOrderTime(long time) {
        // Zero or negative times give an empty string rather than a formatted value.
        return time > 0 ? getTime(time, "yyyy-MM-dd HH:mm:ss") : "";
    }

    public static boolean longerThan6Hours(long deleteTime) {
        long curTime = System.currentTimeMillis();
        // True once 6 hours (21,600,000 ms) or more have passed since deleteTime.
        return curTime >= deleteTime + 6 * ONE_HOUR_TIME;
    }

    public static long getDifferenceHours(long time) {
        // Integer division truncates, so 150 minutes gives 2, and a time 30 minutes ahead gives 0.
        return (System.currentTimeMillis() - time) / ONE_HOUR_TIME;
    }

    public static String getCurrentTimeStamp() {
        return String.valueOf(System.currentTimeMillis());
    }

    public static String getHourTime(long time) {
        return getTime(time, "HH:mm:ss");
    }

    public static String getTimeByLive(long time) {
        return getTime(time, "MM月dd日 HH:mm");
    }

    public static String getTimeCountdown(long time) {
        return getTime(time, "mm分ss秒");
    }

}
