/*
 * Base for notice card views: a FrameLayout that stores the Notice given to setData and returns it
 * from getCardData, and shows itself only when the requested NoticeCardType matches its subclass's
 * getCardType. Subclasses inflate their own layout and override setData to fill it, calling this
 * version first so the stored Notice stays current.
 */
package cn.com.daltator.module_notice.mvp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import cn.com.daltator.module_notice.mvp.model.entity.result.ResultQueryNoticeListBean;
import cn.com.daltator.module_notice.mvp.ui.adapter.bean.NoticeCardType;

import com.jess.arms.http.imageloader.ImageLoader;

/**
 * 描述：消息卡片视图基础类
 */
public abstract class BaseNoticeCardView extends FrameLayout implements INoticeCardView {

    protected ResultQueryNoticeListBean.Notice data;

    public BaseNoticeCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override

    public boolean setShowHide(NoticeCardType type) {
        // GONE rather than INVISIBLE, so a non-matching card takes no space in the layout.
        if (type == getCardType()) {
            setVisibility(VISIBLE);
            return true;
        } else {
            setVisibility(GONE);
            return false;
        }
    }

    @Override
    public void setData(ResultQueryNoticeListBean.Notice data, ImageLoader imageLoader) {
        this.data = data;
    }

    @Override
    public ResultQueryNoticeListBean.Notice getCardData() {
        return data;
    }
}
