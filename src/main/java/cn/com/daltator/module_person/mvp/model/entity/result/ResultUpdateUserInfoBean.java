package cn.com.daltator.module_person.mvp.model.entity.result;

import cn.com.daltator.middleware.http.ResultBase;

/**
 * Answer of common/user/updateUserInfo: only the response code and message are read.
 */
public class ResultUpdateUserInfoBean extends ResultBase {
}
