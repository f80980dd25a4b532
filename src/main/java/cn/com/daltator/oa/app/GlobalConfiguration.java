/*
 * Configures the app framework at start-up: it sets the network base URL from a string resource,
 * the Glide-based image loader and a handler for network errors, then registers two application
 * lifecycle handlers and one fragment callback. AppLifecyclesImpl puts a RefWatcher into the app
 * component's extras, and the fragment callback later reads it back under the same class-name key,
 * so the two share that map entry.
 */
package cn.com.daltator.oa.app;

import android.app.Application;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import cn.com.daltator.middleware.imgaEngine.CommonGlideImageLoaderStrategy;
import cn.com.daltator.middleware.utils.ToastUtil;
import cn.com.daltator.oa.R;
import cn.com.daltator.oa.app.impl.AppLifecyclesImpl;
import cn.com.daltator.oa.app.impl.SophixAppLifecyclesImpl;

import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.integration.ConfigModule;
import com.jess.arms.utils.ArmsUtils;
import com.squareup.leakcanary.RefWatcher;

import java.util.List;

import timber.log.Timber;

/**
 * 全局配置: 注册应用生命周期回调, 并在 Fragment 销毁时交给 {@link RefWatcher} 检查泄漏
 */
public final class GlobalConfiguration implements ConfigModule {

    @Override
    public void applyOptions(Context context, GlobalConfigModule.Builder builder) {
        builder.baseurl(context.getString(R.string.oa_base_url))
                .imageLoaderStrategy(new CommonGlideImageLoaderStrategy())
                .responseErrorListener((ctx, t) -> {
                    Timber.w(t);
                    ToastUtil.toast(R.string.oa_net_error);
                });
    }

    @Override
    public void injectAppLifecycle(Context context, List<AppLifecycles> lifecycles) {
        // Its onCreate stores the RefWatcher that onFragmentDestroyed later casts and uses.
        lifecycles.add(new AppLifecyclesImpl());
        lifecycles.add(new SophixAppLifecyclesImpl());
    }

    @Override
    public void injectActivityLifecycle(Context context, List<Application.ActivityLifecycleCallbacks> lifecycles) {
    }

    @Override
    public void injectFragmentLifecycle(Context context, List<FragmentManager.FragmentLifecycleCallbacks> lifecycles) {
        lifecycles.add(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentDestroyed(FragmentManager fm, Fragment fragment) {
                // The cast relies on the entry being a RefWatcher; RefWatcher.DISABLED is stored
                // there, so watch checks nothing.
                RefWatcher refWatcher = (RefWatcher) ArmsUtils.obtainAppComponentFromContext(fragment.getActivity()).extras().get(RefWatcher.class.getName());
                refWatcher.watch(fragment);
            }
        });
    }
}
