/**
 * Stand-in for Umeng common SDK (com.umeng.commonsdk.UMConfigure): a plain stand-in. init logs
 * the call; no data is sent anywhere. Written from this app's callers.
 */
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    /** Logs the set-up; pushSecret may be null. */
    public static void init(Context context, int deviceType, String pushSecret) {
        if (context == null) {
            Log.w("UMConfigure", "init called without a Context");
            return;
        }
        Log.i("UMConfigure", "init (stand-in): package " + context.getPackageName() + ", device type " + deviceType);
    }
}
