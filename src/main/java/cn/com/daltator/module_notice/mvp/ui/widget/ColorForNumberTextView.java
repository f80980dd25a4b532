/*
 * Text view that shows a non-negative count and styles it by value: zero appears in normal weight
 * with the notice_color_464B69 colour, and any positive count appears in fake bold with
 * notice_color_F4874D.
 */
package cn.com.daltator.module_notice.mvp.ui.widget;

import android.content.Context;
import android.support.annotation.IntRange;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import cn.com.daltator.module_notice.R;

/**
 * 描述：根据data值
 * @0 设置为灰色  #464B69 不加粗
 * >0 设置为橙色  #F4874D 加粗
 */
public class ColorForNumberTextView extends AppCompatTextView{


    public ColorForNumberTextView(Context context) {
        super(context);
    }

    public ColorForNumberTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ColorForNumberTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 文字颜色由数字来决定 @number >=0
     * @param number
     */
    public void setNumber(@IntRange(from = 0) int number){
        // A negative number is ignored, and the previous text and style stay as they were.
        if (number < 0) return;
        // Passing false resets the bold stroke when a count drops back to 0.
        getPaint().setFakeBoldText(number > 0);
        setTextColor(getResources().getColor(number == 0 ?
                R.color.notice_color_464B69 : R.color.notice_color_F4874D));
        setText(String.valueOf(number));
    }


}
