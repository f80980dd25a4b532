package cn.com.daltator.oa.utils;

import android.content.Context;
import android.content.DialogInterface;

import cn.com.daltator.lib_widget.module.dialog.CommonAlertDialog;

/** Dialogs of the legacy screens, on the app's CommonAlertDialog. */
public class DialogUtil {

    /**
     * A dialog with title (none when empty), msg and two buttons: negText runs negListener, posText runs posListener
     * (a null listener only closes the dialog). The caller shows it.
     */
    public static CommonAlertDialog.Builder getCommonDialog(Context context, String title, String msg, String negText, String posText,
                                                            DialogInterface.OnClickListener negListener,
                                                            DialogInterface.OnClickListener posListener) {
        return new CommonAlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(msg)
                .setNegativeButton(negText, negListener)
                .setPositiveButton(posText, posListener);
    }
}
