/*
 * Exposes the card type and the notice data that a list row displays.
 */
package cn.com.daltator.module_notice.mvp.ui.adapter.bean;

import cn.com.daltator.module_notice.mvp.model.entity.result.ResultQueryNoticeListBean;

/*
描述：分级卡片的超类
 */
public interface INoticeCard {

    NoticeCardType getCardType();

    ResultQueryNoticeListBean.Notice getCardData();

}
