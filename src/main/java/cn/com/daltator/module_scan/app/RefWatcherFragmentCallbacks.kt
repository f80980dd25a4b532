/*
 * Each time a fragment is destroyed, fetches the app component's RefWatcher from its extras cache
 * under the keep key and watches that fragment. The call throws if the fragment no longer has an
 * activity or if the extra does not hold a RefWatcher.
 */
package cn.com.daltator.module_scan.app

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager

import com.jess.arms.utils.ArmsUtils
import com.jess.arms.integration.cache.IntelligentCache
import com.squareup.leakcanary.RefWatcher

/**
 * desc   : 用 RefWatcher 监控已销毁 Fragment 的生命周期回调
 */

class RefWatcherFragmentCallbacks : FragmentManager.FragmentLifecycleCallbacks() {
    override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
        val refWatcher = ArmsUtils.obtainAppComponentFromContext(f.activity!!)
                .extras()[IntelligentCache.getKeyOfKeep(RefWatcher::class.java.name)] as RefWatcher
        refWatcher.watch(f)//在Fragment被回收后，使用RefWatcher监控Fragment
    }
}
