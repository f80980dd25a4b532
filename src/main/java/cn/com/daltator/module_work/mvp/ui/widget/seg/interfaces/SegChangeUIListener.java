/*
 * Callback that redraws the segment control for a given position.
 */
package cn.com.daltator.module_work.mvp.ui.widget.seg.interfaces;

public interface SegChangeUIListener {
    void changeSegUI(int pos);
}
