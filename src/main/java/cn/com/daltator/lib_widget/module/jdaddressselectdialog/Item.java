package cn.com.daltator.lib_widget.module.jdaddressselectdialog;

import java.util.List;

/**
 * One level of the address select: its items and the selected index (-1 for none).
 */
public class Item {

    public List<IItem> list;
    public int selectedIndex = -1;

    @SuppressWarnings("unchecked")
    public Item(List list) {
        this.list = list;
    }
}
