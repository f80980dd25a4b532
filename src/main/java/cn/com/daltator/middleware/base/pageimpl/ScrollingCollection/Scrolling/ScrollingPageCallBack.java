/*
 * Abstract callback for scrolling pages that lets a subclass supply the content layout resource
 * and set up the content view once it is handed over.
 */
package cn.com.daltator.middleware.base.pageimpl.ScrollingCollection.Scrolling;

import android.view.View;

import cn.com.daltator.middleware.base.pageimpl.ScrollingCollection.BaseScrolling.BaseScrollingPageCallBack;

public abstract class ScrollingPageCallBack extends BaseScrollingPageCallBack{

    public abstract void onBMInitContentView(View contentView);

    public abstract int getContentLayout();

}
