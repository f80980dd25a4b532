/*
 * Expandable group row for WorkAdapter built from one menu group, whose menu items become
 * WorkPersonItem children flagged with this group's backlog flag. For a non-frequent group only
 * the first four children go into the library's sub-item list, and the rest collect in an overflow
 * list returned by getList. A frequent group keeps every child as a sub-item. The row always
 * reports TYPE_PARENT and level 0, and it carries an isBreviary flag that starts true and has a
 * getter and setter.
 */
package cn.com.daltator.module_work.mvp.ui.adapter.bean;

import cn.com.daltator.module_work.mvp.model.entity.result.ResultQueryMyMenusBean;
import cn.com.daltator.module_work.mvp.ui.adapter.WorkAdapter;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

public class WorkParentItem extends AbstractExpandableItem<WorkPersonItem> implements MultiItemEntity {

    private boolean isFrequently;
    private boolean isBacklog;
    private String groupName;
    private String groupNum;
    /**
     * Starts true; nothing here reads it except its getter.
     */
    private boolean isBreviary = true;

    /**
     * Field initialisers run before the constructor body, so this list exists before the
     * constructor's addSubItem calls can add to it.
     */
    List<WorkPersonItem> list = new ArrayList<>();

    public WorkParentItem(boolean isFrequently, boolean isBacklog, ResultQueryMyMenusBean.MenuGroup menuGroup) {
        this.isFrequently = isFrequently;
        this.isBacklog = isBacklog;
        groupName = menuGroup.groupName;
        groupNum = menuGroup.groupNum;
        // A null groupMenuList throws NullPointerException here.
        for (ResultQueryMyMenusBean.Item item : menuGroup.groupMenuList) {
            addSubItem(new WorkPersonItem(item, isBacklog));
        }
    }


    public WorkParentItem(ResultQueryMyMenusBean.MenuGroup menuGroup) {
        this(false, false, menuGroup);
    }





    @Override
    public void addSubItem(WorkPersonItem item) {
        // mSubItems is null before the first super.addSubItem, which the null check covers.
        // Example: a non-frequent group with six items puts items 1 to 4 into mSubItems and items
        // 5 and 6 into the overflow list.
        if (!isFrequently && mSubItems != null && mSubItems.size() >= 4){
            if (list == null){
                list = new ArrayList<>();
            }
            list.add(item);
        }else {
            super.addSubItem(item);
        }

    }

    @Override
    public void addSubItem(int position, WorkPersonItem subItem) {
        // Always throws, so children can be added only at the end through the other overload.
        throw new NullPointerException("这是一个需要自己重写的空方法。");
    }

    /**
     * 获取 item 类型
     */
    @Override
    public int getItemType() {
        return WorkAdapter.TYPE_PARENT;
    }

    @Override
    public int getLevel() {
        // Level 0 marks this row as top level for the library's expand and collapse handling.
        return 0;
    }

    public boolean isFrequently() {
        return isFrequently;
    }

    public List<WorkPersonItem> getList() {
        return list;
    }

    public int getListSize(){
        // Counts only overflow children, so it is 0 for a frequent group or a group with four or
        // fewer items.
        return list.size();
    }

    public int getSubItemsSize(){
        // Returns 0 before any child is added, for example when the group's menu list is empty.
        if (mSubItems == null){
            return 0;
        }
        return mSubItems.size();
    }

    public boolean isBreviary() {
        return isBreviary;
    }

    public void setBreviary(boolean breviary) {
        isBreviary = breviary;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getGroupNum() {
        return groupNum;
    }

}
