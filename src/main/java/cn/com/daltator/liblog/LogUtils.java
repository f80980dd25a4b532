/*
 * Static gate in front of the Logger library: nothing is logged until init turns the flag on, and
 * null messages are always dropped. Each method forwards to the matching Logger level, optionally
 * under a one-off tag through Logger.t. debug bypasses Logger and writes straight to
 * android.util.Log.
 */
package cn.com.daltator.liblog;

import android.util.Log;

import com.orhanobut.logger.Logger;

/**
 * Log容器
 */
public class LogUtils {
    /**
     * False until init runs, so any call made before init is silent.
     */
    private static boolean isShowLog = false;

    /**
     * Sets Logger's global tag and the number of stack methods it shows; showLog false silences
     * every method here, including debug.
     */
    public static void init(String debugTag, int methodCount, boolean showLog) {
        Logger.init(debugTag).methodCount(methodCount);
        isShowLog = showLog;
    }


    public static void e(String content) {
        if (isShowLog && content != null) {
            Logger.e(content);
        }
    }

    public static void e(String tag, String content) {
        if (isShowLog && content != null) {
            Logger.t(tag).e(content);
        }
    }

    public static void d(String tag, String content) {
        if (isShowLog && content != null) {
            Logger.t(tag).d(content);
        }
    }

    public static void d(String content) {
        if (isShowLog && content != null) {
            Logger.d(content);
        }
    }

    public static void json(String content) {
        if (isShowLog && content != null) {
            Logger.json(content);
        }
    }

    /**
     * 打印指定Tag的Json
     *
     * @param tag
     * @param json
     */
    public static void json(String tag, String json) {
        if (isShowLog && json != null) Logger.t(tag).json(json);
    }

    public static void i(String content) {
        if (isShowLog && content != null) {
            Logger.i(content);
        }
    }

    /**
     * 打印指定Tag的信息
     *
     * @param tag
     * @param content
     */
    public static void i(String tag, String content) {
        if (isShowLog && content != null) Logger.t(tag).i(content);
    }

    public static void w(String content) {
        if (isShowLog && content != null) {
            Logger.w(content);
        }
    }

    /**
     * 打印指定Tag的信息
     *
     * @param tag
     * @param content
     */
    public static void w(String tag, String content) {
        if (isShowLog && content != null) Logger.t(tag).w(content);
    }


    /**
     * Writes to logcat directly, without Logger's formatting or its global tag.
     */
    public static void debug(String tag, String content) {
        if (isShowLog && content != null) {
            Log.d(tag, content);
        }
    }
}
