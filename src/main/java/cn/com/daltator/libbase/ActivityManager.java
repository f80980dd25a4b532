package cn.com.daltator.libbase;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The open screens of the legacy library, in the order they were opened. A screen joins when it is created and
 * leaves when it is destroyed.
 */
public class ActivityManager {

    private static final ActivityManager INSTANCE = new ActivityManager();

    private final List<Activity> activities = new ArrayList<>();

    private ActivityManager() {
    }

    public static ActivityManager getInstance() {
        return INSTANCE;
    }

    public synchronized void pushOneActivity(Activity activity) {
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public synchronized void popOneActivity(Activity activity) {
        activities.remove(activity);
    }
}
