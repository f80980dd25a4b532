/*
 * Robolectric tests of the form edit field and the prefix text view. field() installs a listener
 * that logs every text into typed and empties the field when the right icon reports it can clear.
 * showField puts the field at a known place in the window, so tapAt can send a real down and up
 * through the decor view and let the field's own touch handling decide whether the icon was hit.
 * The prefix test builds the view from an attribute set and checks the text shown for an amount
 * and for a blank one.
 */
package cn.com.daltator.lib_widget;

import android.app.Activity;
import android.app.Application;
import android.os.SystemClock;
import android.text.Editable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import cn.com.daltator.lib_widget.module.form.BMEditText;
import cn.com.daltator.lib_widget.module.form.BMPrefixTextView;
import cn.com.daltator.lib_widget.module.form.interf.BMEditTextListener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** The form views: a caller gets the typed text back, the clear icon empties the field. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FormViewsTest {

    /**
     * Every text the field reported, in order; the last entry is the current text.
     */
    private final List<String> typed = new ArrayList<>();

    /** The README example: a field whose listener gets each text and clears on the icon. */
    private BMEditText field(Activity activity) {
        BMEditText field = new BMEditText(activity);
        field.setListener(new BMEditTextListener() {
            @Override
            public void afterTextChanged(Editable s) {
                typed.add(s.toString());
            }

            @Override
            public void onRightClick(BMEditText view, boolean isCleanable) {
                // Only a clearable icon empties the field.
                if (isCleanable) {
                    view.setText("");
                }
            }

            @Override
            public void onFocusChange(EditText view, boolean hasFocus) {
            }
        });
        return field;
    }

    /** The field (200 px wide) sits 100 px right of the screen's left edge, inside a plain row. */
    private BMEditText showField(Activity activity) {
        FrameLayout screen = new FrameLayout(activity);
        // 100 px of left padding puts the field's left edge at window x 100.
        screen.setPadding(100, 0, 0, 0);
        LinearLayout row = new LinearLayout(activity);
        BMEditText field = field(activity);
        // A fixed 200 px width, so tap offsets in the tests are known numbers.
        row.addView(field, new LinearLayout.LayoutParams(200, LinearLayout.LayoutParams.WRAP_CONTENT));
        screen.addView(row);
        activity.setContentView(screen);
        Ui.settle();
        return field;
    }

    /** A tap at x px from the field's left edge, given to the window as a finger gives it. */
    private static void tapAt(Activity activity, View view, int x) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Window coordinates: the field's window position plus the offset, at its vertical middle.
        float sx = at[0] + x;
        float sy = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        View window = activity.getWindow().getDecorView();
        // Down then up at the same point 50 ms apart, as a tap rather than a drag.
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, sx, sy, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, sx, sy, 0));
        Ui.settle();
    }

    @Test
    public void typedTextReachesTheListenerAndTheClearIconEmptiesTheField() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BMEditText field = showField(activity);
        field.requestFocus();

        field.getText().append("李");
        field.getText().append("雷");
        assertEquals("李雷", typed.get(typed.size() - 1));
        // Index 2 of getCompoundDrawables() is the right drawable, where the clear icon sits.
        assertNotNull("clear icon shown", field.getCompoundDrawables()[2]);

        // 5 px inside the right edge: 200 - 5 = 195 into the field, window x 295, on the clear
        // icon.
        tapAt(activity, field, field.getWidth() - 5);

        assertEquals("", field.getText().toString());
        // setText("") in onRightClick also goes through afterTextChanged, which logs the empty
        // text.
        assertEquals("", typed.get(typed.size() - 1));
        assertNull("clear icon hidden on an empty field", field.getCompoundDrawables()[2]);
    }

    @Test
    public void aTapOnTheTextOfAFieldAwayFromTheScreenEdgeKeepsTheText() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BMEditText field = showField(activity);
        field.requestFocus();
        field.getText().append("韩梅梅");

        // 120 px into the field is window x 220, past the field's 200 px width when counted from
        // the window's left edge; the text must still stay.
        tapAt(activity, field, 120);

        assertEquals("韩梅梅", field.getText().toString());
    }

    @Test
    public void prefixTextViewShowsPrefixAndAmountOrTheBlankText() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The prefix, currency sign and blank placeholder all come from XML attributes, with the
        // placeholder switched on.
        BMPrefixTextView amount = new BMPrefixTextView(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.prefix_text, "合计")
                .addAttribute(R.attr.prefix_rmb, "¥")
                .addAttribute(R.attr.prefix_null_data_show, "--")
                .addAttribute(R.attr.prefix_null_data_is_show, "true")
                .build());

        amount.setContentText("12.50");
        // Shown as prefix, then sign, then content.
        assertEquals("合计¥12.50", amount.getText().toString());

        // Text that is only whitespace counts as blank and shows the placeholder, and with
        // prefix_null_data_is_show set to true the view stays visible.
        amount.setContentText(" ");
        assertEquals("合计¥--", amount.getText().toString());
        assertEquals(View.VISIBLE, amount.getVisibility());
    }
}
