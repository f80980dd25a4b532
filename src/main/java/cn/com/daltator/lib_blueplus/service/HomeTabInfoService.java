/*
 * Abstract ARouter provider that subclasses fill in to supply a drawer-tab fragment config item
 * and a tag string.
 */
package cn.com.daltator.lib_blueplus.service;

import cn.com.daltator.middleware.base.pageimpl.DrawerCollection.BaseDrawerTab.FragmentConfigItem;

import com.alibaba.android.arouter.facade.template.IProvider;

public abstract class HomeTabInfoService implements IProvider {

    public abstract FragmentConfigItem getFragmentConfigItem();

    public abstract String getTag();
}
