/*
 * Response wrapper that adds a nullable page of data to ResultBase.
 */
package cn.com.daltator.oa.module_find.mvp.model.entity.result

import cn.com.daltator.middleware.http.ResultBase

class ResultQueryInfoList : ResultBase() {
    var data: DataBean? = null
}
