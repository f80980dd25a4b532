/** Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh): the layout handed to refresh and load-more listeners. Written from this app's callers. */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    RefreshLayout setEnableRefresh(boolean enable);

    RefreshLayout setEnableLoadmore(boolean enable);

    boolean isEnableLoadmore();

    /** Ends the refresh started by a pull or autoRefresh. */
    RefreshLayout finishRefresh();

    /** Ends the load-more started by a pull or autoLoadmore. */
    RefreshLayout finishLoadmore();

    /** true: there is no more to load, load-more is not offered until set back to false. */
    RefreshLayout setLoadmoreFinished(boolean finished);
}
