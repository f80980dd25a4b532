package cn.com.daltator.lib_mini;

/**
 * A WeChat mini program page to open or share: type (0 release, 1 test, 2 preview), the
 * program's original id (username) and the page path; for sharing also the card's title,
 * description and the addresses of its picture (imageUrl) and of a small copy of it (thumbUrl).
 */
public class WXMiniItem {

    private final int type;
    private final String username;
    private final String path;
    private final String title;
    private final String description;
    private final String imageUrl;
    private final String thumbUrl;

    public WXMiniItem(int type, String username, String path) {
        this(type, username, path, null, null, null, null);
    }

    public WXMiniItem(int type, String username, String path, String title, String description,
                      String imageUrl, String thumbUrl) {
        this.type = type;
        this.username = username;
        this.path = path;
        this.title = title;
        this.description = description;
        this.imageUrl = imageUrl;
        this.thumbUrl = thumbUrl;
    }

    public int getType() {
        return type;
    }

    public String getUsername() {
        return username;
    }

    public String getPath() {
        return path;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }
}
