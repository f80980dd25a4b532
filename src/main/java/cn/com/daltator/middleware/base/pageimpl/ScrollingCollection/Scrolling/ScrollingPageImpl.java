/*
 * Scrolling page bound to a lifecycle owner and a ScrollingPageCallBack. Both content-view hooks
 * pass straight through to that callback, so the page's layout and view setup come entirely from
 * the callback's subclass.
 */
package cn.com.daltator.middleware.base.pageimpl.ScrollingCollection.Scrolling;

import android.arch.lifecycle.LifecycleOwner;
import android.view.View;

import cn.com.daltator.middleware.base.pageimpl.ScrollingCollection.BaseScrolling.BaseScrollingPageImpl;

import javax.inject.Inject;

public class ScrollingPageImpl extends BaseScrollingPageImpl<ScrollingPageCallBack>{

    @Inject
    public ScrollingPageImpl(LifecycleOwner owner, ScrollingPageCallBack callback) {
        super(owner, callback);
    }

    @Override
    public void onBMInitContentView(View contentView) {
        getCallback().onBMInitContentView(contentView);
    }

    @Override
    public int getContentLayout() {
        return getCallback().getContentLayout();
    }
}
