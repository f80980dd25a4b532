/*
 * Save response with no fields of its own; callers read only the status inherited from ResultBase.
 */
package cn.com.daltator.module_work.mvp.model.entity.result;

import cn.com.daltator.middleware.http.ResultBase;

public class ResultSaveMyUsualMenusBean extends ResultBase {

}
