package cn.com.daltator.oa.mvp.model.entity.result;

import cn.com.daltator.middleware.http.ResultBase;

/**
 * The badge counts of the main screen's tabs.
 */
public class ResultGetToDoNumBean extends ResultBase {
    public Data data;

    public static class Data {
        public int infoNum;
        public int workNum;
        public int discoveryNum;
    }
}
