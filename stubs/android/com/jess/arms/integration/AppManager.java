package com.jess.arms.integration;

import android.app.Activity;
import android.os.Bundle;

import com.jess.arms.base.delegate.AppDelegate;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for MVPArms (com.jess.arms), written from this app's callers: keeps every living activity (the Tracker
 * callbacks, which the application registers, add and remove them).
 */
public final class AppManager {
    private static final AppManager INSTANCE = new AppManager();
    private final List<Activity> mActivityList = new ArrayList<>();

    private AppManager() {
    }

    public static AppManager getAppManager() {
        return INSTANCE;
    }

    public synchronized void addActivity(Activity activity) {
        if (!mActivityList.contains(activity)) {
            mActivityList.add(activity);
        }
    }

    public synchronized void removeActivity(Activity activity) {
        mActivityList.remove(activity);
    }

    /** The activity created last that still lives, or null. */
    public synchronized Activity getCurrentActivity() {
        return mActivityList.isEmpty() ? null : mActivityList.get(mActivityList.size() - 1);
    }

    public synchronized boolean activityClassIsLive(Class<?> activityClass) {
        for (Activity activity : mActivityList) {
            if (activity.getClass().equals(activityClass)) {
                return true;
            }
        }
        return false;
    }

    /** Finishes every activity except those of the given classes. */
    public synchronized void killAll(Class<?>... excludeActivityClasses) {
        List<Class<?>> excludes = Arrays.asList(excludeActivityClasses);
        for (Activity activity : new ArrayList<>(mActivityList)) {
            if (!excludes.contains(activity.getClass())) {
                mActivityList.remove(activity);
                activity.finish();
            }
        }
    }

    public void appExit() {
        killAll();
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /** Adds each activity when it is created and removes it when it is destroyed. */
    public static final class Tracker extends AppDelegate.ActivityCallbacksAdapter {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            INSTANCE.addActivity(activity);
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            INSTANCE.removeActivity(activity);
        }
    }
}
