/*
 * A page of info entries with the total and current page numbers.
 */
package cn.com.daltator.oa.module_find.mvp.model.entity.result

import java.io.Serializable

class DataBean : Serializable {

    var pageTotal: Int = 0
    var currentPage: Int = 0
    var infoList: List<InfoListBean>? = null

}
