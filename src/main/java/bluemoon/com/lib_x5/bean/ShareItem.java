package bluemoon.com.lib_x5.bean;

import java.io.Serializable;

/** What a page screen offers to share through the share icon of its title bar. */
public class ShareItem implements Serializable {

    private final String title;
    private final String describe;
    private final String icon;
    private final String url;

    public ShareItem(String title, String describe, String icon, String url) {
        this.title = title;
        this.describe = describe;
        this.icon = icon;
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public String getDescribe() {
        return describe;
    }

    public String getIcon() {
        return icon;
    }

    public String getUrl() {
        return url;
    }
}
