/*
 * Callback fired when the segment tab at a position is picked.
 */
package cn.com.daltator.module_work.mvp.ui.widget.seg.interfaces;

public interface SegTabPickListener {
    void onSegPick(int pos);
}
