/*
 * Registers this module's AppLifecyclesImpl with the framework by appending it to the application
 * lifecycle list passed in. The other hooks are empty, so no global option, activity callback or
 * fragment callback comes from this class.
 */
package cn.com.daltator.module_notice.app;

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


    @Override
    public void applyOptions(Context context, GlobalConfigModule.Builder builder) {

    }

    @Override
    public void injectAppLifecycle(Context context, List<AppLifecycles> lifecycles) {
        // Appending keeps whatever other modules already put in the list; every call adds a fresh
        // instance.
        lifecycles.add(new AppLifecyclesImpl());
    }

    @Override
    public void injectActivityLifecycle(Context context, List<Application.ActivityLifecycleCallbacks> lifecycles) {

    }

    @Override
    public void injectFragmentLifecycle(Context context, List<FragmentManager.FragmentLifecycleCallbacks> lifecycles) {

    }


}
