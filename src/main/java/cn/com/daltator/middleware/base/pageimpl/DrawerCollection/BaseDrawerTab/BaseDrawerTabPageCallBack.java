/*
 * Callback a drawer-and-bottom-tab page queries for its fragment manager, tab list, initially
 * selected tag and menu fragment. The page also notifies it when the drawer is set up and when
 * tabs change selection.
 */
package cn.com.daltator.middleware.base.pageimpl.DrawerCollection.BaseDrawerTab;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.DrawerLayout;

import cn.com.daltator.middleware.base.IPageCallBack;

/**
 * 功能描述：Tab是适配底部Tab模式<br/>
 */
public abstract class BaseDrawerTabPageCallBack implements IPageCallBack {
    /** 提供预先加载的fragment个数，默认3个 */
    public int OffscreenPageLimit() {
        // Returns three unless a subclass overrides it.
        return 3;
    }

    /** 获取Fragment的管理器 */
    public abstract FragmentManager getFragmentManager();
    /** 当前fragment的tag，帮助fragmentView找到最开始显示的fragment  */
    public abstract String getFirstSelected();
    /** 提供所有配置的ite参数，帮助生成导航条 */
    public abstract FragmentConfigItem[] getTabConfigItems();
    /** 抽屉布局初始化完成以后的回调 */
    public void onBMInitDrawerLayout(DrawerLayout layout){};
    /**
     * The three tab hooks do nothing by default. Each one receives the tag of a tab that became
     * selected, became unselected, or was clicked again while selected.
     */
    public void onTabSelected(String tag) {}
    public void onTabReselected(String tag) {}
    public void onTabUnselected(String tag) {}

    /** 添加左菜单的视图 */
    public abstract Fragment getMenuFragment();

}
