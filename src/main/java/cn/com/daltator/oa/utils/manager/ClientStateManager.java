/*
 * Reads and writes client state as strings in the application's default SharedPreferences: client
 * id, login token, user info stored as JSON, and latitude, longitude and altitude. Every accessor
 * fetches the preferences through the AppContext singleton, so that singleton must exist before
 * any call. Setters write with commit() and most of them return true when no exception was thrown.
 * clearData writes empty values instead of removing keys, and the getters read these back the same
 * way as never-set keys.
 */
package cn.com.daltator.oa.utils.manager;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import cn.com.daltator.oa.AppContext;
import cn.com.daltator.oa.api.model.ResultGetUserInfo;

import com.alibaba.fastjson.JSON;

/**
 * DESC:客户端的状态数据管理类
 */
public class ClientStateManager {

    /**
     * These key strings name the stored entries; renaming one leaves any value saved under the old
     * key unreadable.
     */
    private static final String CLIENT_ID = "client_id";//客户端存储key
    private static final String LOGIN_TOKEN_KEY = "LOGIN_TOKEN_KEY";//登录token
    private static final String USER_INFO_KEY = "USER_INFO_KEY";//保存UserInfo
    private static final String LATITUDE = "LATITUDE";//纬度
    private static final String LONGITUDE = "LONGITUDE";//经度
    private static final String ALTITUDE = "ALTITUDE";//海拔


    public static String getClientId() {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(AppContext.getInstance());
        // An unset id comes back as "", not null.
        return sharedPreferences.getString(CLIENT_ID, "");
    }

    public static boolean setClientId(String value) {
        boolean isDone = false;
        try {
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(AppContext.getInstance());
            // commit() writes synchronously on the calling thread. Its own boolean result is
            // ignored, so isDone only means no exception was thrown.
            sharedPreferences.edit().putString(CLIENT_ID, value).commit();
            isDone = true;
        } catch (Exception e) {
        }
        return isDone;
    }

    /**
     * 清除 登录token 和userInfo
     */
    public static void clearData() {
        // The token becomes "", which getLoginToken returns the same as a never-set token, and
        // user info is cleared by the null branch of setUserInfo.
        setLoginToken("");
        setUserInfo(null);
    }

    /**
     * 得到 登录token
     *
     * @return
     */
    public static String getLoginToken() {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(AppContext.getInstance());
        return sharedPreferences.getString(LOGIN_TOKEN_KEY, "");
    }

    /**
     * 保存 登录token
     *
     * @param token
     * @return
     */
    public static boolean setLoginToken(String token) {
        boolean isDone = false;
        try {
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(AppContext.getInstance());
            sharedPreferences.edit().putString(LOGIN_TOKEN_KEY, token).commit();
            isDone = true;
        } catch (Exception e) {
        }
        return isDone;
    }

    /**
     * 得到UserInfo
     *
     * @return
     */
    public static ResultGetUserInfo.UserInfo getUserInfo() {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(AppContext.getInstance());
        String jsonString = sharedPreferences.getString(USER_INFO_KEY, "");
        // An empty or unset entry gives null; anything else is parsed by fastjson, and parse
        // errors are not caught here.
        return TextUtils.isEmpty(jsonString) ? null : JSON.parseObject(jsonString, ResultGetUserInfo.UserInfo.class);
    }

    /**
     * 保存UserInfo
     *
     * @param userInfo
     */
    public static void setUserInfo(ResultGetUserInfo.UserInfo userInfo) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(AppContext.getInstance());
        // A null user is stored as "", which getUserInfo maps back to null, so the set-null and
        // get round trip holds.
        if (userInfo != null)
            sharedPreferences.edit().putString(USER_INFO_KEY, JSON.toJSONString(userInfo)).commit();
        else
            sharedPreferences.edit().putString(USER_INFO_KEY, "").commit();
    }

    /**
     * 得到纬度
     *
     * @return
     */
    public static String getLatitude() {
        // The application context is used here, but it opens the same default preferences file as
        // the calls above.
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(AppContext.getInstance().getApplicationContext());
        // The default "999" lies outside the valid latitude range of -90 to 90, so an unset value
        // cannot be mistaken for a real reading.
        return sharedPreferences.getString(LATITUDE, "999");
    }

    /**
     * 保存纬度
     *
     * @param latitude
     * @return
     */
    public static boolean setLatitude(String latitude) {
        boolean isDone = false;
        try {
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(AppContext.getInstance().getApplicationContext());
            sharedPreferences.edit().putString(LATITUDE, latitude).commit();
            isDone = true;
        } catch (Exception e) {
        }
        return isDone;
    }

    /**
     * 得到经度
     *
     * @return
     */
    public static String getLongitude() {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(AppContext.getInstance().getApplicationContext());
        // Same "999" default as latitude, which is also outside the valid longitude range of -180
        // to 180.
        return sharedPreferences.getString(LONGITUDE, "999");
    }

    /**
     * 保存经度
     *
     * @param longitude
     * @return
     */
    public static boolean setLongitude(String longitude) {
        boolean isDone = false;
        try {
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(AppContext.getInstance().getApplicationContext());
            sharedPreferences.edit().putString(LONGITUDE, longitude).commit();
            isDone = true;
        } catch (Exception e) {
        }
        return isDone;
    }

    /**
     * 得到海拔
     *
     * @return
     */
    public static String getAltitude() {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(AppContext.getInstance().getApplicationContext());
        // Unlike the coordinates, the default "0" looks the same as a real altitude of zero.
        return sharedPreferences.getString(ALTITUDE, "0");
    }

    /**
     * 保存海拔
     *
     * @param altitude
     * @return
     */
    public static boolean setAltitude(String altitude) {
        boolean isDone = false;
        try {
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(AppContext.getInstance().getApplicationContext());
            sharedPreferences.edit().putString(ALTITUDE, altitude).commit();
            isDone = true;
        } catch (Exception e) {
        }
        return isDone;
    }
}
