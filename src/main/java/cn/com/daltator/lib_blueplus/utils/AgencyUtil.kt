/*
 * Opens the ARouter route "/app/TransitActivity" from the given context, passing the menu code,
 * menu name and URL as string extras under keys of the same names.
 */
package cn.com.daltator.lib_blueplus.utils

import android.content.Context

import com.alibaba.android.arouter.launcher.ARouter

object AgencyUtil {
    fun agency(
        context: Context,
        menuCode: String?,
        menuName: String?,
        url: String?
    ) {
        ARouter.getInstance()
            .build("/app/TransitActivity")
            .withString("menuCode", menuCode)
            .withString("menuName", menuName)
            .withString("url", url)
            .navigation(context)
    }
}
