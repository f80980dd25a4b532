package com.jess.arms.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.Snackbar;
import android.widget.Toast;

import com.jess.arms.base.App;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;

/** Stand-in for MVPArms (com.jess.arms), written from this app's callers. */
public final class ArmsUtils {
    private static Context sApplication;

    private ArmsUtils() {
    }

    public static AppComponent obtainAppComponentFromContext(Context context) {
        Preconditions.checkNotNull(context, "%s cannot be null", Context.class.getName());
        Context application = context.getApplicationContext();
        Preconditions.checkState(application instanceof App, "%s must implement %s", application.getClass().getName(), App.class.getName());
        sApplication = application;
        return ((App) application).getAppComponent();
    }

    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Shows the text on the current activity, or as a toast where there is none. */
    public static void snackbarText(String text) {
        // Without a current activity, MVPArms only logs a warning and shows nothing; this falls
        // back to a toast on the application that obtainAppComponentFromContext saved.
        Activity activity = AppManager.getAppManager().getCurrentActivity();
        if (activity != null) {
            Snackbar.make(activity.findViewById(android.R.id.content), text, Snackbar.LENGTH_SHORT).show();
        } else if (sApplication != null) {
            Toast.makeText(sApplication, text, Toast.LENGTH_SHORT).show();
        }
    }

    public static void startActivity(Intent intent) {
        Activity activity = AppManager.getAppManager().getCurrentActivity();
        if (activity != null) {
            activity.startActivity(intent);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            sApplication.startActivity(intent);
        }
    }

    public static void startActivity(Class<?> activityClass) {
        Activity activity = AppManager.getAppManager().getCurrentActivity();
        startActivity(new Intent(activity != null ? activity : sApplication, activityClass));
    }

    public static void exitApp() {
        AppManager.getAppManager().appExit();
    }
}
