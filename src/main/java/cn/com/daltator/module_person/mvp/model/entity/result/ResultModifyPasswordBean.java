package cn.com.daltator.module_person.mvp.model.entity.result;

import cn.com.daltator.middleware.http.ResultBase;

/**
 * Answer of common/user/modifyPassword: only the response code and message are read.
 */
public class ResultModifyPasswordBean extends ResultBase {
}
