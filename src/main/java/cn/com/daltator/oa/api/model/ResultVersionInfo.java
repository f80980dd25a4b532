/*
 * Result wrapping one Version object under the itemList name, read and written through its getter
 * and setter.
 */
package cn.com.daltator.oa.api.model;

import bluemoon.com.cn.libasynchttp.ResultBase;
import cn.com.daltator.lib_blueplus.bean.Version;

public class ResultVersionInfo extends ResultBase {

    private Version itemList;

    public Version getItemList() {
        return itemList;
    }

    public void setItemList(Version itemList) {
        this.itemList = itemList;
    }
}
