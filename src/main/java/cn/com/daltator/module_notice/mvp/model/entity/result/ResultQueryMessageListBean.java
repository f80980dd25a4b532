/*
 * Response of the message-list query: data holds a paging cursor, counts and one page of Notice
 * rows with read and collect flags.
 */
package cn.com.daltator.module_notice.mvp.model.entity.result;

import cn.com.daltator.middleware.http.ResultBase;

import java.util.List;

/**
 * 查询全部事务通知或者我的收藏
 */
public class ResultQueryMessageListBean extends ResultBase {

    public Data data;

    public static class Data {
        /**
         * The presenters store this and send it as the next page's cursor.
         */
        public long timestamp;
        public int unreadTotal;
        public int pageTotal;
        public List<Notice> list;
    }

    public static class Notice {
        public String infoId;
        public String infoTitle;
        public long releaseTime;
        public int isCollect;
        public int isRead;
        public String infoDetailsUrl;
    }
}
