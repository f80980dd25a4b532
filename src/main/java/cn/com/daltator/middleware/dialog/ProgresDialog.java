package cn.com.daltator.middleware.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

/**
 * The waiting dialog: a spinner the user can't cancel.
 */
public class ProgresDialog extends Dialog {

    public ProgresDialog(Context context) {
        super(context);
        setContentView(new ProgressBar(context));
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }
}
