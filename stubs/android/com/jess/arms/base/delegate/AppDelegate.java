/*
 * MVPArms builds the AppComponent with Dagger; this stub builds it by hand in the nested Component
 * class during onCreate.
 */
package com.jess.arms.base.delegate;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.ConfigModule;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.integration.RepositoryManager;
import com.jess.arms.integration.cache.Cache;
import com.jess.arms.integration.cache.IntelligentCache;
import com.jess.arms.integration.lifecycle.LifecycleForRx;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Stand-in for MVPArms (com.jess.arms), written from this app's callers: reads the ConfigModules named by the
 * manifest's meta-data (value "ConfigModule"), applies their options, runs their AppLifecycles and registers their
 * activity callbacks and, on every FragmentActivity, their fragment callbacks.
 */
public class AppDelegate implements AppLifecycles {
    private final List<ConfigModule> mModules = new ArrayList<>();
    private final List<AppLifecycles> mAppLifecycles = new ArrayList<>();
    private final List<Application.ActivityLifecycleCallbacks> mActivityLifecycles = new ArrayList<>();
    private final List<FragmentManager.FragmentLifecycleCallbacks> mFragmentLifecycles = new ArrayList<>();
    private final GlobalConfigModule.Builder mBuilder = GlobalConfigModule.builder();
    private AppComponent mAppComponent;

    public AppDelegate(@NonNull Context context) {
        mModules.addAll(parseModules(context));
        for (ConfigModule module : mModules) {
            module.injectAppLifecycle(context, mAppLifecycles);
            module.injectActivityLifecycle(context, mActivityLifecycles);
        }
    }

    private static List<ConfigModule> parseModules(Context context) {
        List<ConfigModule> modules = new ArrayList<>();
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData == null) {
                return modules;
            }
            for (String key : info.metaData.keySet()) {
                if ("ConfigModule".equals(info.metaData.get(key))) {
                    modules.add((ConfigModule) Class.forName(key).newInstance());
                }
            }
        } catch (Exception e) {
            throw new RuntimeException("Unable to load ConfigModules", e);
        }
        return modules;
    }

    @Override
    public void attachBaseContext(@NonNull Context base) {
        for (AppLifecycles lifecycle : mAppLifecycles) {
            lifecycle.attachBaseContext(base);
        }
    }

    /**
     * MVPArms also registers ComponentCallbacks2 here for low memory and memory trimming; this
     * stub does not.
     */
    @Override
    public void onCreate(@NonNull Application application) {
        for (ConfigModule module : mModules) {
            module.applyOptions(application, mBuilder);
            module.injectFragmentLifecycle(application, mFragmentLifecycles);
        }
        mAppComponent = new Component(application, mBuilder.build());
        final LifecycleForRx forRx = new LifecycleForRx();
        mFragmentLifecycles.add(0, forRx.fragmentCallbacks);
        application.registerActivityLifecycleCallbacks(forRx);
        application.registerActivityLifecycleCallbacks(new AppManager.Tracker());
        application.registerActivityLifecycleCallbacks(new ActivityCallbacksAdapter() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                if (activity instanceof FragmentActivity) {
                    for (FragmentManager.FragmentLifecycleCallbacks callbacks : mFragmentLifecycles) {
                        ((FragmentActivity) activity).getSupportFragmentManager()
                                .registerFragmentLifecycleCallbacks(callbacks, true);
                    }
                }
            }
        });
        for (Application.ActivityLifecycleCallbacks callbacks : mActivityLifecycles) {
            application.registerActivityLifecycleCallbacks(callbacks);
        }
        for (AppLifecycles lifecycle : mAppLifecycles) {
            lifecycle.onCreate(application);
        }
    }

    @Override
    public void onTerminate(@NonNull Application application) {
        for (AppLifecycles lifecycle : mAppLifecycles) {
            lifecycle.onTerminate(application);
        }
    }

    /**
     * Returns null before onCreate; MVPArms instead fails a null check whose message says to call
     * onCreate first.
     */
    public AppComponent getAppComponent() {
        return mAppComponent;
    }

    /** Empty callbacks, so a subclass overrides only what it needs. */
    public static class ActivityCallbacksAdapter implements Application.ActivityLifecycleCallbacks {
        @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) { }
        @Override public void onActivityStarted(Activity activity) { }
        @Override public void onActivityResumed(Activity activity) { }
        @Override public void onActivityPaused(Activity activity) { }
        @Override public void onActivityStopped(Activity activity) { }
        @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
        @Override public void onActivityDestroyed(Activity activity) { }
    }

    /**
     * Stands in for the Dagger-generated AppComponent: each service is built once here from the
     * GlobalConfigModule, not supplied by MVPArms' Dagger modules.
     */
    private static final class Component implements AppComponent {
        private final Application application;
        private final Gson gson = new Gson();
        private final IRepositoryManager repositoryManager;
        private final RxErrorHandler rxErrorHandler;
        private final ImageLoader imageLoader;
        private final Cache<String, Object> extras = new IntelligentCache<>();

        Component(Application application, GlobalConfigModule config) {
            this.application = application;
            this.repositoryManager = new RepositoryManager(config.baseUrl(), gson);
            this.rxErrorHandler = new RxErrorHandler(application, config.responseErrorListener());
            this.imageLoader = new ImageLoader(config.imageLoaderStrategy());
        }

        @Override public Application application() { return application; }
        @Override public AppManager appManager() { return AppManager.getAppManager(); }
        @Override public IRepositoryManager repositoryManager() { return repositoryManager; }
        @Override public RxErrorHandler rxErrorHandler() { return rxErrorHandler; }
        @Override public ImageLoader imageLoader() { return imageLoader; }
        @Override public Gson gson() { return gson; }
        @Override public Cache<String, Object> extras() { return extras; }
    }
}
