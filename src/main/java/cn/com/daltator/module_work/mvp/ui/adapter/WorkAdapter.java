/*
 * Shows the work menu page as group header rows and menu item rows, with headers for a backlog
 * group, a frequently-used group and each available group. replaceData keeps the raw result and
 * turns it into header items through overloading. convert draws headers and items. onClick
 * dispatches by view id to collapse or expand a group, open SetupFrequentlyActivity, or open a
 * menu entry through AgencyUtil. A header's collapse button carries its bind-time position and
 * group object as view tags, and onClick uses them to edit the rows that follow that header.
 */
package cn.com.daltator.module_work.mvp.ui.adapter;

import android.view.View;

import cn.com.daltator.lib_blueplus.utils.AgencyUtil;
import cn.com.daltator.lib_blueplus.widget.ExpandCollapsButton;
import cn.com.daltator.module_work.R;
import cn.com.daltator.module_work.mvp.contract.WorkContract;
import cn.com.daltator.module_work.mvp.model.entity.result.ResultQueryMyMenusBean;
import cn.com.daltator.module_work.mvp.ui.activity.SetupFrequentlyActivity;
import cn.com.daltator.module_work.mvp.ui.adapter.bean.WorkParentItem;
import cn.com.daltator.module_work.mvp.ui.adapter.bean.WorkPersonItem;
import cn.com.daltator.module_work.mvp.ui.adapter.interfaces.DataOverloading;
import cn.com.daltator.module_work.mvp.ui.widget.ItemView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@FragmentScope
public class WorkAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> implements View.OnClickListener,DataOverloading<ResultQueryMyMenusBean.Data,WorkParentItem> {

    /**
     * TYPE_PARENT rows are WorkParentItem headers and TYPE_PERSON rows are WorkPersonItem entries;
     * convert casts each row by these types.
     */
    public static final int TYPE_PARENT = 0;
    public static final int TYPE_PERSON = 1;

    /**
     * Package-private so WorkAdapter_MembersInjector can set these fields after construction.
     */
    @Inject
    ImageLoader mImageLoader;
    @Inject
    WorkContract.View view;

    /**
     * Holds the last result passed to replaceData, which may be null.
     */
    private ResultQueryMyMenusBean.Data data;

