/*
 * Shows notifications as an expandable tree: one level-0 root wrapping a whole response, level-1
 * groups keyed by menu code, person cards under each group, and collapse-footer rows. replaceData
 * puts the root at index 0, and delGroup and delItem read the root from there. Child clicks expand
 * or collapse groups, open a card's target, or ask the presenter to delete; deletions come back
 * through del, which removes rows from the visible list and from the root's sub-item model, then
 * redraws. The presenter and image loader are injected after construction.
 */
package cn.com.daltator.module_notice.mvp.ui.adapter;

import android.text.TextUtils;
import android.view.View;

import cn.com.daltator.lib_blueplus.utils.AgencyUtil;
import cn.com.daltator.lib_blueplus.widget.ExpandCollapsButton;
import cn.com.daltator.module_notice.R;
import cn.com.daltator.module_notice.mvp.model.entity.result.ResultQueryNoticeListBean;
import cn.com.daltator.module_notice.mvp.presenter.NotificationPresenter;
import cn.com.daltator.module_notice.mvp.ui.adapter.bean.IDel;
import cn.com.daltator.module_notice.mvp.ui.adapter.bean.IGroup;
import cn.com.daltator.module_notice.mvp.ui.adapter.bean.INoticeCard;
import cn.com.daltator.module_notice.mvp.ui.adapter.bean.NotificationLevel0Item;
import cn.com.daltator.module_notice.mvp.ui.adapter.bean.NotificationLevel1Item;
import cn.com.daltator.module_notice.mvp.ui.adapter.bean.NotificationPerson;
import cn.com.daltator.module_notice.mvp.ui.widget.NotificationRideView;
import cn.com.daltator.module_notice.mvp.ui.widget.NotificationView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.IExpandable;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@FragmentScope
public class NotificationAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> implements BaseQuickAdapter.OnItemChildClickListener, IDel {
    /**
     * Levels 0 and 1 share one row layout; convert gives them the same click wiring.
     */
    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;
    public static final int TYPE_PERSON = 2;
    public static final int TYPE_PERSON_COLLAPSE = 3;

    @Inject
    NotificationPresenter presenter;
    @Inject
    ImageLoader mImageLoader;

