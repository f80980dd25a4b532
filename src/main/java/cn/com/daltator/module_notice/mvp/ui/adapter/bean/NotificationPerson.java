package cn.com.daltator.module_notice.mvp.ui.adapter.bean;

import cn.com.daltator.module_notice.mvp.model.entity.result.ResultQueryNoticeListBean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/*
描述：第2层级的实体
 */
public class NotificationPerson implements MultiItemEntity, INoticeCard {

    /**
     * Type 2 is an ordinary notice row; type 3 is the hint row checked by NotificationLevel1Item.
     */
    private int type = 2;
    private ResultQueryNoticeListBean.Notice item;

    @Override
    public int getItemType() {
        return type;
    }

    /**
     * 构造提示item
     */
    public NotificationPerson() {
        // A hint has no notice, so getCardData returns null for it.
        type = 3;
    }

    /**
     * 构造普通item
     *
     * @param item
     */
    public NotificationPerson(ResultQueryNoticeListBean.Notice item) {
        this.item = item;
    }

    @Override
    public NoticeCardType getCardType() {
        return NoticeCardType.normal;
    }

    @Override
    public ResultQueryNoticeListBean.Notice getCardData() {
        return item;
    }

}
