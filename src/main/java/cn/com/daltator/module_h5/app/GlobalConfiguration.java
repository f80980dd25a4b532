/*
 * Plugs this module into the framework's configuration by appending an AppLifecyclesImpl to the
 * application lifecycle list the framework passes in, so that object receives the application's
 * lifecycle callbacks. The other three hooks leave the builder and their lists untouched, so this
 * class sets no global option and adds no activity or fragment callback.
 */
package cn.com.daltator.module_h5.app;

import android.app.Application;
import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.integration.ConfigModule;

import java.util.List;

/**
 * ================================================
 * Description:
 *
 *      这里可以提供一些 {@link ConfigModule} 的实现类, 在 {@link GlobalConfiguration} 中可以做一些全局的配置
 *
 * ================================================
 * <p>
 * <p>
 * ================================================
 */
public final class GlobalConfiguration implements ConfigModule{


    /**
     * Leaves the builder as it arrives, so no global option is set from here.
     */
    @Override
    public void applyOptions(Context context, GlobalConfigModule.Builder builder) {

    }

    @Override
    public void injectAppLifecycle(Context context, List<AppLifecycles> lifecycles) {
        // Uses add rather than replacing the list, so entries that other configuration modules
        // placed there are kept; each call adds a new instance.
        lifecycles.add(new AppLifecyclesImpl());
    }

    @Override
    public void injectActivityLifecycle(Context context, List<Application.ActivityLifecycleCallbacks> lifecycles) {

    }

    @Override
    public void injectFragmentLifecycle(Context context, List<FragmentManager.FragmentLifecycleCallbacks> lifecycles) {

    }


}
