/*
 * Request naming a message by infoId with an isCollect value, plus the inherited token.
 */
package cn.com.daltator.lib_blueplus.bean

class RequestUpdateMessageCollection(
        var infoId: String,
        var isCollect: Int
) : RequestBase()
