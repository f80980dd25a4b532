package cn.com.daltator.lib_widget.module.jdaddressselectdialog.offline.wheel;

/**
 * The current item of a WheelView changed from oldValue to newValue.
 */
public interface OnWheelChangedListener {

    void onChanged(WheelView wheel, int oldValue, int newValue);
}
