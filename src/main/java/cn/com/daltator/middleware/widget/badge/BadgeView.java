/*
 * Text view that shows a count as a small badge. It asks a BadgeShowStrategy how to show that
 * count and applies the answer to its own visibility, text and width.
 */
package cn.com.daltator.middleware.widget.badge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;

import cn.com.daltator.middleware.R;

import com.jess.arms.utils.ArmsUtils;

public class BadgeView extends AppCompatTextView implements SetUpMarkCount {

    /**
     * Set to DefaultBadgeShowImpl in the constructor, and nothing in this class replaces it.
     */
    private BadgeShowStrategy strategy;

    @SuppressLint("ResourceAsColor")
    public BadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundResource(R.drawable.middleware_badge_bg);
        setGravity(Gravity.CENTER);
        setIncludeFontPadding(false);
        setTextColor(context.getResources().getColor(R.color.middleware_white));
        setTextSize(13);

        strategy = new DefaultBadgeShowImpl();
    }

    @Override
    public void setMarkCount(int count) {
        if (strategy.badgeIsShow(count)){
            setVisibility(VISIBLE);
            setText(strategy.badgeShowText(count));
            ViewGroup.LayoutParams params = getLayoutParams();
            // The strategy's width is in dp and is converted to pixels here. For example, a count
            // of 42 asks for 24 dp. The layout params are written into directly, so the badge must
            // already have them, as it does once it sits in a parent.
            params.width = ArmsUtils.dip2px(getContext(), strategy.badgeShowWidth(count));
            setLayoutParams(params);
        }else {
            setVisibility(GONE);
        }
    }
}
