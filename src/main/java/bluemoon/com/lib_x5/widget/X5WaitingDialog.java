package bluemoon.com.lib_x5.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import bluemoon.com.lib_x5.R;

/**
 * The waiting dialog (layout dialog_progress: a spinner and the message). Callers may replace the
 * layout after show(); the message then goes to the new layout's "message" text, if it has one.
 */
public class X5WaitingDialog extends Dialog {

    private CharSequence message;

    public X5WaitingDialog(Context context) {
        super(context, R.style.Dialog);
        setContentView(R.layout.dialog_progress);
        setCanceledOnTouchOutside(false);
    }

    public void setMessage(String message) {
        this.message = message;
        showMessage();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        showMessage();
    }

    private void showMessage() {
        View view = findViewById(R.id.message);
        if (view instanceof TextView) {
            ((TextView) view).setText(message);
            view.setVisibility(message == null || message.length() == 0 ? View.GONE : View.VISIBLE);
        }
    }
}
