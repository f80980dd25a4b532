/*
 * Handles taps on notifications built by NotificationUtil.getClickNotify. The broadcast carries
 * menu code, menu name and url extras, which are logged and handed to AgencyUtil.agency together
 * with the context.
 */
package cn.com.daltator.lib_getui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.com.daltator.lib_blueplus.utils.AgencyUtil;

import timber.log.Timber;

public class BMNotificationReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Only broadcasts with CLICK_ACTION are acted on. The extras may each be null when the
        // push item had no contParam.
        if (intent.getAction().equals(NotificationUtil.CLICK_ACTION)) {
            String menuCode = intent.getStringExtra(NotificationUtil.CLICK_MENU_CODE);
            String menuName = intent.getStringExtra(NotificationUtil.CLICK_MENU_NAME);
            String url = intent.getStringExtra(NotificationUtil.CLICK_URL);
            Timber.tag("BMNotificationReceiver").d("click menuCode===>" + menuCode + "\n" +
                    "menuName==>" + menuName + "\n" +
                    "url==>" + url);
            AgencyUtil.INSTANCE.agency(context,menuCode,menuName,url);
        }
    }
}
