/*
 * Contract for notice card views: setShowHide shows a card only for its own NoticeCardType, and
 * setData gives it a Notice plus an ImageLoader for its images.
 */
package cn.com.daltator.module_notice.mvp.ui.widget;

import cn.com.daltator.module_notice.mvp.model.entity.result.ResultQueryNoticeListBean;
import cn.com.daltator.module_notice.mvp.ui.adapter.bean.INoticeCard;
import cn.com.daltator.module_notice.mvp.ui.adapter.bean.NoticeCardType;

import com.jess.arms.http.imageloader.ImageLoader;

/**
 * 描述：消息卡片的通用接口
 */
public interface INoticeCardView extends INoticeCard {

    /**
     * 是否显示
     * @return true - 是显示状态
     */
    boolean setShowHide(NoticeCardType type);
    void setData(ResultQueryNoticeListBean.Notice data, ImageLoader imageLoader);
}
