/*
 * Builds one payment-method row from layout_pay_way_item: a name, an icon, a selection indicator
 * and a divider line. Values can come from the XML attributes payWayItemName and
 * payWayItemPicture, read once in initAttrs after the child views are found. They can also be set
 * later through the public setters, which PayWayLayout's adapter calls each time a row is bound.
 */
package cn.com.daltator.oa.module.meal_card_recharge.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.daltator.oa.R;

public class PayWayItemLayout extends LinearLayout {
    private TextView payName;
    private ImageView payIcon;
    private ImageView rightSel;
    private View line;

    public PayWayItemLayout(Context context) {
        super(context);
        init(null);
    }

    public PayWayItemLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public PayWayItemLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    protected void init(AttributeSet attrs) {
        LayoutInflater.from(getContext()).inflate(getLayoutId(), this, true);
        payName = (TextView) findViewById(R.id.pay_name);
        payIcon = (ImageView) findViewById(R.id.pay_icon);
        rightSel = (ImageView) findViewById(R.id.selector_icon);
        line = findViewById(R.id.line);
        initAttrs(attrs);
    }

    protected void initAttrs(AttributeSet attrs) {
        // With the one-argument constructor attrs is null and the row keeps whatever the inflated
        // layout defines.
        if (attrs != null) {
            TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.PayWayItemLayout);
            // Only attributes actually set in XML are visited, so an absent one never overwrites
            // the layout's default.
            int count = ta.getIndexCount();
            for (int i = 0; i < count; i++) {
                int index = ta.getIndex(i);
                if (index == R.styleable.PayWayItemLayout_payWayItemName) {
                    CharSequence text = ta.getText(index);
                    setPayName(text);
                } else if (index == R.styleable.PayWayItemLayout_payWayItemPicture) {
                    setPayIcon(ta.getResourceId(index, 0));
                }
            }
            // The TypedArray must be recycled after the loop and not read again.
            ta.recycle();
        }
    }

    public int getLayoutId() {
        return R.layout.layout_pay_way_item;
    }

    public void setPayName(CharSequence name) {
        payName.setText(name);
    }

    public void setPayIcon(int resId) {
        payIcon.setImageResource(resId);
    }

    public void setRightSel(boolean isSel) {
        rightSel.setSelected(isSel);
    }

    public void setLineShow(boolean isShow) {
        // GONE rather than INVISIBLE, so a hidden divider also gives up its space.
        line.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }
}
