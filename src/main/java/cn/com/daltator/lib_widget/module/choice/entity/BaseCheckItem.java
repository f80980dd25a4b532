package cn.com.daltator.lib_widget.module.choice.entity;

/**
 * An item of a BaseCheckListView. type is its state: -1 disabled, 0 unchecked, 1 checked.
 */
public class BaseCheckItem {

    public int type;

    public BaseCheckItem() {
    }

    public BaseCheckItem(int type) {
        this.type = type;
    }
}
