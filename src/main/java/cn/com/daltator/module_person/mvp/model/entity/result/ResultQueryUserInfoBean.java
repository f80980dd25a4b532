package cn.com.daltator.module_person.mvp.model.entity.result;

import cn.com.daltator.middleware.http.ResultBase;

/**
 * Answer of common/user/queryUserInfo as the drawer reads it: the signed-in employee's profile.
 */
public class ResultQueryUserInfoBean extends ResultBase {

    public Data data;

    public static class Data {
        public String empName;
        public String empPicture;
        public String empCode;
        public String deptName;
        public String station;
        public String empEmail;
        public String empMobile;
        public String ext;
        public String officeAddress;
    }
}
