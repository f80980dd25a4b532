/*
 * Shows menu groups as one flat list of header rows and editable item rows, and marks each item as
 * either already in the user's frequently-used menus or addable. overloading flattens the grouped
 * input and records where each header row lands, so adpPos and index can convert between group
 * numbers and list positions. Tapping an addable item marks it, shows it as taken and posts a
 * PlusEditMessageEvent. A MinosEditMessageEvent, such as the one FrequentlyAdapter posts when a
 * row is removed, turns the matching item back into addable. The adapter stays registered on the
 * default EventBus from construction until unregisterEventBus is called.
 */
package cn.com.daltator.module_work.mvp.ui.adapter;

import android.view.View;
import android.widget.TextView;

import cn.com.daltator.module_work.R;
import cn.com.daltator.module_work.mvp.model.entity.result.ResultQueryMyMenusBean;
import cn.com.daltator.module_work.mvp.ui.adapter.bean.MinosEditMessageEvent;
import cn.com.daltator.module_work.mvp.ui.adapter.bean.PlusEditMessageEvent;
import cn.com.daltator.module_work.mvp.ui.adapter.bean.WorkEditItem;
import cn.com.daltator.module_work.mvp.ui.adapter.interfaces.DataOverloading;
import cn.com.daltator.module_work.mvp.ui.widget.edit_item.EditItemView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@ActivityScope
public class AvailableEditAdapter extends BaseMultiItemQuickAdapter<WorkEditItem, BaseViewHolder> implements DataOverloading<List<ResultQueryMyMenusBean.MenuGroup>,WorkEditItem>,
        View.OnClickListener {

    /**
     * View types: HEAD rows carry a group name and ITEM rows carry one menu item. The values
     * select the layouts registered in the constructor.
     */
    public static final int HEAD = 0;
    public static final int ITEM = 1;

    /**
     * Package-private so AvailableEditAdapter_MembersInjector in this package can assign it after
     * construction; it is null until then.
     */
    @Inject
    ImageLoader mImageLoader;

    /**
     * 父项的position列表
     */
    private List<Integer> groupPositions;

    /**
     * Starts with an empty row list and registers on EventBus right away, so each instance must
     * later call unregisterEventBus or the bus keeps a reference to it.
     */
    @Inject
    public AvailableEditAdapter() {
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
                // Only the header at adapter position 0 is hidden; every later header stays
                // visible to separate its group.
                txtTitle.setVisibility(helper.getAdapterPosition()>0?View.VISIBLE:View.GONE);
                break;
            case ITEM:
                EditItemView view = helper.getView(R.id.edit_item);
                view.setData(item.getItem(), mImageLoader);
                // The position is captured at bind time and read back in onClick to reach the same
                // row and its view; the item object is stored alongside for the flag check.
                view.setTag(R.id.tag_position, helper.getAdapterPosition());
                view.setTag(R.id.tag_obj, item.getItem());
                view.setOnClickListener(this);
                // Items already in the frequently-used list get the vacancy state; all other items
                // get the plus state.
                if(item.getItem().isMyUsualMenu){
                    view.vacancy();
                } else {
                    view.plus();
                }
                break;
        }
    }

    /**
     * 获取分组的position,传入数据的分组位,返回该分组在list对应的position
     */
    public int adpPos(int position) {
        // Returns -1 before overloading has run or when the group number is past the last group.
        // With header positions [0, 4], adpPos(1) is 4 and adpPos(2) is -1.
        if (groupPositions == null) {
            return -1;
        }
        if (groupPositions.size() <= position) {
            return -1;
        }
        return groupPositions.get(position);
    }


    /**
     * 给定某个position, 返回当前该元素所在的group
     */
    public int index(int position) {
        // A linear scan: a position belongs to group i when it is at or after that group's header
        // and before the next header, or anywhere after the last header. With headers at [0, 4]
        // and 7 rows, index(3) is 0 and index(5) is 1.
        if (groupPositions == null || position < 0 || position >= getData().size()) {
            return -1;
        }
        for (int i = 0; i < groupPositions.size(); i++) {
            if (position >= groupPositions.get(i) &&
                    (i == groupPositions.size() - 1 || position < groupPositions.get(i + 1)))
                return i;
        }
        return -1;
    }

    /**
     * 替换数据
     */
    @Override
    public void replaceData(List<ResultQueryMyMenusBean.MenuGroup> data) {
        // Visibility is set before the null check, so the list is hidden for null or empty data
        // and shown otherwise.
        if(getRecyclerView()!=null) {
            getRecyclerView().setVisibility(data!=null&&data.size() != 0 ? View.VISIBLE : View.GONE);
        }
        // Null data leaves the current rows and group positions unchanged.
        if(data==null){
            return;
        }
        // Passes the flattened rows to the base adapter's collection overload; overloading also
        // rebuilds groupPositions on the way.
        replaceData(overloading(data));
    }

    /**
     * 统计头部位置和所有数据
     */
    @Override
    public List<WorkEditItem> overloading(List<ResultQueryMyMenusBean.MenuGroup> data) {
        //统计头部位置
        groupPositions = new ArrayList<>();
        // Each group takes one header row plus one row per menu item. Groups of 3 and 2 items give
        // header positions [0, 4] and 7 rows in total.
        int nextGroupStart = 0;
        for (ResultQueryMyMenusBean.MenuGroup group : data) {
            groupPositions.add(nextGroupStart);
            nextGroupStart += 1 + group.groupMenuList.size();
        }
        //统计所有数据
        List<WorkEditItem> rows = new ArrayList<>();
        // The second pass emits rows in the same order, so each header lands at the position
        // recorded above.
        for (ResultQueryMyMenusBean.MenuGroup group : data) {
            rows.add(new WorkEditItem(group.groupName));
            for (ResultQueryMyMenusBean.Item item : group.groupMenuList) {
                rows.add(new WorkEditItem(item));
            }
        }
        return rows;
    }

    //点击事件
    @Override
    public void onClick(View v) {
        // Uses the bind-time position tag to find the row's data and its on-screen view.
        int position = (Integer) v.getTag(R.id.tag_position);
        ResultQueryMyMenusBean.Item item = (ResultQueryMyMenusBean.Item) v.getTag(R.id.tag_obj);
        // Taps on items that are already added do nothing, so a second tap posts no duplicate
        // event.
        if(!item.isMyUsualMenu) {
            getItem(position).getItem().isMyUsualMenu=true;
            ((EditItemView)getViewByPosition(position, R.id.edit_item)).vacancy();
            // FrequentlyAdapter subscribes to this event and appends the item to its own list.
            EventBus.getDefault().post(new PlusEditMessageEvent(item));
        }
    }

    // This method will be called when a MessageEvent is posted
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MinosEditMessageEvent event) {
        // Runs on the main thread because it updates views. Header rows are skipped, and the loop
        // stops at the first ITEM row whose menuCode matches, so only one row is reset even if a
        // code repeats.
        for(int i=0;i<getData().size();i++) {
            WorkEditItem workEditItem = getData().get(i);
            if(workEditItem.getItemType()==ITEM){
                if(workEditItem.getItem().menuCode.equals(event.getItem().menuCode)){
                    getItem(i).getItem().isMyUsualMenu=false;
                    //不在屏幕上的项没有视图，重新绑定时会按数据显示
                    EditItemView editItemView = (EditItemView) getViewByPosition(i, R.id.edit_item);
                    if(editItemView!=null){
                        editItemView.plus();
                    }
                    break;
                }
            }
        }
    }

}
