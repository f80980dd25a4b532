package cn.com.daltator.lib_widget.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Base of the lib_widget compound views: a vertical LinearLayout that the subclass fills from its
 * own layout. It reads no attributes itself; each subclass calls its own init from its
 * constructors.
 */
public class BaseBMView extends LinearLayout {

    public BaseBMView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public BaseBMView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
