/*
 * Supplies this module's home tab. init stores the context and builds a FragmentConfigItem that
 * ties the tag to FindFragment, with selected and unselected icons, a label and two colors. Both
 * getters read that item, so init must run before either of them.
 */
package cn.com.daltator.oa.module_find.service

import android.content.Context

import cn.com.daltator.lib_blueplus.service.HomeTabInfoService
import cn.com.daltator.middleware.base.pageimpl.DrawerCollection.BaseDrawerTab.FragmentConfigItem
import cn.com.daltator.oa.module_find.R
import cn.com.daltator.oa.module_find.mvp.ui.fragment.FindFragment

import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/find/service/FindService", name = "发现模块")
class FindServicelImpl : HomeTabInfoService() {

    /**
     * Reading it before init throws UninitializedPropertyAccessException, as with any lateinit
     * property.
     */
    private lateinit var item: FragmentConfigItem

    private var mContext: Context? = null


    override fun init(context: Context) {
        this.mContext = context
        item = FragmentConfigItem("home_tab_find", FindFragment::class.java,
                FragmentConfigItem.TabConfigItem(R.mipmap.tab_discovery_sel, R.mipmap.tab_discovery,
                        "发现", R.color.find_color_5063EE, R.color.find_color_999999))
    }

    override fun getFragmentConfigItem(): FragmentConfigItem {
        return item
    }

    /**
     * Returns the tag given in init.
     */
    override fun getTag(): String {
        return item.tag
    }
}
