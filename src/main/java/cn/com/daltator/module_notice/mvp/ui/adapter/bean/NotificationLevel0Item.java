/*
 * Builds the top node of the notice tree, with type TYPE_LEVEL_0 at level 0. The constructor turns
 * each notice group into a NotificationLevel1Item child. Emptiness, card type and card data are
 * all derived from the children. For card type and card data, the first child speaks for the whole
 * node.
 */
package cn.com.daltator.module_notice.mvp.ui.adapter.bean;

import cn.com.daltator.module_notice.mvp.model.entity.result.ResultQueryNoticeListBean;
import cn.com.daltator.module_notice.mvp.ui.adapter.NotificationAdapter;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/*
描述：第0层级的实体
 */
public class NotificationLevel0Item extends AbstractExpandableItem<NotificationLevel1Item> implements MultiItemEntity, INoticeCard, IGroup<NotificationLevel1Item> {

    @Override
    public int getItemType() {
        return NotificationAdapter.TYPE_LEVEL_0;
    }

    @Override
    public int getLevel() {
        return 0;
    }

    public NotificationLevel0Item(ResultQueryNoticeListBean.Data data) {
        // Null data or an empty group list aborts with NullPointerException, so a new node always
        // starts with at least one child.
        if (data == null || data.noticeGroupList == null || data.noticeGroupList.size() == 0) {
            throw new NullPointerException("存在不合理的数据");
        }

        for (int i = 0; i < data.noticeGroupList.size(); i++) {
            addSubItem(new NotificationLevel1Item(data.noticeGroupList.get(i)));
        }

    }

    @Override
    public boolean isShowHead() {
        return true;
    }

    @Override
    public boolean isShowCard() {
        // A collapsed node shows a summary card only with two or more groups; a single group gets
        // no card.
        return !isExpanded() && getSubItems().size() > 1;
    }

    @Override
    public boolean isEmpty() {
        if (getSubItems() == null || getSubItems().size() == 0) {
            return true;
        }

        // One non-empty child is enough to make the whole node non-empty.
        for (int i = 0; i < getSubItems().size(); i++) {
            if (getSubItem(i).isEmpty() == false) {
                return false;
            }
        }

        return true;
    }

    @Override
    public String getHeadTitle() {
        return "工作提醒";
    }

    @Override
    public NoticeCardType getCardType() {
        if (isEmpty()) {
            return NoticeCardType.normal;
        }
        // Group 0 decides the card type, and the card data below likewise comes from group 0.
        return getSubItem(0).getCardType();
    }

    @Override
    public ResultQueryNoticeListBean.Notice getCardData() {
        if (isEmpty()) {
            return null;
        }
        return getSubItem(0).getCardData();
    }
}
