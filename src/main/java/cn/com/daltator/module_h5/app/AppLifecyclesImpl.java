package cn.com.daltator.module_h5.app;

import android.app.Application;
import android.content.Context;
import android.support.annotation.NonNull;

import bluemoon.com.lib_x5.X5SDk;

import com.jess.arms.base.delegate.AppLifecycles;
import com.squareup.leakcanary.LeakCanary;

/**
 * ================================================
 * Description:
 *
 *      监听Application的生命周期, 可以动态增加意想不到的功能
 *
 * ================================================
 * <p>
 * <p>
 * ================================================
 */
public class AppLifecyclesImpl implements AppLifecycles {


    @Override
    public void attachBaseContext(@NonNull Context base) {

    }

    /**
     * Application.onCreate runs once in every process of the app, so any setup placed here also
     * runs in LeakCanary's analyzer process unless it comes after the early return.
     */
    @Override
    public void onCreate(@NonNull Application application) {
        if (LeakCanary.isInAnalyzerProcess(application)) {
            // This process is dedicated to LeakCanary for heap analysis.
            // You should not init your app in this process.
            return;
        }

        // Placed after the analyzer check so X5SDk.init runs only outside that process.
        X5SDk.init(application,true);


    }

    @Override
    public void onTerminate(@NonNull Application application) {

    }
}
