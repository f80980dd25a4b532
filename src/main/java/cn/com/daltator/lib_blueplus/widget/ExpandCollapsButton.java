/*
 * Compound view that inflates its layout into itself, binds three child views with ButterKnife,
 * and switches between two looks. One look shows an icon with the collapsing text at 58dp wide;
 * the other hides the icon and shows the show-all text at 64dp wide. The status field records
 * which look is shown, and both setData and expanded choose the look.
 */
package cn.com.daltator.lib_blueplus.widget;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.daltator.lib_blueplus.R;
import cn.com.daltator.lib_blueplus.R2;

import com.jess.arms.utils.ArmsUtils;

/**
 * （红点的）展开收起按钮
 */
public class ExpandCollapsButton extends FrameLayout {

    @BindView(R2.id.layout_expand_collaps)
    ConstraintLayout layoutExpandCollaps;
    @BindView(R2.id.img_expand_collaps)
    ImageView imgExpandCollaps;
    @BindView(R2.id.txt_expand_collaps)
    TextView txtExpandCollaps;

    /**
     * Starts as expand, so the constructor's setData call shows the collapse look with its icon.
     */
    private ExpandCollaps status = ExpandCollaps.expand;

    public ExpandCollapsButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.blue_plus_view_expand_collaps, this);
        // Binding must follow the inflate, otherwise the required ids are not found and the lookup
        // fails.
        ButterKnife.bind(this);

        setData(status);
    }

    public void setData(ExpandCollaps status) {
        // Each state shows the control that leaves it: expand shows the collapse look and collaps
        // shows the show-all look, and the method called stores the matching status again.
        switch (status) {
            case expand:
                collapse();
                break;
            case collaps:
                showAll();
                break;
        }
    }

    /**
     * Passing true gives the same look as setData(expand), and passing false the same look as
     * setData(collaps).
     */
    public void expanded(boolean expanded) {
        if (expanded)
            collapse();
        else showAll();
    }

    public void showAll() {
        status = ExpandCollaps.collaps;
        imgExpandCollaps.setVisibility(GONE);
        txtExpandCollaps.setText(R.string.middleware_show_all);

        ViewGroup.LayoutParams lp = layoutExpandCollaps.getLayoutParams();
        // Edits the width on the existing LayoutParams object; dip2px turns 64dp into pixels, for
        // example 128px at density 2.
        lp.width = ArmsUtils.dip2px(getContext(), 64);
    }

    public void collapse() {
        status = ExpandCollaps.expand;
        imgExpandCollaps.setVisibility(VISIBLE);
        txtExpandCollaps.setText(R.string.middleware_collapsing);

        ViewGroup.LayoutParams lp = layoutExpandCollaps.getLayoutParams();
        // 58dp, for example 116px at density 2, makes the collapse look narrower than the show-all
        // look.
        lp.width = ArmsUtils.dip2px(getContext(), 58);
    }

    public enum ExpandCollaps {
        expand, collaps
    }
}
