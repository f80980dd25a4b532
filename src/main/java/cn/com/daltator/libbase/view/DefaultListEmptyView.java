/*
 * Preset empty-list placeholder with a box icon, an empty-content message and a refresh button
 * whose tap goes to the inherited main click callback.
 */
package cn.com.daltator.libbase.view;

import android.content.Context;

import cn.com.daltator.libbase.R;

/**
 * 默认listview空view
 */
public class DefaultListEmptyView extends AbnormalView {

    public DefaultListEmptyView(Context context) {
        super(context);
        initData();
    }

    private void initData() {
        setImgIcon(R.mipmap.empty_box);
        setTxtContent(getContext().getString(R.string.empty_content));
        setBtnMain(getContext().getString(R.string.refresh));
    }
}
