/*
 * Result holding the newest h5 version string and a current date as a long. Both are private
 * fields exposed through getters and setters, which bean-style JSON binding uses.
 */
package cn.com.daltator.oa.api.model;

import bluemoon.com.cn.libasynchttp.ResultBase;

/**
 * 获取最新h5版本号
 *
 */
public class ResultH5Version extends ResultBase {
    private long currDate;
    private String newestVersion;

    public long getCurrDate() {
        return currDate;
    }

    public void setCurrDate(long currDate) {
        this.currDate = currDate;
    }

    public String getNewestVersion() {
        return newestVersion;
    }

    public void setNewestVersion(String newestVersion) {
        this.newestVersion = newestVersion;
    }
}
