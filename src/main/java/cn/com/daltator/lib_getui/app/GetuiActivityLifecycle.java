/*
 * Hooks Getui push setup onto the activity lifecycle. Only onActivityCreated does any work, and an
 * instance flag makes later activities skip it. The channel is created before PushManager starts,
 * and the intent service is registered right after initialize, both on the application context.
 */
package cn.com.daltator.lib_getui.app;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import cn.com.daltator.lib_getui.BMIntentService;
import cn.com.daltator.lib_getui.R;

import com.igexin.sdk.PushManager;

/**
 * Starts Getui push when the first activity is created: makes the notification channel the push
 * notifications use ("default_channel_id"), initializes PushManager and registers BMIntentService
 * as the receiver of the client id and of the messages. Runs once per process.
 */
public class GetuiActivityLifecycle implements Application.ActivityLifecycleCallbacks {

    public static final String CHANNEL_ID = "default_channel_id";

    /**
     * Set on the first call and never cleared, so any later onActivityCreated on this instance
     * returns at once.
     */
    private boolean started;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (started) {
            return;
        }
        started = true;
        // The application context outlives the activity, so the push SDK is not tied to this first
        // screen.
        Context context = activity.getApplicationContext();
        // Notification channels exist only from Android 8 (O); older versions skip this step.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.getui_channel_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
        PushManager.getInstance().initialize(context);
        PushManager.getInstance().registerPushIntentService(context, BMIntentService.class);
    }

    /**
     * The remaining callbacks are empty.
     */
    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
