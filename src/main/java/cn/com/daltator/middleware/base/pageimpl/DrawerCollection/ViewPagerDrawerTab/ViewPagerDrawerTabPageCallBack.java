package cn.com.daltator.middleware.base.pageimpl.DrawerCollection.ViewPagerDrawerTab;

import cn.com.daltator.lib_widget.module.other.BMViewPager;
import cn.com.daltator.middleware.base.pageimpl.DrawerCollection.BaseDrawerTab.BaseDrawerTabPageCallBack;

/**
 * <p/>
 * Description :	 ViewPager类型的DrawerTab PageView的回调接口
 */
public abstract class ViewPagerDrawerTabPageCallBack extends BaseDrawerTabPageCallBack{

    /**
     * 配置Viewpager
     * @param viewpager
     */
    public void onBMInitViewpager(BMViewPager viewpager) {

    }
}
