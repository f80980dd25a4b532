/*
 * Web page screen opened by router path that blanks the inherited title and turns the back button
 * into a padded square touch target; it answers false to isFixTop.
 */
package cn.com.daltator.module_h5

import bluemoon.com.lib_x5.widget.WebViewActionBar

import com.alibaba.android.arouter.facade.annotation.Route
import com.jess.arms.utils.ArmsUtils

@Route(path = "/h5/FindDetailsActivity")
class FindDetailsActivity : WebViewActivity() {

    override fun setActionBar(titleBar: WebViewActionBar?) {
        super.setActionBar(titleBar)
        // 44 dp and 10 dp are turned into pixels for this screen's density.
        val keyHeight = ArmsUtils.dip2px(this, 44f)
        val keyPadding = ArmsUtils.dip2px(this, 10f)
        titleBar?.titleView?.text = ""
        titleBar?.imgLeftView?.setPadding(keyPadding, keyPadding, keyPadding, keyPadding)
        titleBar?.imgLeftView?.layoutParams?.width = keyHeight
        titleBar?.imgLeftView?.layoutParams?.height = keyHeight
        titleBar?.imgLeftView?.setImageResource(R.mipmap.middleware_icon_back)
    }

    override fun isFixTop(): Boolean {
        return false
    }
}
