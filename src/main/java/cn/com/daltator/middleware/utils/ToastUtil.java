/*
 * Uses App's instance as context, so callers need no activity; the string-resource overload
 * resolves the text first and then delegates.
 */
package cn.com.daltator.middleware.utils;

import android.support.annotation.StringRes;
import android.widget.Toast;

import cn.com.daltator.middleware.core.App;

/**
 * Short toasts on the application context.
 */
public class ToastUtil {

    public static void toast(String message) {
        Toast.makeText(App.getInstance(), message, Toast.LENGTH_SHORT).show();
    }

    public static void toast(@StringRes int message) {
        toast(App.getInstance().getString(message));
    }
}
