package cn.com.daltator.lib_baidutrace.app;

import android.app.Application;
import android.content.Context;
import android.support.annotation.NonNull;

import cn.com.daltator.lib_baidutrace.app.utils.TraceManager;

import com.jess.arms.base.delegate.AppLifecycles;
import com.squareup.leakcanary.LeakCanary;

public class AppLifecyclesImpl implements AppLifecycles {

    public AppLifecyclesImpl() {
    }

    @Override
    public void attachBaseContext(@NonNull Context base) {
    }

    @Override
    public void onCreate(@NonNull Application application) {
        if (LeakCanary.isInAnalyzerProcess(application)) {
            // This process is dedicated to LeakCanary for heap analysis.
            // You should not init your app in this process.
            return;
        }
        // Only creates the trace client; tracking begins when TraceManager.start is called.
        TraceManager.instance.init(application);
    }

    @Override
    public void onTerminate(@NonNull Application application) {

    }
}
