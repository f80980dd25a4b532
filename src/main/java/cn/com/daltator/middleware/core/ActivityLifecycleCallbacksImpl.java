/*
 * Application-wide activity callbacks that set up the immersion bar and toolbar once per activity
 * instance. A boolean extra on the activity's own intent marks the work as done: onActivityCreated
 * clears it and onActivityStarted sets it.
 */
package cn.com.daltator.middleware.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import cn.com.daltator.middleware.utils.ImmersionBarUtil;
import cn.com.daltator.middleware.utils.ToolBarUtil;

/**
 * Global activity hooks: once an activity has its views (on its first start), the immersion bar and the toolbar.
 */
public class ActivityLifecycleCallbacksImpl implements Application.ActivityLifecycleCallbacks {

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Clearing the marker makes each new instance run the set-up on its first start, even when
        // its intent arrived already carrying the flag.
        activity.getIntent().removeExtra("isInitToolbar");
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // onStart fires again on every return to the foreground, and the marker keeps the set-up
        // to the first one.
        if (!activity.getIntent().getBooleanExtra("isInitToolbar", false)) {
            activity.getIntent().putExtra("isInitToolbar", true);
            ImmersionBarUtil.INSTANCE.initImmersionBar(activity);
            ToolBarUtil.initToolBar(activity);
        }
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
