/*
 * Presents up to three preset recharge amounts as radio buttons and reports the chosen one.
 * setData writes each amount's display text, StringUtil.getPriceInteger plus a 元 suffix, and
 * stores the raw Long as the button's tag, then checks the second button. getCheckAmount reads
 * that tag back from whichever button the RadioGroup has checked, so it needs a checked button,
 * which setData provides.
 */
package cn.com.daltator.oa.module.meal_card_recharge.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import cn.com.daltator.oa.R;
import cn.com.daltator.oa.utils.StringUtil;

import java.util.List;

public class PayAmountLayout extends LinearLayout implements RadioGroup.OnCheckedChangeListener {
    private RadioGroup group;
    private RadioButton amount1;
    private RadioButton amount2;
    private RadioButton amount3;
    private LinearLayout parentLayout;


    public PayAmountLayout(Context context) {
        super(context);
        init(null);
    }

    public PayAmountLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public PayAmountLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    protected void init(AttributeSet attrs) {
        // Attaching to this layout makes the inflated views its children, so the findViewById
        // calls below search them.
        LayoutInflater.from(getContext()).inflate(getLayoutId(), this, true);
        group = (RadioGroup) findViewById(R.id.recharge_amount);
        amount1 = (RadioButton) findViewById(R.id.amount1);
        amount2 = (RadioButton) findViewById(R.id.amount2);
        amount3 = (RadioButton) findViewById(R.id.amount3);
        parentLayout = (LinearLayout) findViewById(R.id.parent);
        group.setOnCheckedChangeListener(this);
        initAttrs(attrs);
    }

    protected void initAttrs(AttributeSet attrs) {

    }

    public int getLayoutId() {
        return R.layout.layout_pay_amount;
    }


    public void setData(List<Long> listData) {
        parentLayout.setVisibility(View.VISIBLE);
        // fill the first empty button with each amount
        for (Long listDatum : listData) {
            // Buttons are filled only while their text is empty, so amounts past the third are
            // dropped and a second setData call leaves already filled buttons as they are; for
            // example [10, 20, 50, 100] fills three buttons and ignores 100.
            if (TextUtils.isEmpty(amount1.getText())) {
                amount1.setText(getAmountText(listDatum));
                amount1.setTag(listDatum);
            } else if (TextUtils.isEmpty(amount2.getText())) {
                amount2.setText(getAmountText(listDatum));
                amount2.setTag(listDatum);
            } else if (TextUtils.isEmpty(amount3.getText())) {
                amount3.setText(getAmountText(listDatum));
                amount3.setTag(listDatum);
            }
        }

        // The second button is checked even when the list has fewer than two amounts; with one
        // amount it stays empty and untagged, and getCheckAmount then returns 0.
        group.check(R.id.amount2);
    }

    private String getAmountText(Long amount) {
        return StringUtil.getPriceInteger(amount) + "元";
    }

    public Long getCheckAmount() {
        RadioButton button = (RadioButton) findViewById(group.getCheckedRadioButtonId());
        return button.getTag() instanceof Long ? (Long) button.getTag() : Long.valueOf(0L);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

    }
}
