/*
 * Routed service that describes the notification tab for the home screen. init builds one
 * FragmentConfigItem that pairs the tab tag constant with NotificationFragment and the tab's
 * icons, label and colours, and the two getters hand back that item and its tag. init must run
 * before either getter: item stays null until then, so getTag would throw a NullPointerException.
 */
package cn.com.daltator.module_notice.component.service;

import android.content.Context;

import cn.com.daltator.lib_blueplus.service.HomeTabInfoService;
import cn.com.daltator.middleware.base.pageimpl.DrawerCollection.BaseDrawerTab.FragmentConfigItem;
import cn.com.daltator.module_notice.Constant;
import cn.com.daltator.module_notice.R;
import cn.com.daltator.module_notice.mvp.ui.fragment.NotificationFragment;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/notice/service/NoticeInfoService", name = "消息通知模块")
public class NotificeInfoServicelImpl extends HomeTabInfoService {

    private Context mContext;
    private FragmentConfigItem item;

    @Override
    public void init(Context context) {
        this.mContext = context;
        // The two mipmap resources are the tab's icons, the string is its label and the two
        // colours are its text colours; how each is used is decided by TabConfigItem.
        FragmentConfigItem.TabConfigItem tabConfigItem = new FragmentConfigItem.TabConfigItem(R.mipmap.tab_mes_sel, R.mipmap.tab_mes, "通知", R.color.notice_color_5063EE, R.color.notice_color_999999);
        // Rebuilt on every init call, replacing any item made earlier.
        item = new FragmentConfigItem(Constant.HOME_TAB_NOTIFICATION, NotificationFragment.class, tabConfigItem);
    }

    @Override
    public FragmentConfigItem getFragmentConfigItem() {
        return item;
    }

    @Override
    public String getTag() {
        return item.getTag();
    }
}