    @Inject
    public NotificationAdapter() {
        super(new ArrayList<>());
        setOnItemChildClickListener(this);
        // Each view type is tied to its layout here, before any data arrives.
        addItemType(TYPE_LEVEL_0, R.layout.notice_item_notification_parent);
        addItemType(TYPE_LEVEL_1, R.layout.notice_item_notification_parent);
        addItemType(TYPE_PERSON, R.layout.notice_item_notification_person);
        addItemType(TYPE_PERSON_COLLAPSE, R.layout.notice_item_notification_foot);
    }


    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // Rows whose item is not an INoticeCard are left unbound.
        if (!(item instanceof INoticeCard))
            return;
        if (item.getItemType() == TYPE_PERSON_COLLAPSE) {
            ((ExpandCollapsButton) helper.getView(R.id.btn_collaps)).collapse();
            helper.setTag(R.id.btn_collaps, R.id.tag_position, helper.getAdapterPosition());
            helper.setTag(R.id.btn_collaps, R.id.tag_obj, item);
            helper.addOnClickListener(R.id.btn_collaps);
        } else {
            INoticeCard card = (INoticeCard) item;
            NotificationRideView notificationRideView = helper.getView(R.id.view_notification_ride);
            NotificationView notificationView = helper.getView(R.id.view_notification_normal);
            // Card data is loaded only when setShowHide reports the normal view as shown for this
            // card type.
            if (notificationView.setShowHide(card.getCardType())) {
                notificationView.setData(card.getCardData(), mImageLoader);
            }
            notificationRideView.setShowHide(card.getCardType());
            switch (helper.getItemViewType()) {
                // The empty case has no break, so level-0 rows fall through into the level-1
                // wiring.
                case NotificationAdapter.TYPE_LEVEL_0: {
                }
                case NotificationAdapter.TYPE_LEVEL_1: {
                    helper.setTag(R.id.layout_notification_all, R.id.tag_position, helper.getAdapterPosition());
                    helper.setTag(R.id.layout_notification_all, R.id.tag_obj, item);
                    helper.addOnClickListener(R.id.layout_notification_all);

                    helper.setTag(R.id.btn_expand_collaps, R.id.tag_position, helper.getAdapterPosition());
                    helper.setTag(R.id.btn_expand_collaps, R.id.tag_obj, item);
                    helper.addOnClickListener(R.id.btn_expand_collaps);

                    helper.addOnClickListener(R.id.btn_del_all);
                    if (item instanceof IGroup) {
                        IGroup group = (IGroup) item;
                        helper.getView(R.id.layout_notification_head).setVisibility(group.isShowHead() ? View.VISIBLE : View.GONE);
                        helper.getView(R.id.layout_swipe).setVisibility(group.isShowCard() ? View.VISIBLE : View.GONE);
                        if (group instanceof NotificationLevel0Item) {
                            // The root's expand button shows only with more than one group under
                            // it; a root with one group has nothing to fold.
                            helper.setVisible(R.id.btn_expand_collaps, group.getSubItems().size() > 1);
                        }
                        helper.setText(R.id.txt_title, group.getHeadTitle());
                        ((ExpandCollapsButton) helper.getView(R.id.btn_expand_collaps)).expanded(group.isExpanded());
                    }
                    break;
                }
                case TYPE_PERSON: {
                    helper.addOnClickListener(R.id.btn_del);
                    helper.addOnClickListener(R.id.layout_cart);
                    helper.setTag(R.id.layout_cart, R.id.tag_obj, item);
                    break;
                }
            }
        }
    }


    /**
     * The whole response becomes one level-0 root that replaces every current row, so the root
     * always starts at index 0.
     */
    public void replaceData(ResultQueryNoticeListBean.Data noticeData) {
        List<MultiItemEntity> res = new ArrayList<>();
        NotificationLevel0Item notificationLevel0Item = new NotificationLevel0Item(noticeData);
        res.add(notificationLevel0Item);
        replaceData(res);
    }

    @Override
    public int collapse(int pos) {
        // A level-1 group with exactly two sub items is never collapsed
        if (getItem(pos) instanceof NotificationLevel1Item) {
            if (((NotificationLevel1Item) getItem(pos)).getSubItems().size() == 2) {
                return 0;
            }
        }
        // Every other row uses the library's collapse, which returns how many rows it removed; 0
        // above means none.
        return super.collapse(pos);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int id = view.getId();
        Object item = getItem(position);
        // Expand and collapse take adapter positions, which count header views, while position is
        // a data index: with one header, data row 3 is adapter row 4.
        int parentPosition = position + getHeaderLayoutCount();
        if (id == R.id.layout_notification_all || id == R.id.btn_expand_collaps) {
            if (item instanceof IExpandable) {
                if (((IExpandable) item).isExpanded()) {
                    collapse(parentPosition);
                } else {
                    expand(parentPosition);
                }
            }
        } else if (id == R.id.btn_collaps) {
            if (item instanceof MultiItemEntity) {
                // A footer row collapses its owning group, not itself, so the group's data
                // position is looked up and shifted past the headers.
                int groupPosition = getParentPosition((MultiItemEntity) item);
                collapse(groupPosition + getHeaderLayoutCount());
            }
        } else if (id == R.id.btn_del) {
            if (item instanceof NotificationPerson) {
                // Only the request is sent here; the row leaves the list when del is called back
                // with the pushId.
                presenter.removeNoticeForId(((NotificationPerson) item).getCardData().pushId, position);
            }
        } else if (id == R.id.btn_del_all) {
            if (item instanceof NotificationLevel0Item) {
                presenter.removeNoticeForAll();
            } else if (item instanceof NotificationLevel1Item) {
                presenter.removeNoticeForMenuCode(((NotificationLevel1Item) item).getMenuCode(), position);
            }
        } else if (id == R.id.layout_cart) {
            if (item != null && item instanceof NotificationPerson) {
                NotificationPerson person = (NotificationPerson) item;
                // Footer rows are NotificationPerson items too, so the type check keeps a tap on
                // one from opening a target.
                if (person.getItemType() == NotificationAdapter.TYPE_PERSON) {
                    AgencyUtil.INSTANCE.agency(mContext, person.getCardData().menuCode, person.getCardData().menuName, person.getCardData().menuUrl);
                }
            }
        }
    }

    /**
     * Drops every row, root included.
     */
    public void delAll() {
        replaceData(new ArrayList<>());
    }

    /**
     * Removes the group with menuCode from both the visible rows and the root's sub-item list.
     * Example: root at 0, open group A at 1 with cards at 2 and 3, group B at 4; delGroup("A", 1)
     * removes row 1, then the cards now at 1 and 2, leaving root and B, and A is dropped from the
     * root's groups.
     */
    public void delGroup(String menuCode, int parentPosition) {
        if (getData().get(0) instanceof NotificationLevel0Item) {
            NotificationLevel0Item level0Item = (NotificationLevel0Item) getData().get(0);
            NotificationLevel1Item level1Item = null;
            for (NotificationLevel1Item item : level0Item.getSubItems()) {
                if (item.getMenuCode().equals(menuCode)) {
                    level1Item = item;
                    break;
                }
            }
            // An unknown menu code changes nothing.
            if (level1Item == null) {
                return;
            }
            if (level0Item.getSubItems().size() == 1) {
                // Deleting the last group also drops the root, leaving an empty list.
                delAll();
                return;
            }
            // Fast path when parentPosition still holds this group; otherwise the first group row
            // with the code is searched for.
            if (getItem(parentPosition) instanceof NotificationLevel1Item && ((NotificationLevel1Item) getItem(parentPosition)).getMenuCode().equals(menuCode)) {
                remove(parentPosition);
            } else {
                for (int i = 0; i < getData().size(); i++) {
                    if (getItem(i) instanceof NotificationLevel1Item && ((NotificationLevel1Item) getItem(i)).getMenuCode().equals(menuCode)) {
                        remove(i);
                        break;
                    }
                }
            }
            // An open group shows all its cards (and its foot row) below it: they all go.
            for (int i = 0; i < getData().size(); i++) {
                if (level1Item.getSubItems().contains(getItem(i))) {
                    // The index steps back after each removal so the row that slid into slot i is
                    // checked too.
                    remove(i--);
                }
            }
            ((NotificationLevel0Item) getData().get(0)).getSubItems().remove(level1Item);
            notifyDataSetChanged();
        }
    }

    /**
     * Finds the first non-footer card with pushId across all groups and removes it. A card that is
     * its group's only sub-item takes the whole group with it through delGroup; otherwise the
     * card's row is removed if shown, and position stays -1 when the group is folded and no row
     * holds it. Only the first match is handled, and an unknown pushId changes nothing.
     */
    public void delItem(String pushId, int parentPosition) {
        if (getData().get(0) instanceof NotificationLevel0Item) {
            NotificationLevel0Item level0Item = (NotificationLevel0Item) getData().get(0);
            for (int a = 0, aLen = level0Item.getSubItems().size(); a < aLen; a++) {
                NotificationLevel1Item level1Item = level0Item.getSubItems().get(a);
                for (int b = 0, bLen = level1Item.getSubItems().size(); b < bLen; b++) {
                    NotificationPerson notificationPerson = level1Item.getSubItem(b);
                    if (notificationPerson.getItemType() != NotificationAdapter.TYPE_PERSON_COLLAPSE && notificationPerson.getCardData().pushId.equals(pushId)) {
                        if (level1Item.getSubItems().size() == 1) {
                            delGroup(notificationPerson.getCardData().menuCode, getParentPosition(notificationPerson));
                        } else {
                            int position = -1;
                            if (getItem(parentPosition).getItemType() == NotificationAdapter.TYPE_PERSON && ((NotificationPerson) getItem(parentPosition)).getCardData().pushId.equals(pushId)) {
                                remove(parentPosition);
                                position = parentPosition;
                            } else {
                                for (int i = 0; i < getData().size(); i++) {
                                    if (getItem(i).getItemType() == NotificationAdapter.TYPE_PERSON && ((NotificationPerson) getItem(i)).getCardData().pushId.equals(pushId)) {
                                        remove(i);
                                        position = i;
                                        break;
                                    }
                                }
                            }
                            // The size is read before the card leaves the model below. When it is
                            // COLLAPSE_NUM + 1, the first footer row after the removed card goes
                            // too.
                            if (position > -1 && level1Item.getSubItems().size() == NotificationLevel1Item.COLLAPSE_NUM + 1) {
                                for (int i = position; i < getData().size(); i++) {
                                    if (getItem(i).getItemType() == NotificationAdapter.TYPE_PERSON_COLLAPSE) {
                                        remove(i);
                                        break;
                                    }
                                }
                            }
                            ((NotificationLevel0Item) getData().get(0)).getSubItem(a).removeSubItem(b);
                            notifyDataSetChanged();
                        }
                        // Returning at once keeps the loops from reading sub-item lists that just
                        // changed size.
                        return;
                    }
                }
            }
        }
    }

    @Override
    public void del(boolean isAll, String menuCode, String pushId, int position) {
        if (isAll) {
            delAll();
        } else {
            if (!TextUtils.isEmpty(menuCode)) {
                delGroup(menuCode, position);
            } else if (!TextUtils.isEmpty(pushId)) {
                delItem(pushId, position);
            }
        }

    }
}
