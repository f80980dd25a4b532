/*
 * Request object holding the list of usual menus to save. Each UsualMenu pairs a menu code with a
 * menu id, and its orderNum stays 0 unless a caller sets it after construction.
 */
package cn.com.daltator.module_work.mvp.model.entity.request;

import cn.com.daltator.lib_blueplus.bean.RequestBase;

import java.util.List;

public class RequestSaveMyUsualMenusBean extends RequestBase {

    /**
     * Stored exactly as passed, with no copy and no null check.
     */
    public List<UsualMenu> myUsualMenuList;

    public RequestSaveMyUsualMenusBean(List<UsualMenu> myUsualMenuList) {
        this.myUsualMenuList = myUsualMenuList;
    }

    public static class UsualMenu
    {

        public int orderNum;

        public String menuCode;

        public String menuId;

        public UsualMenu(String menuCode, String menuId) {
            this.menuCode = menuCode;
            this.menuId = menuId;
        }
    }

}
