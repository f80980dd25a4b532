package cn.com.daltator.module_notice.app;

import android.app.Application;
import android.content.Context;
import android.support.annotation.NonNull;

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
     * Only the LeakCanary analyzer check lives here. Any setup added later must go after the
     * return so it skips the analyzer process.
     */
    @Override
    public void onCreate(@NonNull Application application) {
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
