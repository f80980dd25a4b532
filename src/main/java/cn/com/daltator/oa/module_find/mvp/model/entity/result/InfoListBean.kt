/*
 * One serializable info list entry with its title, image, type, read state, read count and detail
 * link; numeric fields default to zero.
 */
package cn.com.daltator.oa.module_find.mvp.model.entity.result

import java.io.Serializable

class InfoListBean : Serializable {

    var infoTitle: String? = null
    var infoImg: String? = null
    var infoTypeText: String? = null
    var infoId: Long = 0
    var publishedTime: Long = 0
    var infoType: Int = 0
    var isRead: Int = 0
    var readCount: Int = 0
    var infoDetailsUrl: String? = null
}
