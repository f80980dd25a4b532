package cn.com.daltator.module_scan.mvp.model.api.entity.result;

/**
 * What portalScan's result string holds, by its type: HTTP a page to open, TEXT a text to show.
 */
public class ResultScanService {

    public static class Http {
        private String url;

        public String getUrl() {
            return url;
        }
    }

    public static class Text {
        private String text;

        public String getText() {
            return text;
        }
    }
}
