/*
 * Request body carrying the page size and the page number on top of RequestBase.
 */
package cn.com.daltator.oa.module_find.mvp.model.entity.request

import cn.com.daltator.lib_blueplus.bean.RequestBase

class RequestQueryInfoList(
        var pageSize: Int, //每页的数量
        var currentPage: Int //需要查询的页码
) : RequestBase()
