/*
 * Receives application lifecycle callbacks once GlobalConfiguration registers it; only onCreate
 * has a body.
 */
package cn.com.daltator.lib_update.app;

import android.app.Application;
import android.content.Context;
import android.support.annotation.NonNull;

import com.jess.arms.base.delegate.AppLifecycles;
import com.squareup.leakcanary.LeakCanary;

public class AppLifecyclesImpl implements AppLifecycles {

    @Override
    public void attachBaseContext(@NonNull Context base) {

    }

    @Override
    public void onCreate(@NonNull Application application) {
        // LeakCanary's heap analysis runs in its own process, so any setup placed after this check
        // is skipped there.
        if (LeakCanary.isInAnalyzerProcess(application)) {
            //在当前进程被 leakCanary 使用时会直接返回
            return;
        }
    }

    @Override
    public void onTerminate(@NonNull Application application) {

    }
}
