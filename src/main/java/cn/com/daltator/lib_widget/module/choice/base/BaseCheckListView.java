/*
 * Base view for single- or multi-choice lists. Each item's type field holds its state: -1
 * disabled, 0 unchecked, 1 checked. valueList records the checked positions. Subclasses supply the
 * item layout and adapter and call clickMainView on a tap. clickMainView dispatches by type to
 * clickDisable, clickNormal or clickSelect, which update types and valueList before onRefresh
 * reports counts to the CheckListener. setData must run before clickMainView, because it creates
 * the adapter that onRefresh dereferences.
 */
package cn.com.daltator.lib_widget.module.choice.base;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ListView;

import cn.com.daltator.lib_widget.R;
import cn.com.daltator.lib_widget.base.BaseBMView;
import cn.com.daltator.lib_widget.base.BaseListAdapter;
import cn.com.daltator.lib_widget.module.choice.entity.BaseCheckItem;
import cn.com.daltator.lib_widget.module.choice.interf.CheckListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 单选框 + 多选框基类
 */

public abstract class BaseCheckListView<T extends BaseCheckItem> extends BaseBMView {

    /**
     * Replaced wholesale by setData and handed to the adapter, so both read the same type values.
     */
    private List<T> itemList;
    /**
     * Holds checked positions in the order they were checked; getValues returns this list itself,
     * so callers see later changes.
     */
    private List<Integer> valueList;
    private CheckListener listener;
    private BaseListAdapter<T> mAdapter;
    private ListView listView;
    //用于子类动态修改item布局的样式
    protected int layoutId;

    /**
     * In single mode, tapping a checked item does nothing and selectAll returns early.
     */
    public boolean singleChoice; // 是否是单选
    /**
     * When true, taps, selectAll and clearAll are ignored and isSelectAll reports false.
     */
    protected boolean checkDisable; //是否禁用

    public BaseCheckListView(Context context) {
        super(context);
        init(null);
    }

    public BaseCheckListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    /**
     * initSettings runs before initAttrs, so XML attributes override defaults a subclass sets
     * there. Both initSettings and getLayoutId are called from the constructor, before subclass
     * field initialisers have run.
     */
    private void init(AttributeSet attrs) {
        if (itemList == null) {
            itemList = new ArrayList<>();
        }
        if (valueList == null) {
            valueList = new ArrayList<>();
        }
        initSettings();

        LayoutInflater.from(getContext()).inflate(R.layout.layout_bm_radio_list, this, true);
        listView = (ListView) findViewById(R.id.list_view);
        initAttrs(attrs);
    }

    protected void initSettings() {

    }

