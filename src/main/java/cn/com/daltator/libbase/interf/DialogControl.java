package cn.com.daltator.libbase.interf;

import android.app.Dialog;

/**
 * The show methods return the wait dialog they display; hideWaitDialog dismisses it.
 */
public interface DialogControl {

    /**
     * 显示转菊花
     */
    Dialog showWaitDialog();

    /**
     * 显示转菊花
     *
     * @param resid
     */
    Dialog showWaitDialog(int resid, int type);

    /**
     * 显示转菊花
     *
     * @param message
     */
    Dialog showWaitDialog(String message, int type);

    /**
     * 隐藏转菊花
     */
    void hideWaitDialog();
}
