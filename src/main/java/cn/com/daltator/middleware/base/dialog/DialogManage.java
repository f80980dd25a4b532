/*
 * Shows and hides a loading dialog. It uses the dialog passed to setDialog, or else builds a
 * ProgresDialog from the context stored there.
 */
package cn.com.daltator.middleware.base.dialog;

import android.app.Dialog;
import android.content.Context;

import cn.com.daltator.middleware.dialog.ProgresDialog;

import javax.inject.Inject;

public class DialogManage implements IDialog {
    private Context context;
    private Dialog dialog;

    @Inject
    public DialogManage() {
    }

    public Dialog getDialog() {
        // The dialog is created lazily, so showLoading's two calls and the later dismiss act on
        // one instance.
        if (dialog == null) dialog = new ProgresDialog(context);
        return dialog;
    }

    public void setDialog(Context context, Dialog dialog) {
        this.context = context;
        this.dialog = dialog;
    }

    @Override
    public void showLoading() {
        getDialog().setCancelable(true);
        getDialog().show();
    }

    @Override
    public void hideLoading() {
        if (dialog != null) {
            try {
                getDialog().dismiss();
                // Clearing the field after dismiss makes the next showLoading build a fresh
                // ProgresDialog, even if a custom dialog had been set.
                dialog = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
