/*
 * Application lifecycle hook that initialises the router and the Umeng SDK when the application is
 * created. It keeps the Application in a static field for global access.
 */
package cn.com.daltator.middleware.core;

import android.app.Application;
import android.content.Context;
import android.support.annotation.NonNull;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.delegate.AppLifecycles;
import com.umeng.commonsdk.UMConfigure;

public class App implements AppLifecycles {
    private static Application instance;

    /**
     * Returns null until onCreate has run.
     */
    public static synchronized Application getInstance() {
        return instance;
    }

    @Override
    public void onCreate(@NonNull Application application) {
        ARouter.init(application);
        instance = application;

        UMConfigure.init(application, UMConfigure.DEVICE_TYPE_PHONE, null);
    }

    @Override
    public void attachBaseContext(@NonNull Context base) {

    }

    @Override
    public void onTerminate(@NonNull Application application) {

    }

}
