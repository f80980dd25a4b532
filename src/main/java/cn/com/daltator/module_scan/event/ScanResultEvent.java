/*
 * Event with two public flags, success and close, which the constructor sets together.
 */
package cn.com.daltator.module_scan.event;

public class ScanResultEvent {

    public boolean isSuccess;
    public boolean isClose;

    public ScanResultEvent(boolean isSuccess,boolean isClose) {
        this.isClose = isClose;
        this.isSuccess = isSuccess;
    }
}
