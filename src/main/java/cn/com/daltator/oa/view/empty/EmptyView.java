package cn.com.daltator.oa.view.empty;

import android.content.Context;

import cn.com.daltator.libbase.view.AbnormalView;
import cn.com.daltator.oa.R;

/** The empty list of the legacy screens: a picture and "nothing here, tap to reload" (the tap is the caller's). */
public class EmptyView extends AbnormalView {

    public EmptyView(Context context) {
        super(context);
        setImgIcon(R.mipmap.empty_box);
        setTxtContent(context.getString(R.string.oa_empty_tap_reload));
        setBtnMain((String) null);
    }
}
