/*
 * Shows a count badge: an inflated layout whose text view gets a number or short text, and a width
 * picked from three sizes by how many characters it needs. The constructor sets the widths and
 * text styling from XML attributes, then shows txt_number through the same int setter callers use,
 * so a view without that attribute starts hidden. Each setter either hides the whole view or calls
 * show, which sets text, width and visibility together.
 */
package cn.com.daltator.lib_widget.module.form;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.com.daltator.lib_widget.R;
import cn.com.daltator.lib_widget.utils.WidgeUtil;

/**
 * A count badge (layout layout_bm_mark). A count of 0 or less hides it; 1-9 show in the single
 * width, 10-99 in the double width, more than 99 as "99+" (mark_show_mode MODE_SHOW_PLUS_SIGN,
 * the default) or "..." (MODE_SHOW_APOSTROPHE) in the omit width.
 */
public class BmMarkView extends FrameLayout {

    /**
     * Values of mark_show_mode; only MODE_SHOW_APOSTROPHE is tested, so any other value shows
     * "99+".
     */
    private static final int MODE_SHOW_APOSTROPHE = 0;
    private static final int MODE_SHOW_PLUS_SIGN = 1;

    private final TextView txtMark;
    private int singleWidth;
    private int doubleWidth;
    private int omitWidth;
    private int showMode = MODE_SHOW_PLUS_SIGN;

    public BmMarkView(Context context) {
        this(context, null);
    }

    public BmMarkView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_bm_mark, this, true);
        txtMark = (TextView) findViewById(R.id.txt_mark);
        // Default widths in pixels from 16, 22 and 28 dp; XML values below replace them.
        singleWidth = WidgeUtil.dip2px(context, 16);
        doubleWidth = WidgeUtil.dip2px(context, 22);
        omitWidth = WidgeUtil.dip2px(context, 28);
        int number = 0;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BmMarkView);
            singleWidth = a.getDimensionPixelSize(R.styleable.BmMarkView_mark_singleWidth, singleWidth);
            doubleWidth = a.getDimensionPixelSize(R.styleable.BmMarkView_mark_doubleWidth, doubleWidth);
            // mark_omitWidth wins; without it mark_threeWidth is used, and without either the 28
            // dp default stays.
            omitWidth = a.getDimensionPixelSize(R.styleable.BmMarkView_mark_omitWidth,
                    a.getDimensionPixelSize(R.styleable.BmMarkView_mark_threeWidth, omitWidth));
            showMode = a.getInt(R.styleable.BmMarkView_mark_show_mode, showMode);
            // Once attributes exist the text colour is always set, white unless mark_numTextColor
            // is given.
            txtMark.setTextColor(a.getColor(R.styleable.BmMarkView_mark_numTextColor, Color.WHITE));
            if (a.hasValue(R.styleable.BmMarkView_mark_numTextSize)) {
                txtMark.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        a.getDimension(R.styleable.BmMarkView_mark_numTextSize, 0));
            }
            if (a.hasValue(R.styleable.BmMarkView_mark_height)) {
                // The layout params are changed in place; the later show call passes them back
                // through setLayoutParams, which requests the layout.
                txtMark.getLayoutParams().height = a.getDimensionPixelSize(R.styleable.BmMarkView_mark_height, 0);
            }
            number = a.getInt(R.styleable.BmMarkView_txt_number, 0);
            a.recycle();
        }
        setMarkViewWidthAndText(number);
    }

    /**
     * Worked cases: 0 or -3 hide the badge; 7 shows "7" at singleWidth; 42 shows "42" at
     * doubleWidth; 150 shows "99+", or "..." in apostrophe mode, at omitWidth.
     */
    public void setMarkViewWidthAndText(int number) {
        if (number <= 0) {
            setVisibility(GONE);
            return;
        }
        if (number < 10) {
            show(String.valueOf(number), singleWidth);
        } else if (number < 100) {
            show(String.valueOf(number), doubleWidth);
        } else {
            show(showMode == MODE_SHOW_APOSTROPHE ? "..." : "99+", omitWidth);
        }
    }

    public void setMarkViewWidthAndText(String text) {
        if (text == null || text.trim().length() == 0) {
            setVisibility(GONE);
            return;
        }
        // The width goes by the full character count: "7" is single, "12" double, "new" or longer
        // omit. The text is shown as given, not cut.
        show(text, text.length() < 2 ? singleWidth : text.length() < 3 ? doubleWidth : omitWidth);
    }

    /**
     * Hiding does not clear the text, so this returns the last shown text even while the badge is
     * gone.
     */
    public String getText() {
        return txtMark.getText().toString();
    }

    private void show(String text, int width) {
        txtMark.setText(text);
        ViewGroup.LayoutParams params = txtMark.getLayoutParams();
        params.width = width;
        txtMark.setLayoutParams(params);
        setVisibility(VISIBLE);
    }
}
