/*
 * String tags, one for the app and one for each of three modules.
 */
package cn.com.daltator.middleware.core;

public interface EventBusHub {

    String APP = "app";

    String GANK = "gank";
    String ZHIHU = "zhihu";
    String GOLD = "gold";
}
