/*
 * Declares how to end a refresh or a load-more, and how to turn either one on or off.
 */
package cn.com.daltator.middleware.widget.refresh;

public interface RefreshAndLoadmoreSetup {

    void finishRefresh();

    void finishLoadmore();

    void setEnableLoadmore(boolean enable);

    void setEnableRefresh(boolean enable);
}
