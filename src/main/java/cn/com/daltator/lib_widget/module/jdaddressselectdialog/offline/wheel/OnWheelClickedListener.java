package cn.com.daltator.lib_widget.module.jdaddressselectdialog.offline.wheel;

/**
 * An item of a WheelView was tapped (itemIndex is the tapped item, not the current one).
 */
public interface OnWheelClickedListener {

    void onItemClicked(WheelView wheel, int itemIndex);
}
