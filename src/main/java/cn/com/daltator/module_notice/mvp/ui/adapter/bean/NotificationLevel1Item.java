/*
 * Builds a menu group node in the notice tree. The constructor copies the menu code and name and
 * wraps each notice as a NotificationPerson child. From COLLAPSE_NUM notices up, it appends one
 * hint child after them. The header, card and emptiness checks all follow the child count and the
 * expand state. removeSubItem drops the hint only when exactly COLLAPSE_NUM notices plus the hint
 * remain.
 */
package cn.com.daltator.module_notice.mvp.ui.adapter.bean;

import android.text.TextUtils;

import cn.com.daltator.module_notice.mvp.model.entity.result.ResultQueryNoticeListBean;
import cn.com.daltator.module_notice.mvp.ui.adapter.NotificationAdapter;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/*
描述：第1层级的实体
 */
public class NotificationLevel1Item extends AbstractExpandableItem<NotificationPerson> implements MultiItemEntity, INoticeCard, IGroup<NotificationPerson> {

    private String menuCode;
    private String menuName;
    private int noticeCount;
    /**
     * Groups with at least this many notices get a trailing hint item of type
     * NotificationAdapter.TYPE_PERSON_COLLAPSE; for example, 7 notices give 8 sub items with the
     * hint at index 7.
     */
    public static final int COLLAPSE_NUM = 7;

    @Override
    public boolean removeSubItem(int position) {
        // 移除末尾的“更多”提示项（TYPE_PERSON_COLLAPSE）
        if (getSubItems().size() == NotificationLevel1Item.COLLAPSE_NUM + 1 && getSubItems().get(NotificationLevel1Item.COLLAPSE_NUM).getItemType() == NotificationAdapter.TYPE_PERSON_COLLAPSE) {
            // Example: 7 notices plus the hint give size 8, so the hint at index 7 goes first.
            // Notice positions 0 to 6 stay valid, and removing one leaves 6 notices and no hint.
            super.removeSubItem(NotificationLevel1Item.COLLAPSE_NUM);
        }

        return super.removeSubItem(position);
    }

    @Override
    public int getItemType() {
        return NotificationAdapter.TYPE_LEVEL_1;
    }

    @Override
    public int getLevel() {
        return 1;
    }

    public NotificationLevel1Item(ResultQueryNoticeListBean.NoticeGroup data) {
        // A null list, an empty list, or a blank menu code or name aborts with
        // NullPointerException.
        if (data == null || data.noticeList == null || data.noticeList.size() == 0
                || TextUtils.isEmpty(data.menuCode) || TextUtils.isEmpty(data.menuName)) {
            throw new NullPointerException("存在不合理的数据");
        }

        // noticeCount keeps the initial notice count and is not updated when children are removed.
        noticeCount = data.noticeList.size();
        menuCode = data.menuCode;
        menuName = data.menuName;

        for (int i = 0; i < noticeCount; i++) {
            addSubItem(new NotificationPerson(data.noticeList.get(i)));
        }

        // The hint is added once, at index noticeCount; for example, 9 notices put the hint at
        // index 9.
        if (noticeCount >= COLLAPSE_NUM) {
            addSubItem(new NotificationPerson());
        }
    }

    @Override
    public boolean isShowHead() {
        // A header shows only when expanded with more than one child, and a card only when
        // collapsed with more than one. A group with a single child shows neither.
        return isExpanded() && getSubItems().size() > 1;
    }

    @Override
    public boolean isShowCard() {
        return !isExpanded() && getSubItems().size() > 1;
    }


    @Override
    public String getHeadTitle() {
        return menuName;
    }

    @Override
    public boolean isEmpty() {
        // The hint child counts toward size here just like a notice child.
        if (getSubItems() == null || getSubItems().size() == 0) {
            return true;
        }

        return false;
    }

    @Override
    public NoticeCardType getCardType() {
        if (isEmpty()) {
            return NoticeCardType.normal;
        }
        // The first child's card type and data represent the whole group.
        return getSubItem(0).getCardType();
    }

    @Override
    public ResultQueryNoticeListBean.Notice getCardData() {
        if (isEmpty()) {
            return null;
        }
        return getSubItem(0).getCardData();
    }

    /**
     * 一级菜单编号
     *
     * @return
     */
    public String getMenuCode() {
        return menuCode;
    }

}
