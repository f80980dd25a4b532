/*
 * A leaf row of the notice tree. It is either a notice row wrapping one notice, or a notice-free
 * hint row made by the no-argument constructor. Both kinds report the normal card type. Both
 * return their stored notice, which is null for a hint row.
 */
package cn.com.daltator.module_notice.mvp.ui.adapter.bean;

import cn.com.daltator.module_notice.mvp.model.entity.result.ResultQueryNoticeListBean;
import cn.com.daltator.module_notice.mvp.ui.adapter.NotificationAdapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/*
描述：第2层级的实体
 */
public class NotificationPerson implements MultiItemEntity, INoticeCard {

    /**
     * TYPE_PERSON is an ordinary notice row; TYPE_PERSON_COLLAPSE is the hint row checked by
     * NotificationLevel1Item.
     */
    private int type = NotificationAdapter.TYPE_PERSON;
    private ResultQueryNoticeListBean.Notice item;

    @Override
    public int getItemType() {
        return type;
    }

    /**
     * 构造提示item
     */
    public NotificationPerson() {
        // The hint row leaves item null, so getCardData returns null for it.
        type = NotificationAdapter.TYPE_PERSON_COLLAPSE;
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
