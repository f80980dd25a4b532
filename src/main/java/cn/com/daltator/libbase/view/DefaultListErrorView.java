/*
 * Preset network-error placeholder with a disconnection icon, a no-internet message and a retry
 * button whose tap goes to the inherited main click callback.
 */
package cn.com.daltator.libbase.view;

import android.content.Context;

import cn.com.daltator.libbase.R;

/**
 * 默认erro view
 */
public class DefaultListErrorView extends AbnormalView {

    public DefaultListErrorView(Context context) {
        super(context);
        initData();
    }

    private void initData() {
        setImgIcon(R.mipmap.network_disconnection);
        setTxtContent(getContext().getString(R.string.no_internet));
        setBtnMain(getContext().getString(R.string.retry));
    }

}
