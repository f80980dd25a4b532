/*
 * Handles the "click_action" broadcast sent by a tapped notification and opens the app at the
 * pushed url, picking the entry screen by whether the app is already running.
 */
package cn.com.daltator.oa.utils.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.com.daltator.liblog.LogUtils;
import cn.com.daltator.oa.AppStartActivity;
import cn.com.daltator.oa.module.main.MainActivity;
import cn.com.daltator.oa.utils.PublicUtil;

/**
 * 通知点击广播接收器
 */
public class BMNotificationReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("click_action")) {
            String view = intent.getStringExtra("view");
            String url = intent.getStringExtra("url");
            LogUtils.d("click view===>" + view + "\nurl==>" + url);
            Intent intentStart;
            // A running app goes straight to MainActivity with only the url; a cold start passes
            // both view and url through AppStartActivity.
            if (PublicUtil.isAppRunning(context)) {
                intentStart = MainActivity.getStartIntent(context, null, url);
            } else {
                intentStart = AppStartActivity.getStartIntent(context, view, url);
            }
            // NEW_TASK is needed because a receiver context has no activity task to start into.
            intentStart.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intentStart);
        }
    }
}
