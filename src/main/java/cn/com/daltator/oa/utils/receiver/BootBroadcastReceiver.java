/*
 * Relaunches the app's own launcher activity when boot completes, but only on devices where
 * BMHDXUtil.isHDX() is true; other broadcasts and devices are ignored.
 */
package cn.com.daltator.oa.utils.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.com.daltator.lib_hdx.utils.BMHDXUtil;
import cn.com.daltator.liblog.LogUtils;

/**
 * 开机自动启动
 */
public class BootBroadcastReceiver extends BroadcastReceiver {
    static final String ACTION = Intent.ACTION_BOOT_COMPLETED;

    @Override
    public void onReceive(Context context, Intent intent) {
        //是hdx 并且为开机启动
        if (BMHDXUtil.isHDX() && intent.getAction().equals(ACTION)) {
            LogUtils.d("开机自动服务自动启动.....");
            // Resolves whichever activity this package declares as its launcher entry.
            Intent i = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            context.startActivity(i);
        }

    }
}
