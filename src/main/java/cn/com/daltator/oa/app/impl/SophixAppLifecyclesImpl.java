/*
 * Limits Sophix patch checks to at most one every two hours. On each application create it reads
 * the last check time from private SharedPreferences. When a check is due, it records the current
 * time and asks SophixManager to query for and load a new patch.
 */
package cn.com.daltator.oa.app.impl;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;

import com.jess.arms.base.delegate.AppLifecycles;
import com.taobao.sophix.SophixManager;

/**
 * <pre>
 *     desc   : 每两小时检查更新
 * </pre>
 */
public class SophixAppLifecyclesImpl implements AppLifecycles {

    public static final String LAST_UPDATE_SOPHIX_TIME = "LAST_UPDATE_SOPHIX_TIME";
    public static final String SOPHIX_SHAREDPREFERENCES_NAME = "SOPHIX_SHAREDPREFERENCES_NAME";

    /**
     * 1000 × 60 × 60 × 2 = 7,200,000 ms, or two hours.
     */
    private static final long TIME_INTERVAL = 1000 * 60 * 60 * 2;

    private final String TAG = "SophixStubApplication";

    @Override
    public void attachBaseContext(@NonNull Context base) {

    }

    @Override
    public void onCreate(@NonNull Application application) {
        SharedPreferences sharedPreferences = createSharedPreferences(SOPHIX_SHAREDPREFERENCES_NAME, application.getApplicationContext());
        long lastRequestTime = getLong(sharedPreferences, LAST_UPDATE_SOPHIX_TIME);
        // 0 is the default when no time was stored, so the first launch always checks. The
        // comparison is strict, and a clock set back makes the difference negative, which skips
        // checks.
        if (lastRequestTime == 0 || System.currentTimeMillis() - lastRequestTime > TIME_INTERVAL) {
            // Saved before the query, so a failed query still waits a full interval.
            putLong(sharedPreferences, LAST_UPDATE_SOPHIX_TIME, System.currentTimeMillis());
            SophixManager.getInstance().queryAndLoadNewPatch();
        }
    }

    @Override
    public void onTerminate(@NonNull Application application) {

    }

    private SharedPreferences createSharedPreferences(String key, Context context) {
        return context.getSharedPreferences(key, Context.MODE_PRIVATE);
    }

    private Long getLong(SharedPreferences sharedPreferences, String key) {
        return sharedPreferences.getLong(key, 0L);
    }

    public static void putLong(SharedPreferences sharedPreferences, String key, Long now) {
        sharedPreferences.edit().putLong(key, now).apply();
    }
}
