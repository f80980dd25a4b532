package cn.com.daltator.oa.module_find.app;

import android.app.Application;
import android.content.Context;
import android.support.annotation.NonNull;

import com.jess.arms.base.delegate.AppLifecycles;
import com.squareup.leakcanary.LeakCanary;

/**
 * Application hooks for this module, added to the shared list by
 * GlobalConfiguration.injectAppLifecycle.
 */
public class AppLifecyclesImpl implements AppLifecycles {
    @Override
    public void attachBaseContext(@NonNull Context base) {
    }

    @Override
    public void onCreate(@NonNull Application application) {
        // The LeakCanary analyzer process must not run app setup, so any initialisation added
        // later belongs below this return.
        if (LeakCanary.isInAnalyzerProcess(application)) {
            // This process is dedicated to LeakCanary for heap analysis.
            // You should not init your app in this process.
            return;
        }

    }

    @Override
    public void onTerminate(@NonNull Application application) {

    }
}
