package cn.com.daltator.middleware.base.pageimpl.DefaultCollection.Default;

import android.view.View;

import cn.com.daltator.middleware.base.pageimpl.DefaultCollection.BaseDefault.BaseDefaultPageCallBack;

/**
 * 功能描述：默认回调，在内容的初始化的时候会多一个setContentView的回调<br/>
 */
public abstract class DefaultPageCallBack extends BaseDefaultPageCallBack {

    /** 必须提供有contentView的ID,会再初始化ContentView的时候传回 */
    public abstract int getContentLayout();
    /**
     * 内容初始化完成以后的回调
     *
     * @param view 内容的view
     */
    public abstract void onBMInitContentView(View view);
}
