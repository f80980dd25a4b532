/*
 * A single bottom-bar tab made of an icon, a label and a badge. It switches between selected and
 * unselected looks by comparing its own tag with a given one. initData must run before selected,
 * because it loads the colours, drawables and tag that selected relies on. Badge counts go
 * straight to the badge view.
 */
package cn.com.daltator.middleware.base.pageimpl.DrawerCollection.BaseDrawerTab;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.daltator.middleware.R;
import cn.com.daltator.middleware.widget.badge.BadgeView;
import cn.com.daltator.middleware.widget.badge.SetUpMarkCount;

/**
 * 功能描述：底部导航条中的单个Tab
 */
public class TabView extends RelativeLayout implements SetUpMarkCount {
    private ImageView iconView;
    private TextView textView;
    private BadgeView badgeView;
    /**
     * Holds the result of the last selected() call, and is false until that method first runs.
     */
    private boolean isSelec;
    private int selectedColor;
    private int unselectedColor;
    private int selectedDrawable;
    private int unselectedDrawable;
    private String onlyTag;

    public TabView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.middleware_bottom_navigation_bar, this);
        iconView = findViewById(R.id.middleware_navigation_icon);
        textView = findViewById(R.id.middleware_navigation_text);
        badgeView = findViewById(R.id.middleware_navigation_badge);
    }

    public void initData(final FragmentConfigItem.TabConfigItem item, String onlyTag) {
        textView.setText(item.getText());
        selectedColor = item.getSelectedColor();
        unselectedColor = item.getUnselectedColor();
        selectedDrawable = item.getSelectedDrawable();
        unselectedDrawable = item.getUnselectedDrawable();
        this.onlyTag = onlyTag;
    }

    public boolean selected(String onlyTag) {
        // The argument must be non-null because equals is called on it. A tab whose own tag is
        // null always shows as unselected.
        if (onlyTag.equals(this.onlyTag)) {
            iconView.setImageResource(selectedDrawable);
            // The stored colour is a resource ID that is resolved here, not a raw colour value.
            textView.setTextColor(getResources().getColor(selectedColor));
            // Bold text marks the selected tab, and normal weight marks all others.
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            isSelec = true;
            return true;
        }
        iconView.setImageResource(unselectedDrawable);
        textView.setTextColor(getResources().getColor(unselectedColor));
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        isSelec = false;
        return false;
    }

    public boolean isSelec() {
        return isSelec;
    }

    public String getOnlyTag() {
        return onlyTag;
    }

    @Override
    public void setMarkCount(int count) {
        this.badgeView.setMarkCount(count);
    }
}
