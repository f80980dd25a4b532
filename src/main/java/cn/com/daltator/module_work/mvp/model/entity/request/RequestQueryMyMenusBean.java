/*
 * Request object for the menu query, holding three boolean flags that only the constructor sets,
 * on top of whatever RequestBase carries.
 */
package cn.com.daltator.module_work.mvp.model.entity.request;

import cn.com.daltator.lib_blueplus.bean.RequestBase;

public class RequestQueryMyMenusBean extends RequestBase {

    boolean showNormal;

    boolean showToDo;

    boolean showUsual;

    public RequestQueryMyMenusBean(boolean showNormal, boolean showToDo, boolean showUsual) {
        this.showNormal = showNormal;
        this.showToDo = showToDo;
        this.showUsual = showUsual;
    }


}
