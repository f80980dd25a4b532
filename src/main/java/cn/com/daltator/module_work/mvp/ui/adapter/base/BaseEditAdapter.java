/*
 * Abstract multi-type adapter that flattens menu groups into one header row per group followed by
 * one row per menu item, bound to two layouts. replaceData with groups runs overloading to build
 * the flat list, then loads it through the library's collection replaceData. Item rows keep their
 * position and menu item as view tags and send clicks to this adapter, so each subclass must
 * supply onClick. The constructor registers the adapter with the default EventBus, and it stays
 * registered until unregisterEventBus is called.
 */
package cn.com.daltator.module_work.mvp.ui.adapter.base;

import android.view.View;
import android.widget.TextView;

import cn.com.daltator.module_work.R;
import cn.com.daltator.module_work.mvp.model.entity.result.ResultQueryMyMenusBean;
import cn.com.daltator.module_work.mvp.ui.adapter.bean.WorkEditItem;
import cn.com.daltator.module_work.mvp.ui.adapter.interfaces.DataOverloading;
import cn.com.daltator.module_work.mvp.ui.widget.edit_item.EditItemView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.http.imageloader.ImageLoader;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseEditAdapter extends BaseMultiItemQuickAdapter<WorkEditItem, BaseViewHolder> implements
        DataOverloading<List<ResultQueryMyMenusBean.MenuGroup>, WorkEditItem>, View.OnClickListener {
    /**
     * These view types pick the layouts registered in the constructor; WorkEditItem takes its type
     * values from AvailableEditAdapter, so both pairs must stay equal.
     */
    public static final int HEAD = 0;
    public static final int ITEM = 1;

    @Inject
    ImageLoader mImageLoader;

    public BaseEditAdapter() {
        // Starts empty; rows only appear after replaceData.
        super(new ArrayList<>());
        addItemType(HEAD, R.layout.work_title);
        addItemType(ITEM, R.layout.work_item_edit);
        EventBus.getDefault().register(this);
    }

    public void unregisterEventBus() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, WorkEditItem item) {
        switch (helper.getItemViewType()) {
            case HEAD:
                TextView txtTitle = helper.getView(R.id.txt_title);
                txtTitle.setText(item.getTitle());
                // getAdapterPosition returns -1 when the holder is not bound, so <= 0 hides the
                // title both for the first row and for an unbound holder. Example: with groups A
                // (2 items) and B, A's header at position 0 is hidden and B's header at position 3
                // is shown.
                txtTitle.setVisibility(helper.getAdapterPosition() <= 0 ? View.GONE : View.VISIBLE);
                break;
            case ITEM:
                EditItemView view = helper.getView(R.id.edit_item);
                view.setData(item.getItem(), mImageLoader);
                // One listener serves every row, so onClick reads these tags to learn which
                // position and menu item was tapped; the position is the one seen at bind time.
                view.setTag(R.id.tag_position, helper.getAdapterPosition());
                view.setTag(R.id.tag_obj, item.getItem());
                view.setOnClickListener(this);
                break;
        }
    }

    @Override
    public void replaceData(List<ResultQueryMyMenusBean.MenuGroup> data) {
        // The cast makes the call resolve to the library's replaceData(Collection) overload rather
        // than this List overload.
        replaceData((Collection<WorkEditItem>) overloading(data));
    }

    @Override
    public List<WorkEditItem> overloading(List<ResultQueryMyMenusBean.MenuGroup> data) {
        // Example: group A with a1, a2 and group B with b1 give [header A, a1, a2, header B, b1].
        // An empty list gives no rows; a null list or a null groupMenuList throws
        // NullPointerException.
        List<WorkEditItem> list = new ArrayList<>();
        for (ResultQueryMyMenusBean.MenuGroup menuGroup : data) {
            list.add(new WorkEditItem(menuGroup.groupName));
            for (ResultQueryMyMenusBean.Item item : menuGroup.groupMenuList) {
                list.add(new WorkEditItem(item));
            }
        }
        return list;
    }
}
