/*
 * Dialog fragment that shows network log text in a single TextView with no title bar. The text is
 * read from NetLogUtils.getCurrentLog(10) only once, when the view is created, so it does not
 * refresh while the dialog is open.
 */
package cn.com.daltator.liblog;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

public class NetLogDialog extends DialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This has to happen before the dialog's content is set, which is why it runs at the top
        // of onCreateView.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View main = inflater.inflate(R.layout.dialog, null);
        TextView tv = (TextView) main.findViewById(R.id.tv_log);
        tv.setText(NetLogUtils.getCurrentLog(10));
        return main;
    }
}
