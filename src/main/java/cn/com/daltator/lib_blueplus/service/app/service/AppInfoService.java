/*
 * ARouter provider interface whose implementations return a menu-open listener built for the
 * support fragment passed in.
 */
package cn.com.daltator.lib_blueplus.service.app.service;

import android.support.v4.app.Fragment;

import cn.com.daltator.middleware.base.pageimpl.DrawerCollection.BaseDrawerTab.MenuOpenListener;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface AppInfoService extends IProvider {
    MenuOpenListener getMenuOpenListener(Fragment fragment);
}
