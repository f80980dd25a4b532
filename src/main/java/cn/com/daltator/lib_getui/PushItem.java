package cn.com.daltator.lib_getui;

/**
 * A push message as the server sends it in a Getui transmit message (JSON, parsed with Gson by
 * BMIntentService): the notification's title and text, and in contParam where a click leads
 * (menuCode, menuName, url) and how it is delivered (msgType "voice" is also spoken).
 */
public class PushItem {

    private String title;
    private String description;
    private ContParam contParam;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public ContParam getContParam() {
        return contParam;
    }

    public static class ContParam {

        private String menuCode;
        private String menuName;
        private String url;
        private String msgType;

        public String getMenuCode() {
            return menuCode;
        }

        public String getMenuName() {
            return menuName;
        }

        public String getUrl() {
            return url;
        }

        public String getMsgType() {
            return msgType;
        }
    }
}
