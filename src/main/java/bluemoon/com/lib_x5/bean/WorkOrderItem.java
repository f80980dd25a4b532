package bluemoon.com.lib_x5.bean;

/**
 * A picture handed to a page screen (path of the file); getScreenshot answers the page with it as
 * base64 in photoData.
 */
public class WorkOrderItem extends BaseParam {

    public String photoData;
    public String path;
    public boolean isSuccess;
}
