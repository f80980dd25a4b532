/*
 * Hooks a scrolling page uses to supply and configure an optional collapsing head view.
 */
package cn.com.daltator.middleware.base.pageimpl.ScrollingCollection.BaseScrolling;

import android.view.View;

import cn.com.daltator.middleware.base.IPageCallBack;

/**
 * <p/>
 * Description :	 Scrolling类型页面的回调接口
 */
public abstract class BaseScrollingPageCallBack implements IPageCallBack {

    /**
     * 返回ScrollingView的Head的布局Id
     *
     * @return
     */
    public int getScrollingHeadLayout() {
        // 0 means no head: BaseScrollingPageImpl then leaves the stub uninflated and never calls
        // onBMInitScrollingHeadView.
        return 0;
    }

    /**
     * 配置初始化ScrollingView的Head布局
     *
     * @param head
     */
    public void onBMInitScrollingHeadView(View head) {

    }
}
