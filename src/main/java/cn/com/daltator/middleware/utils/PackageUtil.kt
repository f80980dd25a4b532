/*
 * Reads the running app's own version name and version code from PackageManager, using its own
 * package name. @Throws exposes NameNotFoundException to Java callers.
 */
package cn.com.daltator.middleware.utils

import android.content.Context
import android.content.pm.PackageManager

object PackageUtil {
    @Throws(PackageManager.NameNotFoundException::class)
    @JvmStatic
    fun getvVersionName(context: Context): String {
        return context.packageManager.getPackageInfo(context.packageName, 0).versionName
    }


    @Throws(PackageManager.NameNotFoundException::class)
    @JvmStatic
    fun getVersionCode(context: Context): Int {
        return context.packageManager.getPackageInfo(context.packageName, 0).versionCode
    }
}
