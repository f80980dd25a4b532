/*
 * Configuration hook that the arms framework calls while the app starts. It leaves options and
 * activity and fragment callbacks unchanged, and adds only an AppLifecycles implementation.
 */
package cn.com.daltator.oa.module_find.app;

import android.app.Application;
import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.integration.ConfigModule;

import java.util.List;

public final class GlobalConfiguration implements ConfigModule {
    @Override
    public void applyOptions(Context context, GlobalConfigModule.Builder builder) {

    }

    @Override
    public void injectActivityLifecycle(Context context, List<Application.ActivityLifecycleCallbacks> lifecycles) {

    }

    @Override
    public void injectFragmentLifecycle(Context context, List<FragmentManager.FragmentLifecycleCallbacks> lifecycles) {

    }

    @Override
    public void injectAppLifecycle(Context context, List<AppLifecycles> lifecycles) {

        // Adds to the list the framework passes in; AppLifecyclesImpl returns early from onCreate
        // when running in LeakCanary's analyzer process.
        lifecycles.add(new AppLifecyclesImpl());

    }
}
