/*
 * Image view that implements IMinosPlus by swapping its drawable: mions shows work_minos, plus
 * shows work_plus, and vacancy clears the image without touching visibility. Each call replaces
 * the previous state.
 */
package cn.com.daltator.module_work.mvp.ui.widget.edit_item;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import cn.com.daltator.module_work.R;

public class MinosPlusView extends AppCompatImageView implements IMinosPlus {

    public MinosPlusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void mions() {
        setImageResource(R.mipmap.work_minos);
    }

    @Override
    public void plus() {
        setImageResource(R.mipmap.work_plus);
    }

    @Override
    public void vacancy() {
        setImageDrawable(null);
    }
}
