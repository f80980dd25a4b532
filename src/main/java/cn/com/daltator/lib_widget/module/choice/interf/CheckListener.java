package cn.com.daltator.lib_widget.module.choice.interf;

import cn.com.daltator.lib_widget.module.choice.base.BaseCheckListView;

/**
 * What a BaseCheckListView reports: clicks on disabled items, items checked and unchecked, and
 * after each change the result (-1 nothing checkable, 0 some unchecked, 1 all checked) with the
 * counts of checked, unchecked and disabled items.
 */
public interface CheckListener {

    void onClickDisable(BaseCheckListView view, int position);

    void onSelected(BaseCheckListView view, int position);

    void onCancel(BaseCheckListView view, int position);

    void onRefresh(BaseCheckListView view, int result, int checkedCount, int unCheckedCount, int disableCount);
}
