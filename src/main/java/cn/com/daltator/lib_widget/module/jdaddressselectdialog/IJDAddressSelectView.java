package cn.com.daltator.lib_widget.module.jdaddressselectdialog;

import java.util.List;

/**
 * The owner of a JDAddressSelectView. A pick on a level with no selection yet comes to
 * onClickChooseItem, a changed pick on a level that had one to onClickSelectedItem; the owner
 * answers with the next level's items through addChoose / addSelected (an empty list ends the
 * selection). When the last level is picked, onSelectedFinish gets the picked item of each level.
 */
public interface IJDAddressSelectView {

    void onCancelClick();

    void onSelectedFinish(List<IItem> selecteds);

    void onClickChooseItem(int position, IItem item);

    void onClickSelectedItem(int position, IItem item);
}
