/** Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh): told when a load-more starts. Written from this app's callers. */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadmoreListener {

    void onLoadmore(RefreshLayout refreshlayout);
}
