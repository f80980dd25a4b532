/*
 * ClassicsHeader subclass that sets the title text size again in every constructor, after the
 * parent constructor has run. A size found at index 11 of the ClassicsHeader styleable is applied
 * in pixels; otherwise the size is 16sp.
 */
package cn.com.daltator.oa.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;

import cn.com.daltator.oa.R;

import com.scwang.smartrefresh.layout.header.ClassicsHeader;

/**
 * 修复头布局。
 * Title字体大小不一致。
 */

public class FixClassicsHeader extends ClassicsHeader {
    public FixClassicsHeader(Context context) {
        super(context);
        fixIInitView(context, null);
    }

    public FixClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        fixIInitView(context, attrs);
    }

    public FixClassicsHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        fixIInitView(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public FixClassicsHeader(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        fixIInitView(context, attrs);
    }

    private void fixIInitView(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ClassicsHeader);

        //设置title字体大小
        if (ta.hasValue(11)) {
            mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ta.getDimensionPixelSize(11, 16));
        } else {
            // The one-argument setTextSize treats 16 as sp, unlike the pixel branch above.
            mTitleText.setTextSize(16);
        }
        ta.recycle();
    }

}
