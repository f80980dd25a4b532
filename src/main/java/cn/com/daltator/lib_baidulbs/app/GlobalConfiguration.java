/*
 * Plugs this module into the com.jess.arms configuration hooks. Only injectAppLifecycle adds
 * anything: it registers AppLifecyclesImpl, whose onCreate starts the location lookup along with
 * the app. The options, activity and fragment hooks stay empty.
 */
package cn.com.daltator.lib_baidulbs.app;

import android.app.Application;
import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.integration.ConfigModule;

import java.util.List;

/**
 * 全局配置
 */
public final class GlobalConfiguration implements ConfigModule {

    @Override
    public void applyOptions(Context context, GlobalConfigModule.Builder builder) {

    }

    @Override
    public void injectAppLifecycle(Context context, List<AppLifecycles> lifecycles) {
        // Each call adds a fresh instance with its own client field.
        lifecycles.add(new AppLifecyclesImpl());//app的全局配置
    }

    @Override
    public void injectActivityLifecycle(Context context, List<Application.ActivityLifecycleCallbacks> lifecycles) {

    }

    @Override
    public void injectFragmentLifecycle(Context context, List<FragmentManager.FragmentLifecycleCallbacks> lifecycles) {

    }
}
