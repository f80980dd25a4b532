package cn.com.daltator.module_work.app;

import android.app.Application;
import android.content.Context;
import android.support.annotation.NonNull;

import com.jess.arms.base.delegate.AppLifecycles;
import com.squareup.leakcanary.LeakCanary;

/**
 * 注册LifecycleCallback，他会在Application的生命周期中被调用，
 * AppLifecycles 存在的意义就是对Application生命周期的控制
 */
public class AppLifecyclesImpl implements AppLifecycles {
  @Override
  public void attachBaseContext(@NonNull Context base) {
  }

  @Override
  public void onCreate(@NonNull Application application) {
    // Skip all module setup in the LeakCanary analyzer process. Any init added below this check
    // runs only in the normal app process.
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
