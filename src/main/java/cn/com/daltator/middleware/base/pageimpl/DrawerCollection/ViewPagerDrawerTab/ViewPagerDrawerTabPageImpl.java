/*
 * Hosts all drawer tab fragments in a BMViewPager, creating every configured fragment up front and
 * switching tabs by page index. Container setup instantiates each tab item's class, records each
 * tag's position, attaches an AdapterViewPager with the callback's offscreen page limit and
 * selects the first tab. The pager is then handed to the callback for any extra setup.
 */
package cn.com.daltator.middleware.base.pageimpl.DrawerCollection.ViewPagerDrawerTab;

import android.arch.lifecycle.LifecycleOwner;
import android.support.v4.app.Fragment;
import android.view.View;

import cn.com.daltator.lib_widget.module.other.BMViewPager;
import cn.com.daltator.middleware.R;
import cn.com.daltator.middleware.base.pageimpl.DrawerCollection.BaseDrawerTab.BaseDrawerTabPageImpl;
import cn.com.daltator.middleware.base.pageimpl.DrawerCollection.BaseDrawerTab.FragmentConfigItem;

import com.jess.arms.base.AdapterViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * <p/>
 * Description :	 ViewPager layout 类型DrawerTab PageView的实现类
 */
public class ViewPagerDrawerTabPageImpl extends BaseDrawerTabPageImpl<ViewPagerDrawerTabPageCallBack> {

    private BMViewPager viewPager;
    protected List<Fragment> fragments;

    /**
     * Tag to pager position, where the position is the item's index in tabConfigItems;
     * currentFragment resolves tags only through this map.
     */
    protected Map<String, Integer> locationMap;

    private AdapterViewPager adapter;

    @Inject
    public ViewPagerDrawerTabPageImpl(LifecycleOwner lifecycle, ViewPagerDrawerTabPageCallBack mCallback) {
        super(lifecycle, mCallback);
    }


    @Override
    protected int getFragmentContainerLayout() {
        return R.layout.middleware_pageimpl_view_pager;
    }

    @Override
    protected void onBMInitFragmentContainer(View fragmentContainer) {
        viewPager = (BMViewPager) fragmentContainer;

        locationMap = new HashMap<>();
        fragments = new ArrayList<>();

        int i = 0;
        for (FragmentConfigItem item : tabConfigItems) {
            try {
                fragments.add((Fragment) item.getFragmentClass().newInstance());
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            }
            locationMap.put(item.getTag(), i);
            i++;
        }

        // Adapter, offscreen limit and first selection are skipped when there is no fragment
        // manager or no fragment was created; the callback hook below still runs in that case.
        if (fragmentManager != null && fragments.size() > 0) {
            adapter = new AdapterViewPager(fragmentManager, fragments);
            viewPager.setAdapter(adapter);
            viewPager.setOffscreenPageLimit(getCallback().OffscreenPageLimit());
            currentFragment(getCallback().getFirstSelected());
        }

        getCallback().onBMInitViewpager(viewPager);
    }

    @Override protected void currentFragment(String tag) {
        Integer position = locationMap.get(tag);
        if (position == null) {
            // A tag with no configured item stops here with an exception instead of selecting some
            // other page.
            throw new NullPointerException("没有匹配的position");
        }
        viewPager.setCurrentItem(position, false);
    }
}
