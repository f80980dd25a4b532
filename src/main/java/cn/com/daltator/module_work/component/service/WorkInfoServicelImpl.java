/*
 * Service that describes the home screen's work tab and is found through its router path. init
 * builds one FragmentConfigItem that ties the tab tag to WorkFragment and to the tab's icons,
 * title and colours. The two getters then return that item or its tag, so init must run before
 * either getter is called.
 */
package cn.com.daltator.module_work.component.service;

import android.content.Context;

import cn.com.daltator.lib_blueplus.service.HomeTabInfoService;
import cn.com.daltator.middleware.base.pageimpl.DrawerCollection.BaseDrawerTab.FragmentConfigItem;
import cn.com.daltator.module_work.Constant;
import cn.com.daltator.module_work.R;
import cn.com.daltator.module_work.mvp.ui.fragment.WorkFragment;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * 用于在application中注册此service,是用于module间通信用
 */
@Route(path = "/work/service/WorkInfoService", name = "工作模块")
public class WorkInfoServicelImpl extends HomeTabInfoService {


    private Context mContext;

    private FragmentConfigItem item;

    @Override
    public void init(Context context) {
        mContext = context;
        FragmentConfigItem.TabConfigItem tabConfigItem = new FragmentConfigItem.TabConfigItem(R.mipmap.tab_work_sel, R.mipmap.tab_work,
                "工作", R.color.work_color_5063EE, R.color.work_color_999999);
        item = new FragmentConfigItem(Constant.HOME_TAB_WORK, WorkFragment.class, tabConfigItem);
    }

    @Override
    public FragmentConfigItem getFragmentConfigItem() {
        return item;
    }

    /**
     * This dereferences item, so calling it before init throws a NullPointerException.
     */
    @Override
    public String getTag() {
        return item.getTag();
    }
}
