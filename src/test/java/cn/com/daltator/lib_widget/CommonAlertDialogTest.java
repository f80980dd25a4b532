/*
 * A single Robolectric test of the shared alert dialog: it builds a non-cancelable dialog whose
 * two buttons share one listener, taps the positive button by its text, and checks that the
 * listener got BUTTON_POSITIVE exactly once and that the dialog is no longer showing.
 */
package cn.com.daltator.lib_widget;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import cn.com.daltator.lib_widget.module.dialog.CommonAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** The shared alert dialog: the tapped button's listener gets which button it was, then the dialog closes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CommonAlertDialogTest {

    @Test
    public void theTappedButtonReachesItsListenerAndClosesTheDialog() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<Integer> clicked = new ArrayList<>();
        // One listener for both buttons, so the which value alone shows which button was tapped.
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                clicked.add(which);
            }
        };
        CommonAlertDialog dialog = new CommonAlertDialog.Builder(activity)
                .setTitle("升级提示")
                .setMessage("发现新版本")
                .setNegativeButton("暂不更新", listener)
                .setPositiveButton("立即更新", listener)
                .setCancelable(false)
                .show();
        Ui.settle();
        // The title view's root is the dialog's whole view tree, so Ui.tap also reaches the
        // buttons.
        View content = dialog.findViewById(R.id.title).getRootView();

        Ui.tap(content, "立即更新");

        // Exactly one call: the negative button was not triggered as well.
        assertEquals(1, clicked.size());
        assertEquals(DialogInterface.BUTTON_POSITIVE, (int) clicked.get(0));
        assertFalse(dialog.isShowing());
    }
}
