/*
 * Response of the notice home query: notices arrive already grouped by application code, with
 * overall totals in data and a per-group count beside each group's notice list.
 */
package cn.com.daltator.module_notice.mvp.model.entity.result;

import cn.com.daltator.middleware.http.ResultBase;

import java.util.List;

public class ResultQueryNoticeListBean extends ResultBase {

    public Data data;

    public static class Data {
        public int noticeTotal;
        public int noticeGroupCount;
        public List<NoticeGroup> noticeGroupList;
    }

    /**
     * noticeCount is its own server field; nothing here derives it from the size of noticeList.
     */
    public static class NoticeGroup {

        public String menuCode;//: 应用代码
        public String menuName;//: 错点滴-错点名称
        public int noticeCount;//          : 该组下消息数量
        public List<Notice> noticeList;
    }

    public static class Notice {

        public String pushId;//推送id
        public String pushTitle;//推送标题
        public String pushDesc;//推送内容
        public long pushTime;//: 推送时间
        public String menuCode;//: 应用代码
        public String menuName;//: 错点滴-错点名称
        public String menuIcon;//: 错点滴-错点图片
        public String menuUrl;//: 错点滴-跳转链接
    }
}
