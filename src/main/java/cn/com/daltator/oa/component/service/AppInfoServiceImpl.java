/*
 * Finds the Activity hosting a given Fragment and returns it as a MenuOpenListener, and is
 * registered with ARouter as the app module's AppInfoService. It holds the last fragment and
 * listener in weak references so that this service does not keep them alive. It looks up the
 * listener again only when none is held, the held one has been cleared, or a different fragment is
 * passed in.
 */
package cn.com.daltator.oa.component.service;

import android.content.Context;
import android.support.v4.app.Fragment;

import cn.com.daltator.lib_blueplus.service.app.service.AppInfoService;
import cn.com.daltator.middleware.base.pageimpl.DrawerCollection.BaseDrawerTab.MenuOpenListener;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.lang.ref.WeakReference;

/**
 *
 * 主工程服务
 *
 */
@Route(path = "/app/service/AppInfoService",name = "主工程app模块")
public class AppInfoServiceImpl implements AppInfoService {
    private WeakReference<Fragment> fragmentRef;
    private WeakReference<MenuOpenListener> listener;

    @Override
    public void init(Context context) {

    }

    @Override
    public MenuOpenListener getMenuOpenListener(Fragment fragment) {

        if (fragment!=null) {  //保存fragment的弱引用
            // fragment变化时重新从其所在的Activity获取listener
            if (fragment.getActivity() instanceof MenuOpenListener&&(listener == null||listener.get() == null||fragmentRef != null&&!fragment.equals(fragmentRef.get()))){
                fragmentRef = new WeakReference<>(fragment);
                listener = new WeakReference<>((MenuOpenListener) fragment.getActivity());
            }
        }
        // Returns the held listener even when the fragment is null or its Activity is not a
        // MenuOpenListener, so the result is null until a lookup succeeds and again once the
        // Activity is collected.
        return listener != null ? listener.get() : null;
    }
}
