/*
 * Configuration hook for the arms framework. Of its four callbacks, only the application-lifecycle
 * one does anything: it appends a fresh AppLifecyclesImpl to the list it is given. The activity,
 * fragment and global-options callbacks leave their arguments untouched.
 */
package cn.com.daltator.module_work.app;

import android.app.Application;
import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.integration.ConfigModule;

import java.util.List;

/**
 * 用于全局Application生命周期，Activity生命周期，Fragment生命周期的监听
 */
public final class GlobalConfiguration implements ConfigModule {

    /**
     * A new delegate is added on every call, so calling this twice with the same list registers
     * two delegates.
     */
    @Override
    public void injectAppLifecycle(Context context, List<AppLifecycles> lifecycles) {
        //将实现application生命周期的代理类添加到lifecycles中
        lifecycles.add(new AppLifecyclesImpl());
    }

    @Override
    public void injectActivityLifecycle(Context context, List<Application.ActivityLifecycleCallbacks> lifecycles) {
    }

    @Override
    public void injectFragmentLifecycle(Context context, List<FragmentManager.FragmentLifecycleCallbacks> lifecycles) {
    }

    @Override
    public void applyOptions(Context context, GlobalConfigModule.Builder builder) {
    }
}
