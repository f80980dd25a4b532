/*
 * Application-level lifecycle hooks that GlobalConfiguration registers with the framework.
 * attachBaseContext and onTerminate have empty bodies, and onCreate checks whether it is running
 * in LeakCanary's analyzer process.
 */
package cn.com.daltator.module_scan.app

import android.app.Application
import android.content.Context

import com.jess.arms.base.delegate.AppLifecycles
import com.squareup.leakcanary.LeakCanary

class AppLifecyclesImpl : AppLifecycles {

    override fun attachBaseContext(base: Context) {

    }

    override fun onCreate(application: Application) {
        if (LeakCanary.isInAnalyzerProcess(application))
        // LeakCanary 的分析进程中不做初始化
            return
    }

    override fun onTerminate(application: Application) {

    }

}
