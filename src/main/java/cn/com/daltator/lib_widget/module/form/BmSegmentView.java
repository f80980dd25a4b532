/*
 * Builds a tab strip in code: a horizontal row of equal-width text tabs that fills this view and,
 * layered above it at the bottom, a frame holding a TabChangAnimationView built from the styling
 * attributes. setTabs rebuilds the row and posts selection of the first tab until layout has given
 * the tabs positions. Taps and callers go through setCurrentPosition, which restyles every tab and
 * hands the chosen tab's centre x to the indicator. currentPosition is shared state: -1 means
 * nothing is selected, and it guards both the deferred first selection and repeated selection of
 * the same tab.
 */
package cn.com.daltator.lib_widget.module.form;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import cn.com.daltator.lib_widget.R;

/**
 * A row of text tabs with a TabChangAnimationView indicator under them. A tapped tab becomes
 * the current one and the indicator slides under it (and takes its width when
 * segmentview_prospectLineWidth is 0 or less). Tab widths and the current position are what
 * the indicator reads back.
 */
public class BmSegmentView extends FrameLayout {

    private final LinearLayout tabLayout;
    private final FrameLayout lineLayout;
    private TabChangAnimationView lineView;
    private final List<TextView> tabs = new ArrayList<>();
    /**
     * -1 until a tab is selected; setTabs resets it so the first tab can be selected again.
     */
    private int currentPosition = -1;

    private int textColorCheck = Color.parseColor("#1FB8FF");
    private int textColorUnCheck = Color.parseColor("#333333");
    private float textSizeCheck;
    private float textSizeUnCheck;
    private float backdropLineHeight;
    private int backdropLineColor = Color.parseColor("#E5E5E5");
    private boolean backdropLineIsShow = true;
    private float prospectLineHeight;
    private float prospectLineWidth;
    private int prospectLineColor = Color.parseColor("#1FB8FF");
    private boolean prospectLineIsShow = true;
    private int prospectLineBottomMargin;
    private int time = 200;

    public BmSegmentView(Context context) {
        this(context, null);
    }

    public BmSegmentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // 14 sp turned into pixels, because all text sizes are later applied with COMPLEX_UNIT_PX;
        // XML sizes also come back from getDimension in pixels.
        textSizeCheck = textSizeUnCheck = 14 * getResources().getDisplayMetrics().scaledDensity;
        // Line heights default to 1 dp and 2 dp in pixels.
        backdropLineHeight = density;
        prospectLineHeight = 2 * density;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BmSegmentView);
            textColorCheck = a.getColor(R.styleable.BmSegmentView_segmentview_textColorCheck, textColorCheck);
            textColorUnCheck = a.getColor(R.styleable.BmSegmentView_segmentview_textColorUnCheck, textColorUnCheck);
            textSizeCheck = a.getDimension(R.styleable.BmSegmentView_segmentview_textSizeCheck, textSizeCheck);
            textSizeUnCheck = a.getDimension(R.styleable.BmSegmentView_segmentview_textSizeUnCheck, textSizeUnCheck);
            backdropLineHeight = a.getDimension(R.styleable.BmSegmentView_segmentview_backdropLineHeight, backdropLineHeight);
            backdropLineColor = a.getColor(R.styleable.BmSegmentView_segmentview_backdropLinecolorBg, backdropLineColor);
            backdropLineIsShow = a.getBoolean(R.styleable.BmSegmentView_segmentview_backdropLineIsShow, backdropLineIsShow);
            prospectLineHeight = a.getDimension(R.styleable.BmSegmentView_segmentview_prospectLineHeight, prospectLineHeight);
            // Stays 0 unless set; per the class comment a value of 0 or less makes the indicator
            // take the tab width.
            prospectLineWidth = a.getDimension(R.styleable.BmSegmentView_segmentview_prospectLineWidth, prospectLineWidth);
            prospectLineColor = a.getColor(R.styleable.BmSegmentView_segmentview_prospectLinecolorBg, prospectLineColor);
            prospectLineIsShow = a.getBoolean(R.styleable.BmSegmentView_segmentview_prospectLineIsShow, prospectLineIsShow);
            prospectLineBottomMargin = a.getDimensionPixelSize(R.styleable.BmSegmentView_segmentview_prospectLineBottomMargin, 0);
            time = a.getInt(R.styleable.BmSegmentView_segmentview_time, time);
            a.recycle();
        }
        // Added first, so the line frame added after it is drawn over the tabs.
        tabLayout = new LinearLayout(context);
        tabLayout.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // the indicator's parent sits directly in this view, so its grandparent is this view
        lineLayout = new FrameLayout(context);
        LayoutParams lineParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lineParams.gravity = Gravity.BOTTOM;
        addView(lineLayout, lineParams);
        // Built after the attributes are read, so LineData gets the final values; these are
        // primitives passed by value, so later changes to the fields do not reach the indicator.
        lineView = new TabChangAnimationView(context, new TabChangAnimationView.LineData(backdropLineHeight,
                prospectLineHeight, backdropLineColor, prospectLineColor, prospectLineWidth, time,
                prospectLineBottomMargin, backdropLineIsShow, prospectLineIsShow));
        lineLayout.addView(lineView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Replaces the tabs; the first becomes current once laid out.
     */
    public void setTabs(List<String> names) {
        // Clearing both the views and the list keeps tabs index-aligned with the row's children.
        tabLayout.removeAllViews();
        tabs.clear();
        currentPosition = -1;
        for (int i = 0; i < names.size(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setText(names.get(i));
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setCurrentPosition(position);
                }
            });
            // Width 0 with weight 1 splits the row evenly: three tabs in a 1080 px row get 360 px
            // each.
            tabLayout.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f));
            tabs.add(tab);
        }
        if (!tabs.isEmpty()) {
            // Posted because before layout each tab reports left and width 0, so the indicator
            // would move to x = 0; the check skips the default if a tap already chose a tab.
            post(new Runnable() {
                @Override
                public void run() {
                    if (currentPosition < 0) {
                        setCurrentPosition(0);
                    }
                }
            });
        }
    }

    /**
     * Makes the tab at position current: its text takes the checked style and the indicator
     * slides to its middle.
     */
    public void setCurrentPosition(int position) {
        // Out-of-range positions, including any call with no tabs, and the already current tab are
        // ignored, so no restyle or indicator move happens.
        if (position < 0 || position >= tabs.size() || position == currentPosition) {
            return;
        }
        currentPosition = position;
        for (int i = 0; i < tabs.size(); i++) {
            TextView tab = tabs.get(i);
            tab.setTextColor(i == position ? textColorCheck : textColorUnCheck);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, i == position ? textSizeCheck : textSizeUnCheck);
        }
        TextView tab = tabs.get(position);
        if (prospectLineIsShow) {
            // Tab left is relative to the tab row, which fills this view as the indicator frame
            // does, so the same x serves both: a tab at left 360 with width 360 gives 540.
            lineView.changeTabForMiddle(tab.getLeft() + tab.getWidth() / 2);
        }
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public int getTabWidth(int position) {
        // 0 for an unknown position, and also for any tab before layout.
        return position >= 0 && position < tabs.size() ? tabs.get(position).getWidth() : 0;
    }
}
