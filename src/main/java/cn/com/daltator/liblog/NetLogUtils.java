package cn.com.daltator.liblog;

import java.text.SimpleDateFormat;
import java.util.ArrayDeque;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;

/**
 * The net log: the last requests and answers of the legacy API, newest last, for the debug dialog (NetLogDialog).
 * Each entry is also written to the log (LogUtils), which prints only when logging is on.
 */
public class NetLogUtils {

    private static final int KEEP = 100;
    private static final ArrayDeque<String> ENTRIES = new ArrayDeque<>();

    /** A request as sent: tag, the id that ties it to its answer, time, url and body. */
    public static void dNetRequest(String tag, String uuid, long time, String url, String body) {
        add(tag, uuid, time, url + "\n" + body);
        LogUtils.d(tag, uuid + " " + url + "\n" + body);
    }

    /** An answer that was read as it should be. */
    public static void dNetResponse(String tag, String uuid, long time, String body) {
        add(tag, uuid, time, body);
        LogUtils.d(tag, uuid + "\n" + body);
    }

    /** An answer that failed: a refusal, unreadable, or no answer at all. */
    public static void eNetResponse(String tag, String uuid, long time, String body, Throwable error) {
        String text = body + "\n" + error;
        add(tag, uuid, time, text);
        LogUtils.e(tag, uuid + "\n" + text);
    }

    /** The last n entries, oldest first, one paragraph each. */
    public static synchronized String getCurrentLog(int n) {
        StringBuilder sb = new StringBuilder();
        int skip = Math.max(0, ENTRIES.size() - n);
        for (Iterator<String> it = ENTRIES.iterator(); it.hasNext(); ) {
            String entry = it.next();
            if (skip-- > 0) {
                continue;
            }
            sb.append(entry).append("\n\n");
        }
        return sb.toString();
    }

    private static synchronized void add(String tag, String uuid, long time, String text) {
        String when = new SimpleDateFormat("HH:mm:ss.SSS", Locale.CHINA).format(new Date(time));
        ENTRIES.addLast(when + " " + tag + " " + uuid + "\n" + text);
        while (ENTRIES.size() > KEEP) {
            ENTRIES.removeFirst();
        }
    }
}
