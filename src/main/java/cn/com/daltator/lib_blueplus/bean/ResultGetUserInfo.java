package cn.com.daltator.lib_blueplus.bean;

import java.io.Serializable;

import cn.com.daltator.middleware.http.ResultBase;

/**
 * The logged-in user, as the login answer gives it and ClientStateManager stores it.
 */
public class ResultGetUserInfo extends ResultBase {
    public UserInfo user;

    public static class UserInfo implements Serializable {
        public String account;
        public String blood;
        public String mobileNo;
        public String realName;
        public String sex;
    }
}
