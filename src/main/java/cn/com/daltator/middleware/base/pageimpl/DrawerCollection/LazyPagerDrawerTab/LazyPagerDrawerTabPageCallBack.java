package cn.com.daltator.middleware.base.pageimpl.DrawerCollection.LazyPagerDrawerTab;

import cn.com.daltator.middleware.base.pageimpl.DrawerCollection.BaseDrawerTab.BaseDrawerTabPageCallBack;

/**
 * <p/>
 * Description :	 懒加载的DrawerTab TabLayout类型的回调接口
 */
public abstract class LazyPagerDrawerTabPageCallBack extends BaseDrawerTabPageCallBack {
}
