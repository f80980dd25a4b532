/*
 * Plain data holder for one version entry: numeric fields default to zero and text fields to null,
 * so absent values read as 0 or null.
 */
package cn.com.daltator.lib_blueplus.bean

class Version {
    var id: Int = 0
    var version: String? = null
    var buildVersion: String? = null
    var description: String? = null
    var platform: String? = null
    var download: String? = null
    var timestamp: Long = 0
    var mustUpdate: Int = 0
    var status: Int = 0
}
