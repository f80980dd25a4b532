/*
 * Gives one shared handle to a private SharedPreferences file named after the package plus
 * ".downloadSp", storing long values by key. getInstance creates both the instance and the
 * preferences lazily, and clear, save and get then use the static preferences field.
 */
package cn.com.daltator.lib_update.version_check;

import android.content.Context;
import android.content.SharedPreferences;

import cn.com.daltator.middleware.core.App;

/**
 * @类描述：保存数据的工具类
 */
public class SPDownloadUtil {

    private static SharedPreferences mSharedPreferences;
    private static SPDownloadUtil instance;

    private SPDownloadUtil() {
    }

    public static SPDownloadUtil getInstance() {
        // The outer test skips the lock once both statics are set. The inner test keeps two
        // threads that both passed the outer test from building twice.
        if ((mSharedPreferences == null) || (instance == null)) {
            synchronized (SPDownloadUtil.class) {
                if ((mSharedPreferences == null) || (instance == null)) {
                    instance = new SPDownloadUtil();
                    mSharedPreferences = App.getInstance().getSharedPreferences(App.getInstance().getPackageName() + ".downloadSp", Context.MODE_PRIVATE);
                }
            }
        }
        return instance;
    }

    /**
     * 清除所有数据
     */
    public boolean clear() {
        // commit writes synchronously and returns whether the write succeeded, which this method
        // passes back.
        return mSharedPreferences.edit().clear().commit();
    }

    /**
     * 存储
     */
    public boolean save(String key, long value) {
        return mSharedPreferences.edit().putLong(key, value).commit();
    }

    /**
     * 获取保存的数据
     */
    public long get(String key, long defaultValue) {
        return mSharedPreferences.getLong(key, defaultValue);
    }

}
