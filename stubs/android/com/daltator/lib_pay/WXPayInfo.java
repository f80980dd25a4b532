/** Stand-in for the maker's payment library (com.daltator.lib_pay): a WeChat Pay order as the server hands it over. Written from this app's callers. */
package com.daltator.lib_pay;

import com.alibaba.fastjson.annotation.JSONField;

public class WXPayInfo {
    public String appid;
    public String partnerid;
    public String prepayid;
    @JSONField(name = "package")
    public String packageValue;
    public String noncestr;
    public String timestamp;
    public String sign;
}
