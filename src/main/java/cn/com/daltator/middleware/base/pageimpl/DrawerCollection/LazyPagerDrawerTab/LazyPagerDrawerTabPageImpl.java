/*
 * Swaps drawer tab fragments inside one FrameLayout, creating each fragment only when its tag is
 * first selected. Container setup builds a tag-to-class map from the inherited tab config items,
 * then shows the callback's first-selected tag. Each later selection hides the current fragment
 * and shows the one registered under the new tag, adding a new instance if none exists yet, so a
 * created fragment is reused rather than rebuilt.
 */
package cn.com.daltator.middleware.base.pageimpl.DrawerCollection.LazyPagerDrawerTab;

import android.arch.lifecycle.LifecycleOwner;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.FrameLayout;

import cn.com.daltator.middleware.R;
import cn.com.daltator.middleware.base.pageimpl.DrawerCollection.BaseDrawerTab.BaseDrawerTabPageImpl;
import cn.com.daltator.middleware.base.pageimpl.DrawerCollection.BaseDrawerTab.FragmentConfigItem;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * <p/>
 * Description :	 懒加载 DrawerTab TabLayout layout 类型 PageView实现类
 */
public class LazyPagerDrawerTabPageImpl extends BaseDrawerTabPageImpl<LazyPagerDrawerTabPageCallBack>{
    private FrameLayout middlewareFrameLayout;

    private Fragment currentFragment;

    /**
     * Tag to fragment class, filled from tabConfigItems; a duplicate tag keeps only the last class
     * put.
     */
    private Map<String,Class> map;

    @Inject
    public LazyPagerDrawerTabPageImpl(LifecycleOwner owner, LazyPagerDrawerTabPageCallBack callBack) {
        super(owner, callBack);
    }

    @Override
    protected int getFragmentContainerLayout() {
        return R.layout.middleware_pageimpl_frame_layout;
    }

    @Override
    protected void onBMInitFragmentContainer(View fragmentContainer) {
        middlewareFrameLayout = (FrameLayout) fragmentContainer;

        map = new HashMap<>();
        for (FragmentConfigItem item : tabConfigItems) {
            map.put(item.getTag(),item.getFragmentClass());
        }

        currentFragment(getCallback().getFirstSelected());
    }

    @Override
    protected void currentFragment(String tag) {
        if (currentFragment != null) {
            fragmentManager.beginTransaction().hide(currentFragment).commit();
        }
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        if (null == fragment) {
            try {
                // Not yet added: build it with the no-argument constructor and add it under the
                // tag, so later selections find it by tag instead of creating it again.
                currentFragment = (Fragment) map.get(tag).newInstance();
                fragmentManager.beginTransaction().add(R.id.middleware_frame_layout, currentFragment, tag).commit();
            } catch (IllegalAccessException | InstantiationException e) {
                e.printStackTrace();
                // Creation failed before currentFragment was reassigned, so it still holds the
                // fragment hidden above; show it again so the container is not left blank.
                if (currentFragment != null) {
                    fragmentManager.beginTransaction().show(currentFragment).commit();
                }
            }
        } else {
            currentFragment = fragmentManager.findFragmentByTag(tag);
            fragmentManager.beginTransaction().show(currentFragment).commit();
        }
    }
}
