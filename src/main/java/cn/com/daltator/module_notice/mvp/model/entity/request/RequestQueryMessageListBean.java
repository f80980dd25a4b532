/*
 * Request body for the message-list query; the shorter constructors pass fixed defaults for the
 * fields they omit to the full constructor.
 */
package cn.com.daltator.module_notice.mvp.model.entity.request;

import cn.com.daltator.lib_blueplus.bean.RequestBase;

/**
 * 查询全部事务通知或者我的收藏
 */
public class RequestQueryMessageListBean extends RequestBase {
    long timestamp;//分页时间戳
    int pageSize;//每页条数
    int isCollect;//是否收藏：1=是，0=否
    String infoTitle;//通知标题
    int isHome;//是否首页，是首页传1，否则0，这个字段和首页接口字段保持一致,此条目为全部的毕传

    public RequestQueryMessageListBean(long timestamp, int pageSize, int isCollect, String infoTitle, int isHome) {
        this.timestamp = timestamp;
        this.pageSize = pageSize;
        this.isCollect = isCollect;
        this.infoTitle = infoTitle;
        this.isHome = isHome;
    }

    public RequestQueryMessageListBean(long timestamp, int pageSize) {
        // Collection form: isCollect 1, empty title, isHome 0.
        this(timestamp, pageSize, 1, "", 0);
    }

    public RequestQueryMessageListBean(long timestamp, int pageSize, String infoTitle) {
        // Search form: isCollect 0 with the given title, isHome 0.
        this(timestamp, pageSize, 0, infoTitle, 0);
    }

    public RequestQueryMessageListBean() {
        // Fixed request: timestamp 0, page size 1, isHome 1.
        this(0, 1, 0, "", 1);//最新消息接口
    }
}
