/*
 * Response body for the portal scan call: the ResultBase fields plus a result string and a type
 * string.
 */
package cn.com.daltator.module_scan.mvp.model.api.entity.result;

import cn.com.daltator.middleware.http.ResultBase;

public class ResultPortalScan extends ResultBase {

    public String result;
    public String type;
}
