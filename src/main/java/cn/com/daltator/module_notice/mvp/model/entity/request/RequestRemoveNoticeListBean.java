/*
 * Request body for batch notice removal; the constructor stores all three arguments as given
 * without validation, so the bean holds the caller's own list object.
 */
package cn.com.daltator.module_notice.mvp.model.entity.request;

import cn.com.daltator.lib_blueplus.bean.RequestBase;

import java.util.List;

public class RequestRemoveNoticeListBean extends RequestBase {
    boolean deleteAll;//true-是删除应用下的所有提醒，false-按数据list删除
    String menuCode;//应用代码
    List<String> noticeIdList;//提醒id数组

    public RequestRemoveNoticeListBean(boolean deleteAll, String menuCode, List<String> noticeIdList) {
        this.deleteAll = deleteAll;
        this.menuCode = menuCode;
        this.noticeIdList = noticeIdList;
    }
}
