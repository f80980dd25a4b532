package cn.com.daltator.lib_widget.module.jdaddressselectdialog;

/**
 * One entry of a level in the address select: what its row and tab show.
 */
public interface IItem {

    String getDisplayName();
}
