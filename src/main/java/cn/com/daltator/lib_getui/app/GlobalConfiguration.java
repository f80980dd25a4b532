/*
 * Framework ConfigModule that plugs this module's lifecycle hooks into the MVP framework. It adds
 * AppLifecyclesImpl to the application lifecycles and GetuiActivityLifecycle to the activity
 * lifecycles. Fragment lifecycles and global config options are left untouched.
 */
package cn.com.daltator.lib_getui.app;

import android.app.Application;
import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.integration.ConfigModule;

import java.util.List;

/**
 * 繼承 {@link ConfigModule} 可以給框架配置一些參數
 */
public final class GlobalConfiguration implements ConfigModule {

    @Override
    public void injectAppLifecycle(Context context, List<AppLifecycles> lifecycles) {
        // AppLifecycles 中的 onCreate(Application application) 會在 [Application] 的 [onCreate(Application application)] 中執行
        // AppLifecycles 中的所有方法都是在對應的 [Application] 的回調中執行的
        lifecycles.add(new AppLifecyclesImpl());
    }

    @Override
    public void injectFragmentLifecycle(Context context, List<FragmentManager.FragmentLifecycleCallbacks> lifecycles) {

    }

    @Override
    public void injectActivityLifecycle(Context context, List<Application.ActivityLifecycleCallbacks> lifecycles) {
        // GetuiActivityLifecycle also owns CHANNEL_ID, the channel on which NotificationUtil
        // builds every notification.
        lifecycles.add(new GetuiActivityLifecycle());
    }

    @Override
    public void applyOptions(Context context, GlobalConfigModule.Builder builder) {

    }


}