    protected void initAttrs(AttributeSet attrs) {
        // The subclass default applies unless check_item_layout is set.
        layoutId = getLayoutId();
        if (attrs == null) {
            return;
        }
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.BaseCheckListView);
        int indexCount = typedArray.getIndexCount();
        // Only attributes actually given are visited, so the others keep their current values.
        for (int i = 0; i < indexCount; i++) {
            int index = typedArray.getIndex(i);
            if (index == R.styleable.BaseCheckListView_check_item_layout) {
                layoutId = typedArray.getResourceId(index, layoutId);
            } else if (index == R.styleable.BaseCheckListView_check_single_choice) {
                singleChoice = typedArray.getBoolean(index, singleChoice);
            } else if (index == R.styleable.BaseCheckListView_check_disable) {
                checkDisable = typedArray.getBoolean(index, checkDisable);
            }
        }
        typedArray.recycle();
    }

    /**
     * 自定item布局
     */
    protected abstract int getLayoutId();

    /**
     * 获取适配器, 并且对holder进行数据绑定
     */
    protected abstract BaseListAdapter<T> getAdapter();

    /**
     * 禁用项
     */
    private void clickDisable(int position) {
        if (listener != null) {
            listener.onClickDisable(this, position);
        }
    }

    /**
     * 未选-切换已选
     */
    private void clickNormal(int position) {
        // Example: with types [0,1,-1,0], tapping position 3 gives [0,0,-1,1], and valueList
        // becomes [3] after the clear below.
        if (singleChoice) {
            //单选需要点击其它的项 当前点击就选中，其他的false
            for (int i = 0; i < itemList.size(); i++) {
                //过滤禁用项
                if (itemList.get(i).type != -1) {
                    if (i == position) {
                        itemList.get(i).type = 1;
                    } else {
                        itemList.get(i).type = 0;
                    }
                }
            }
            // The earlier choice was unset above, so addItem then leaves only the new position.
            valueList.clear();
        } else {
            itemList.get(position).type = 1;
        }
        addItem(position);
        if (listener != null) {
            listener.onSelected(this, position);
        }
        onRefresh();
    }

    /**
     * 已选-切换未选
     */
    private void clickSelect(int position) {
        //单选,直接返回,已选项不能取消
        if (singleChoice) {
            // A checked item cannot be unchecked by tapping in single mode.
            return;
        }
        itemList.get(position).type = 0;
        removedItem(position);
        if (listener != null) {
            listener.onCancel(this, position);
        }
        onRefresh();
    }

    private void addItem(int position) {
        // Skips duplicates, so a position appears at most once.
        if (!valueList.contains(position)) {
            valueList.add(position);
        }
    }

    private void removedItem(int position) {
        if (valueList == null) {//为空直接返回
            return;
        }
        if (valueList.contains(position)) {
            // Removing by index found through indexOf avoids List.remove(int), which would treat
            // the position as an index.
            int removePosition = valueList.indexOf(position);
            if (removePosition >= 0 && removePosition < valueList.size()) {
                valueList.remove(removePosition);
            }
        }
    }

    public final void setListener(CheckListener listener) {
        this.listener = listener;
    }

    /**
     * 设置数据
     * 当为null的时候, 避免空指针 设置为空集合
     */
    public final void setData(List<T> data) {

        if (data == null) {
            data = new ArrayList<>();
        }
        // Positions are rebuilt below by onRefresh(true) from items whose type is already 1.
        valueList.clear();
        this.itemList = data;
        // The first call takes the adapter from the subclass and attaches it; later calls reuse
        // it.
        if (mAdapter == null) {
            mAdapter = getAdapter();
            mAdapter.setList(itemList);
            listView.setAdapter(mAdapter);
        } else {
            mAdapter.setList(itemList);
            mAdapter.notifyDataSetChanged();
        }
        onRefresh(true);
    }

    public final List<Integer> getValues() {
        return valueList;
    }


    public final void setSingleChoice(boolean isSingle){
        this.singleChoice = isSingle;
    }

    /**
     * 全选
     */
    public final void selectAll() {
        if (checkDisable || itemList == null || mAdapter == null) {
            return;
        }
        //单选
        if (singleChoice) {
            return;
        }
        for (int i = 0; i < itemList.size(); i++) {
            // Only unchecked items change; disabled items stay -1.
            if (itemList.get(i).type == 0) {
                itemList.get(i).type = 1;
                addItem(i);
            }
        }
        onRefresh();
    }

    /**
     * 清空全部
     */
    public final void clearAll() {
        if (checkDisable || itemList == null || mAdapter == null) {
            return;
        }
        // Also runs in single mode, unlike selectAll.
        for (int i = 0; i < itemList.size(); i++) {
            if (itemList.get(i).type == 1) {
                itemList.get(i).type = 0;
                removedItem(i);
            }
        }
        onRefresh();
    }

    /**
     * 是否已经全部选中
     */
    public final boolean isSelectAll() {
        // Disabled items count as selected: types [1,-1,1] give true, and an empty list also gives
        // true.
        if (checkDisable || singleChoice || itemList == null) {
            return false;
        }
        for (int i = 0; i < itemList.size(); i++) {
            if (itemList.get(i).type == 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * position goes straight to itemList.get, so it must index the same list the adapter shows;
     * other objects and other type values are ignored.
     */
    protected final void clickMainView(Object object, int position) {
        if (checkDisable) {
            return;
        }
        if (object instanceof BaseCheckItem) {
            BaseCheckItem item = (BaseCheckItem) object;
            if (-1 == item.type) {
                clickDisable(position);
            } else if (item.type == 0) {
                clickNormal(position);
            } else if (1 == item.type) {
                clickSelect(position);
            }
        }
    }

    /**
     * 是否禁止选择
     */
    public final void setCheckDisable(boolean isDisable) {
        this.checkDisable = isDisable;
    }


    protected final void onRefresh() {
        onRefresh(false);
    }

    /**
     * check_result is -1 when nothing is checked or unchecked (an empty or all-disabled list), 1
     * when every item is checked or disabled, and 0 otherwise. For example, [1,-1,0] gives counts
     * 1, 0... more precisely checked 1, unchecked 1, disabled 1 and result 0, while [1,-1] gives
     * 1.
     */
    private void onRefresh(boolean isClearValue) {
        if (!isClearValue) {
            // Skipped on the setData path, which has already attached or notified the adapter.
            mAdapter.notifyDataSetChanged();
        }
        int checkedCount = 0;
        int unCheckCount = 0;
        int disableCount = 0;
        for (int i = 0; i < itemList.size(); i++) {
            switch (itemList.get(i).type) {
                case 0:
                    unCheckCount++;
                    break;
                case 1:
                    checkedCount++;
                    // Only setData passes true, restoring positions for items that arrive already
                    // checked.
                    if (isClearValue) {
                        addItem(i);
                    }
                    break;
                case -1:
                    disableCount++;
                    break;
            }
        }
        int check_result;
        if (checkedCount == 0 && unCheckCount == 0) {
            //已选和未选数量都为0时 check_result=-1
            check_result = -1;
        } else if (checkedCount + disableCount == itemList.size()) {
            check_result = 1;
        } else {
            check_result = 0;
        }
        if (listener != null) {
            listener.onRefresh(this, check_result, checkedCount, unCheckCount, disableCount);
        }
    }
}
