/**
 * Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh): the classic refresh header, a
 * spinner and a title line. Put inside a SmartRefreshLayout, it is shown while a refresh runs.
 * Written from this app's callers.
 */
package com.scwang.smartrefresh.layout.header;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class ClassicsHeader extends LinearLayout {

    protected TextView mTitleText;

    public ClassicsHeader(Context context) {
        super(context);
        initView(context);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ClassicsHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ClassicsHeader(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        setPadding(padding, padding, padding, padding);
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics());
        ProgressBar progress = new ProgressBar(context);
        addView(progress, new LayoutParams(size, size));
        mTitleText = new TextView(context);
        // This stub always shows one fixed title, whereas the library's ClassicsHeader changes its
        // title with the pull, release, refresh and finish states and also shows an arrow and a
        // last-update line.
        mTitleText.setText("正在刷新...");
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.leftMargin = padding / 2;
        addView(mTitleText, lp);
    }
}
