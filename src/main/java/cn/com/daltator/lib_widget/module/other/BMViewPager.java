package cn.com.daltator.lib_widget.module.other;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The ViewPager the page templates use as their fragment container
 * (layout middleware_pageimpl_view_pager).
 */
public class BMViewPager extends ViewPager {

    public BMViewPager(Context context) {
        super(context);
    }

    public BMViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
