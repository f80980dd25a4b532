package cn.com.daltator.module_scan.event;

/**
 * A code a continuous scanner read: its text and its type, posted on EventBus for the page that opened
 * the scanner.
 */
public class ScanEvent {

    public String code;
    public String type;

    public ScanEvent(String code, String type) {
        this.code = code;
        this.type = type;
    }
}