    @Inject
    public WorkAdapter() {
        super(new ArrayList<>());
        addItemType(TYPE_PARENT, R.layout.work_item_work_parent);
        addItemType(TYPE_PERSON, R.layout.work_item_work_person);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case TYPE_PARENT:
                WorkParentItem parentItem = (WorkParentItem) item;
                // Beyond groups with sub items, the frequently group always shows its header, so
                // its edit link stays reachable even when the group has no items.
                helper.getView(R.id.layout_head).setVisibility(parentItem.getSubItemsSize()>0||parentItem.isFrequently()?View.VISIBLE:View.GONE);//有子项就显示头
                // The separator line above a header is hidden only for the first row.
                helper.getView(R.id.top_line).setVisibility(helper.getAdapterPosition()==0?View.GONE:View.VISIBLE);
                // There is no collapse button for the frequently group or for a group whose list
                // is empty.
                helper.getView(R.id.btn_collaps).setVisibility(parentItem.isFrequently()||parentItem.getListSize()==0?View.GONE:View.VISIBLE);//精简视图
                helper.getView(R.id.txt_edit).setVisibility(parentItem.isFrequently()?View.VISIBLE:View.GONE);//常用应用
                ((ExpandCollapsButton)helper.getView(R.id.btn_collaps)).setData(parentItem.isBreviary()?ExpandCollapsButton.ExpandCollaps.collaps:ExpandCollapsButton.ExpandCollaps.expand);
                helper.setText(R.id.txt_title,parentItem.getGroupName());
                // The bind-time position and group object let onClick find this header's rows; the
                // refresh after each toggle rebinds the header so these tags stay current.
                helper.getView(R.id.btn_collaps).setTag(R.id.tag_position,helper.getAdapterPosition());
                helper.getView(R.id.btn_collaps).setTag(R.id.tag_obj,parentItem);
                helper.getView(R.id.txt_edit).setOnClickListener(this);
                helper.getView(R.id.btn_collaps).setOnClickListener(this);
                break;
            case TYPE_PERSON:
                WorkPersonItem personItem = (WorkPersonItem) item;
                ItemView itemView = helper.getView(R.id.item_view);
                itemView.setData(personItem.getItem(),mImageLoader);
                itemView.setBacklog(personItem.isBacklog());
                // The menu item itself is the tag that the item_view click reads.
                helper.getView(R.id.item_view).setTag(R.id.tag_obj,personItem.getItem());
                helper.getView(R.id.item_view).setOnClickListener(this);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.btn_collaps) {
            if(v.getTag(R.id.tag_obj) instanceof WorkParentItem) {
                int position = (Integer) v.getTag(R.id.tag_position);
                WorkParentItem groupItem = (WorkParentItem) v.getTag(R.id.tag_obj);
                //精简时保留父项后的前4个子项
                if(!groupItem.isBreviary()){//精简，去除它的子项
                    // Removing index position+5 pulls the next row into that slot each time, so
                    // the loop deletes every following WorkPersonItem and keeps rows position+1 to
                    // position+4. A header at 0 with 10 items keeps rows 1 to 4 and drops 6. The
                    // loop stops at the next header or at the end of the list.
                    while (position + 5<getData().size()&&
                            getData().get(position + 5) instanceof WorkPersonItem) {
                        remove(position + 5);
                    }
                }else {//反精简，增加它的子项
                    // Inserting from the last element backward at the same index leaves the items
                    // in list order. For [a, b, c], c goes to position+5, then b before it, then
                    // a, giving a, b, c.
                    for(int i=groupItem.getListSize()-1; i>=0;i--) {
                        addData(position+5,groupItem.getList().get(i));
                    }
                }
                groupItem.setBreviary(!groupItem.isBreviary());
                // The full refresh rebinds every header, so the button state and the position tags
                // match the rows after the change.
                notifyDataSetChanged();
            }
        }else if(v.getId()==R.id.txt_edit) {
            ArmsUtils.startActivity(SetupFrequentlyActivity.class);
        }else if(v.getId()==R.id.item_view) {
            ResultQueryMyMenusBean.Item item = (ResultQueryMyMenusBean.Item) v.getTag(R.id.tag_obj);
            // Passes the tapped item's code, name and url to AgencyUtil together with the
            // adapter's context.
            AgencyUtil.INSTANCE.agency(mContext,item.menuCode,item.menuName,item.url);
        }
    }

    /**
     * 替换数据
     */
    @Override
    public void replaceData(ResultQueryMyMenusBean.Data data) {
        // The raw result is stored before flattening; null data ends with an empty row list.
        this.data = data;
        replaceData(overloading(data));
    }

    /**
     * 遍历出所有数据
     */
    @Override
    public List<WorkParentItem> overloading(ResultQueryMyMenusBean.Data data) {
        List<WorkParentItem> list = new ArrayList<>();
        if(data==null){
            return list;
        }
        // The backlog group is added only when there are to-do items, and it comes first when
        // present.
        if(data.toDoMenuList!=null&&data.toDoMenuList.size()>0) {
            list.add(new WorkParentItem(false, true, new ResultQueryMyMenusBean.MenuGroup(data.toDoMenuList, "待办", Constant.GROUP_NUM_BACKLOG)));
        }
        // The frequently group is always added, even when myUsualMenuList is null or empty.
        list.add(new WorkParentItem(true, false, new ResultQueryMyMenusBean.MenuGroup(data.myUsualMenuList,"我常用的", Constant.GROUP_NUM_FREQUENTLY)));
        // Available groups follow in their given order; a null list adds none.
        if(data.availableMenuList!=null) {
            for (ResultQueryMyMenusBean.MenuGroup groupBean : data.availableMenuList) {
                list.add(new WorkParentItem(groupBean));
            }
        }
        // Only header items are returned. A full result gives backlog, frequently, then one header
        // per available group.
        return list;
    }

}
