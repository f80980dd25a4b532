/*
 * Configuration module for the com.jess.arms framework that registers this library's application,
 * activity and fragment lifecycle callbacks. Each inject method adds one new object to the list it
 * is given.
 */
package cn.com.daltator.middleware.core;

import android.app.Application;
import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.integration.ConfigModule;

import java.util.List;

public class GlobalConfiguration implements ConfigModule {
    @Override
    public void injectAppLifecycle(Context context, List<AppLifecycles> lifecycles) {
        // The App added here is what stores the Application for App.getInstance().
        lifecycles.add(new App());
    }

    @Override
    public void injectActivityLifecycle(Context context, List<Application.ActivityLifecycleCallbacks> lifecycles) {
        lifecycles.add(new ActivityLifecycleCallbacksImpl());
    }

    @Override
    public void injectFragmentLifecycle(Context context, List<FragmentManager.FragmentLifecycleCallbacks> lifecycles) {
        lifecycles.add(new FragmentLifecycleCallbacksImpl());
    }

    /**
     * Leaves the global config builder unchanged.
     */
    @Override
    public void applyOptions(Context context, GlobalConfigModule.Builder builder) {

    }
}
