/*
 * Builds and shows status-bar notifications on GetuiActivityLifecycle's channel. getClickNotify
 * wraps a broadcast to BMNotificationReceiver carrying menu data, while getSimpleNotify wraps a
 * caller-supplied activity intent. Both builders and the two-argument showNotification draw from
 * one shared counter, which supplies PendingIntent request codes and notification ids.
 */
package cn.com.daltator.lib_getui;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import cn.com.daltator.lib_getui.app.GetuiActivityLifecycle;

import com.jess.arms.utils.ArmsUtils;

public class NotificationUtil {

    /**
     * Each build and each two-argument show takes the next value. A push handled by
     * BMIntentService therefore uses 1 as the request code and 2 as the notification id, and the
     * next push uses 3 and 4.
     */
    public static int nextId = 1;

    /**
     * These action and extra keys are read back by BMNotificationReceiver, so both sides must use
     * the same constants.
     */
    public static final String CLICK_ACTION = "click_action";
    public static final String CLICK_MENU_CODE = "menuCode";
    public static final String CLICK_MENU_NAME = "menuName";
    public static final String CLICK_URL = "url";

    public static void showSimpleNotify(Context context, String title, String content, Intent intent) {
        Notification simpleNotify = getSimpleNotify(context, title, content, intent);
        showNotification(context, simpleNotify);
    }

    public static Notification getSimpleNotify(Context context, String title, String content, Intent intent) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, GetuiActivityLifecycle.CHANNEL_ID);
        builder.setTicker(title);
        builder.setContentTitle(title);
        builder.setContentText(content);
        builder.setShowWhen(true);
        builder.setAutoCancel(true);
        builder.setSmallIcon(R.mipmap.app_icon);
        builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.app_icon));
        // A fresh request code per call keeps each PendingIntent distinct. FLAG_UPDATE_CURRENT
        // then only refreshes extras if a code repeats.
        builder.setContentIntent(PendingIntent.getActivity(context, nextId++, intent, PendingIntent.FLAG_UPDATE_CURRENT));
        // DEFAULT_ALL turns on all default sound, vibration and lights.
        builder.setDefaults(NotificationCompat.DEFAULT_ALL);
        return builder.build();
    }

    public static Notification getClickNotify(Context context, String title, String content, String menuCode, String menuName, String url) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, GetuiActivityLifecycle.CHANNEL_ID);
        builder.setTicker(title);
        builder.setContentTitle(title);
        builder.setContentText(content);
        builder.setShowWhen(true);
        builder.setAutoCancel(true);
        builder.setSmallIcon(R.mipmap.app_icon);
        builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.app_icon));
        Intent intent = new Intent(context, BMNotificationReceiver.class);
        intent.setAction(CLICK_ACTION);
        intent.putExtra(CLICK_MENU_CODE, menuCode);
        intent.putExtra(CLICK_MENU_NAME, menuName);
        intent.putExtra(CLICK_URL, url);
        // The unique request code keeps one notification's extras from overwriting another's.
        // FLAG_ONE_SHOT lets the broadcast fire only once.
        builder.setContentIntent(PendingIntent.getBroadcast(context, nextId++, intent, PendingIntent.FLAG_ONE_SHOT));
        builder.setDefaults(NotificationCompat.DEFAULT_ALL);
        return builder.build();
    }

    public static void showNotification(Context context, Notification notification, int id) {
        // A null notification is silently skipped.
        if (notification != null) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // From API 24 the manager can report disabled notifications. A snackbar then asks the
            // user to enable the notification permission instead of posting.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                if (manager.areNotificationsEnabled()) {
                    manager.notify(id, notification);
                } else {
                    ArmsUtils.snackbarText("请开启通知权限");
                }
            } else {
                manager.notify(id, notification);
            }
        }
    }

    public static void showNotification(Context context, Notification notification) {
        // The id comes from the shared counter, so no earlier notification is replaced.
        showNotification(context, notification, nextId++);
    }
}
