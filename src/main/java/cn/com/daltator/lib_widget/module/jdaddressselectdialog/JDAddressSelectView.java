/*
 * A cascading picker for nested levels, up to maxDepth of them. A row of tabs, one for each level
 * with a pick plus a trailing select tab, sits above a ViewPager with one ItemListView page per
 * level. A sliding indicator marks the current level, curPos. setInitData builds the levels, tabs
 * and pages. A pick in a list either finishes the selection at the last allowed level, or calls
 * the listener and blocks input with showWaiting. addChoose and addSelected then take the next
 * level's entries, widen or narrow the tab row with an animation, and end the wait when it stops.
 */
package cn.com.daltator.lib_widget.module.jdaddressselectdialog;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import cn.com.daltator.lib_widget.R;

import java.util.ArrayList;
import java.util.List;

/**
 * It is the click listener for the select tab, every tab and every page list, so all input goes
 * through the isLoading checks below.
 */
public class JDAddressSelectView extends FrameLayout implements View.OnClickListener, TabItemView.IItemView, ItemListView.OnSelectedChangeListener {

    // attrs
    private int margin;
    private int maxWidth;
    /**
     * Largest number of levels. setInitData rejects deeper input, and a pick at level maxDepth - 1
     * finishes instead of asking for a deeper level.
     */
    private int maxDepth = 3;
    private int normalTabColor;
    private int selectedTabColor;
    private int normalItemColor;
    private int selectedItemColor;
    private int selectedItemPic;

    private LinearLayout llContent;
    private TabItemView tvSelect;
    private ProgressBar pb;
    private View vInd;
    private View vMask;
    private ViewPager vp;

    /**
     * Levels in order; index i matches page vpList.get(i).
     */
    private List<Item> list;
    private List<ItemListView> vpList;
    private ItemListViewPagerAdapter itemListViewPagerAdapter;
    private boolean isLoading = false;

    /**
     * Index of the shown level. It equals the tab count when the select tab is current, which is
     * how onClick and setPage tell the two apart.
     */
    private int curPos = -1;
    private int duration = 200;

    private IJDAddressSelectView listener;

    /**
     * Text width of the select label. It is used as the indicator's target width at the select
     * tab, instead of the view's measured width.
     */
    private int tvSelectWidth;
    /**
     * Declared width of llContent from the layout before any tab is added; setInitData adds the
     * tab widths on top of it.
     */
    private int initContentWidth;
    /**
     * One fade-in shared by every new tab; addItemView sets its target before each start.
     */
    private ObjectAnimator animIn = ObjectAnimator.ofFloat(null,View.ALPHA,0,1).setDuration(duration);

    public JDAddressSelectView(@NonNull Context context) {
        super(context);
        init(null);
    }

    public JDAddressSelectView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        initAttr(attrs);
        View root = LayoutInflater.from(getContext()).inflate(R.layout.view_jd_select_address, this, true);
        llContent = root.findViewById(R.id.ll_content);
        tvSelect = root.findViewById(R.id.tv_select);
        pb = root.findViewById(R.id.pb);
        vInd = root.findViewById(R.id.v_ind);
        vp = root.findViewById(R.id.vp);
        vMask = root.findViewById(R.id.v_mask);


        tvSelect.setTextColor(getResources().getColor(R.color.txt_999));
        ((LinearLayout.LayoutParams) tvSelect.getLayoutParams()).setMargins(margin, 0, margin, 0);
        tvSelect.requestLayout();
        vInd.setBackgroundColor(selectedTabColor);
        // Clears any children placed in the row by the layout file, so it holds only tabs added in
        // code.
        llContent.removeAllViews();
        initContentWidth = llContent.getLayoutParams().width;
        pb.setVisibility(GONE);
        tvSelect.setVisibility(VISIBLE);
        tvSelect.setOnClickListener(this);
        // swallow clicks while loading
        vMask.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        tvSelectWidth = (int) tvSelect.getPaint().measureText(getResources().getString(R.string.txt_select));

        // Keeps up to two pages on each side alive, so with the default depth of three every
        // level's list stays built.
        vp.setOffscreenPageLimit(2);
        vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // Ignored while loading. animLLContent moves the pager during a wait and places
                // the indicator itself. When a host calls setInitData the view is also still
                // waiting, so the pager move there does not run setPage either.
                if (position != curPos && !isLoading) {
                    setPage(position);
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        curPos = 0;
    }

    private void initAttr(AttributeSet attrs) {
        // Defaults are set first. The loop then overrides only the attributes present, because
        // getIndexCount covers only those with values.
        maxDepth = 3;
        margin = (int) getResources().getDimension(R.dimen.space_12);
        maxWidth = (int) getResources().getDimension(R.dimen.max_width);
        normalTabColor = getResources().getColor(R.color.txt_333);
        selectedTabColor = getResources().getColor(R.color.txt_blue);
        normalItemColor = getResources().getColor(R.color.txt_333);
        selectedItemColor = getResources().getColor(R.color.txt_blue);
        selectedItemPic = R.mipmap.default_checked;

        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.JDAddressSelectView);
        final int count = a.getIndexCount();
        for (int i = 0; i < count; i++) {
            int index = a.getIndex(i);
            if (index == R.styleable.JDAddressSelectView_max_depth) {
                maxDepth = a.getInt(index, 3);
            } else if (index == R.styleable.JDAddressSelectView_margin_width) {
                margin = a.getDimensionPixelSize(index, (int) getResources().getDimension(R.dimen.space_12));
            } else if (index == R.styleable.JDAddressSelectView_max_tab_width) {
                maxWidth = a.getDimensionPixelSize(index, (int) getResources().getDimension(R.dimen.max_width));
            } else if (index == R.styleable.JDAddressSelectView_normal_tab_color) {
                normalTabColor = a.getColor(index, getResources().getColor(R.color.txt_333));
            } else if (index == R.styleable.JDAddressSelectView_selected_tab_color) {
                selectedTabColor = a.getColor(index, getResources().getColor(R.color.txt_blue));
            } else if (index == R.styleable.JDAddressSelectView_normal_item_color) {
                normalItemColor = a.getColor(index, getResources().getColor(R.color.txt_333));
            } else if (index == R.styleable.JDAddressSelectView_selected_item_color) {
                selectedItemColor = a.getColor(index, getResources().getColor(R.color.txt_blue));
            } else if (index == R.styleable.JDAddressSelectView_selected_item_pic) {
                selectedItemPic = a.getResourceId(index, R.mipmap.default_checked);
            }
        }
        a.recycle();
    }


    /**
     * Moves and stretches the indicator together over the same duration. Scaling keeps the
     * laid-out width, so callers pass a centring X and a ratio.
     */
    private void animVInd(float x, float scaleX) {
        ObjectAnimator animX = ObjectAnimator.ofFloat(vInd, View.X, vInd.getX(), x);
        ObjectAnimator animWidth = ObjectAnimator.ofFloat(vInd, View.SCALE_X, vInd.getScaleX(), scaleX);
        AnimatorSet animSet = new AnimatorSet();
        animSet.play(animX).with(animWidth);
        animSet.setDuration(duration);
        animSet.start();
    }

    /**
     * Sets isLoading and shows the mask and the progress bar; every click and page handler returns
     * early until stopWaiting.
     */
    public void showWaiting() {
        setClickEnabled(false);
    }

    public void stopWaiting() {
        setClickEnabled(true);
    }

    private void setClickEnabled(boolean clickEnabled) {
        if (clickEnabled) {
            isLoading = false;
            vMask.setVisibility(GONE);
            pb.setVisibility(GONE);
        } else {
            isLoading = true;
            vMask.setVisibility(VISIBLE);
            pb.setVisibility(VISIBLE);
        }
    }

    public void setListener(IJDAddressSelectView listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (isLoading) return;
        if (v.getId() == R.id.tv_select) {
            // Already on the select page, or no data yet. Otherwise the pager goes to the page
            // after the last tab, and the page listener moves the indicator.
            if (curPos == llContent.getChildCount()) return;
            if (list == null || list.isEmpty()) return;
            vp.setCurrentItem(llContent.getChildCount(), true);
        }
    }

    /**
     * Builds the page for level pos. vpList grows in level order, so pages must be added from
     * level 0 upward.
     */
    private void addItemList(int pos, Item item) {
        ItemListView iv = (ItemListView) LayoutInflater.from(getContext()).inflate(R.layout.item_jd_select_list_pager, null, false);
        iv.initAttrs(normalItemColor, selectedItemColor, selectedItemPic);
        iv.setListener(this);
        iv.setData(pos, item);
        vpList.add(iv);
    }

    /**
     * Replaces all levels with copies of the given lists. Input is dropped without change when it
     * is null, empty or deeper than maxDepth, or when the index list is missing or has another
     * length. Each entry must itself be a List, and -1 marks a level without a pick.
     */
    public void setInitData(List list, List<Integer> selectedIndexs) {
        if (list == null) return;
        if (list.isEmpty()) return;
        if (list.size() > maxDepth) return;
        if (selectedIndexs == null) return;
        if (selectedIndexs.size() != list.size()) return;
        if (this.list == null) {
            this.list = new ArrayList<>();
            vpList = new ArrayList<>();
        } else {
            this.list.clear();
            vpList.clear();
        }
        int length = list.size();
        List data;
        Item item;
        // Tabs are rebuilt from scratch below; pages are too, since vpList was cleared above.
        llContent.removeAllViews();
        for (int i = 0; i < length; i++) {
            data = (List) list.get(i);
            List temp = new ArrayList<>();
            temp.addAll(data);
            item = new Item(temp);
            item.selectedIndex = selectedIndexs.get(i);
            this.list.add(item);
            addItemList(i, item);
        }
        if (this.list == null) return;
        if (this.list.size() > maxDepth) return;
        int levelCount = this.list.size();
        int selectedCount = 0;
        int width = 0;
        int slideWidth = 0;
        int indicatorWidth = 0;
        // Adds a tab for each picked level; width sums every tab with both margins. slideWidth
        // leaves out the tab that brings the count to levelCount. With picks [4, 2, 7] it covers
        // the first two tabs, and the indicator starts under the third. With [4, 2, -1] it covers
        // both, and the indicator lands under the select tab.
        for (int j = 0; j < levelCount; j++) {
            item = this.list.get(j);
            if (item.selectedIndex > -1) {
                selectedCount++;
                int itemWidth = addItemView(j, item, false, false);
                indicatorWidth = itemWidth;
                width += itemWidth + margin * 2;
                if (selectedCount < levelCount) {
                    slideWidth += itemWidth + margin * 2;
                }
            }
        }
        // If not every level is picked, the select tab stays and is current. If all are picked, it
        // hides and the last tab is current.
        if (selectedCount < levelCount) {
            tvSelect.setVisibility(VISIBLE);
            indicatorWidth = tvSelectWidth;
            this.curPos = selectedCount;
        } else {
            tvSelect.setVisibility(GONE);
            ((TabItemView) llContent.getChildAt(selectedCount - 1)).setChecked(true);
            this.curPos = levelCount - 1;
        }
        // The content is its initial width plus the summed tab widths, each counted with both margins.
        llContent.getLayoutParams().width = initContentWidth + width;
        llContent.requestLayout();
        // The indicator's real width is set only here; setPage afterwards only scales it relative
        // to this width.
        LayoutParams layoutParamsInd = (LayoutParams) vInd.getLayoutParams();
        layoutParamsInd.width = indicatorWidth;
        // Every earlier tab spans its width plus two margins, and the current one adds its own
        // left margin, so this puts the indicator at the current tab's start.
        layoutParamsInd.setMargins(margin + slideWidth, 0, 0, 0);
        vInd.requestLayout();
        itemListViewPagerAdapter = new ItemListViewPagerAdapter();
        itemListViewPagerAdapter.setList(vpList);
        vp.setAdapter(itemListViewPagerAdapter);
        // curPos is already set, so when it equals the last page the page listener does not run
        // setPage.
        vp.setCurrentItem(this.list.size() - 1);
    }

    /** Shortens name until it, with "..." added, fits maxWidth; a name that fits is kept whole. */
    private String ellipsize(TextPaint paint, String name) {
        if ((int) paint.measureText(name) <= maxWidth) return name;
        do {
            name = name.substring(0, name.length() - 1);
        } while ((int) paint.measureText(name + "...") > maxWidth);
        return name + "...";
    }

    /**
     * Appends a tab for the level's picked entry, sized to the ellipsized text with a margin on
     * each side. It returns the width without margins, so callers add 2 * margin. The tab reports
     * pos when clicked.
     */
    private int addItemView(int pos, Item item, boolean needAnim, boolean checked) {
        TabItemView itemView = new TabItemView(getContext());
        itemView.initAttrs(normalTabColor, selectedTabColor);
        itemView.setListener(this);
        TextPaint paint = itemView.getPaint();
        String name = ellipsize(paint, item.list.get(item.selectedIndex).getDisplayName());
        int itemWidth = (int) paint.measureText(name);
        itemView.setData(pos, name);
        itemView.setChecked(checked);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(itemWidth, LinearLayout.LayoutParams.MATCH_PARENT);
        layoutParams.setMargins(margin, 0, margin, 0);
        llContent.addView(itemView, layoutParams);
        if (needAnim) {
            animIn.setTarget(itemView);
            animIn.start();
        }
        return itemWidth;
    }

    @Override
    public void onClick(int pos, TabItemView view) {
        if (isLoading) return;
        if (pos == curPos) return;
        // A tab click only moves the pager; the page listener then updates the indicator and the
        // checked colours.
        vp.setCurrentItem(pos, true);
    }

    @Override
    public void onListItemSelectedChange(int listIndex, int oldIndex, int newIndex) {
        if (isLoading) return;
        if (list == null || list.isEmpty()) return;
        // Levels below the tab count already had a pick, so a change there goes to
        // onClickSelectedItem; the newest level goes to onClickChooseItem. With maxDepth 3, a pick
        // at level 2 gives 2 + 1 = 3, which is not below 3, so selectFinish runs with no request.
        // Without a listener nothing happens and no wait starts.
        if (listIndex < llContent.getChildCount()) {
            if (listIndex + 1 < maxDepth) {
                if (listener != null) {
                    showWaiting();
                    listener.onClickSelectedItem(newIndex, list.get(listIndex).list.get(newIndex));
                }
            } else {
                selectFinish(newIndex);
            }
        } else {
            if (listIndex + 1 < maxDepth) {
                if (listener != null) {
                    showWaiting();
                    listener.onClickChooseItem(newIndex, list.get(listIndex).list.get(newIndex));
                }
            } else {
                selectFinish(newIndex);
            }
        }
    }

    /**
     * Stores the pick in the current level, then reports the picked entries from level 0 up to the
     * first level without a pick. For example, picks [4, 2, -1] report two entries. It returns
     * before storing anything when no listener is set.
     */
    private void selectFinish(int newIndex) {
        if (listener == null) return;
        Item item = list.get(curPos);
        item.selectedIndex = newIndex;
        List items = new ArrayList<>();
        for (Item i:list){
            if (i.selectedIndex>-1){
                items.add(i.list.get(i.selectedIndex));
            }else {
                break;
            }
        }
        listener.onSelectedFinish(items);
    }

    /**
     * Takes the entries of the level after curPos. An empty or null list means there is no deeper
     * level, so the wait ends and the selection finishes. Otherwise the new level starts with no
     * pick and its page is added. The current level gets a fading-in tab, and the row grows by
     * that tab's width plus both margins.
     */
    public void addChoose(int newIndex, List list) {
        if (list == null || list.isEmpty()) {
            stopWaiting();
            selectFinish(newIndex);
            return;
        }
        List temp = new ArrayList<>();
        temp.addAll(list);
        Item item = new Item(temp);
        item.selectedIndex = -1;
        this.list.add(item);
        Item olditem = this.list.get(curPos);
        olditem.selectedIndex = newIndex;
        // Marks the pick in the current level's page list.
        vpList.get(curPos).setChecked(newIndex);
        addItemList(curPos + 1, item);
        itemListViewPagerAdapter.notifyDataSetChanged();
        int oldWidth = llContent.getLayoutParams().width;
        // For example, a row 300 wide, new tab text 60 wide and margin 12 give 300 + 60 + 24 =
        // 384.
        int gotoWidth = addItemView(curPos, olditem, true, false) + oldWidth + margin * 2;
        animLLContent(gotoWidth);
    }

    /**
     * Answer for a changed pick. Every level after curPos is dropped and replaced by the new one.
     * With an empty or null list the deeper levels are dropped and the selection finishes.
     */
    public void addSelected(int newIndex, List list) {
        if (list == null || list.isEmpty()) {
            stopWaiting();
            for (int i = this.list.size() - 1; i > curPos; i--) {
                this.list.remove(i);
            }
            // When a listener is set, selectFinish writes newIndex into level curPos before the
            // rebuild reads it, so the new pick is the one shown.
            selectFinish(newIndex);
            // Shown again from the kept levels, so no page or tab of a dropped level stays.
            List<List<IItem>> levels = new ArrayList<>();
            List<Integer> selectedIndexs = new ArrayList<>();
            for (Item level : this.list) {
                levels.add(level.list);
                selectedIndexs.add(level.selectedIndex);
            }
            setInitData(levels, selectedIndexs);
            return;
        }
        tvSelect.setVisibility(VISIBLE);
        int length = llContent.getChildCount();
        int width = 0;
        TabItemView childAt;
        int i;
        // drop the tabs after the current one and sum up their widths
        for (i = length - 1; i > curPos; i--) {
            childAt = (TabItemView) llContent.getChildAt(i);
            width += childAt.getMeasuredWidth() + margin * 2;
            llContent.removeViewAt(i);
        }
        // When the current level has a tab, i ends at curPos, so that tab is counted too: it is
        // rebuilt below with the new name. With a current tab 60 wide, one later tab 50 wide and
        // margin 12, width is 84 + 74 = 158. A new name 40 wide then gives a target of the old
        // width + 64 - 158.
        childAt = (TabItemView) llContent.getChildAt(i);
        width += childAt.getMeasuredWidth() + 2 * margin;
        // Drops the deeper levels and their pages to match the removed tabs.
        for (int j = this.list.size() - 1; j > curPos; j--) {
            this.list.remove(j);
            vpList.remove(j);
        }
        Item olditem = this.list.get(curPos);
        olditem.selectedIndex = newIndex;
        List temp = new ArrayList<>();
        temp.addAll(list);
        Item item = new Item(temp);
        item.selectedIndex = -1;
        this.list.add(item);
        vpList.get(curPos).setChecked(newIndex);
        addItemList(curPos + 1, item);
        itemListViewPagerAdapter.notifyDataSetChanged();

        childAt = (TabItemView) llContent.getChildAt(curPos);
        TextPaint paint = childAt.getPaint();
        String name = ellipsize(paint, olditem.list.get(olditem.selectedIndex).getDisplayName());
        int itemWidth = (int) paint.measureText(name);
        childAt.setData(curPos, name);
        LinearLayout.LayoutParams childParams = (LinearLayout.LayoutParams) childAt.getLayoutParams();
        childParams.width = itemWidth;
        childAt.requestLayout();
        animLLContent(llContent.getLayoutParams().width + itemWidth + margin * 2 - width);
    }

    /**
     * Resizes the tab row to gotoWidth and moves to the page after curPos. The row has not resized
     * yet, so setPage gets gotoWidth to place the indicator at the select tab's final spot when no
     * tab sits at that index. isLoading is still set, so the pager's own callback skips setPage.
     * Input is unblocked only when the resize ends.
     */
    private void animLLContent(int gotoWidth) {
        ResizeWidthAnimation animation = new ResizeWidthAnimation(llContent, gotoWidth);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                stopWaiting();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        animation.setDuration(duration);
        vp.setCurrentItem(curPos + 1, true);
        setPage(curPos + 1, gotoWidth);
        llContent.startAnimation(animation);

    }

    /**
     * Moves the indicator to tab pos, or to the select tab when pos is at or past the tab count,
     * and swaps the checked colours. The old curPos is read to uncheck its tab before curPos is
     * updated.
     */
    private void setPage(int pos) {
        float curX;
        float curWidthScale;
        if (pos < llContent.getChildCount()) {
            TabItemView childAt = (TabItemView) llContent.getChildAt(pos);
            // Centres the indicator on the tab. For a tab at x 100 and 60 wide with a 40-wide
            // indicator, x is 100 + (60 - 40) / 2 = 110 and the scale is 1.5, so the scaled
            // indicator spans 100 to 160.
            curX = childAt.getX() + (childAt.getMeasuredWidth() - vInd.getMeasuredWidth()) / 2.0F;
            curWidthScale = (float) childAt.getMeasuredWidth() / vInd.getMeasuredWidth();
            if (curPos < llContent.getChildCount()) {
                ((TabItemView) llContent.getChildAt(curPos)).setChecked(false);
            }
            ((TabItemView) llContent.getChildAt(pos)).setChecked(true);
        } else {
            float oldX = tvSelect.getX();
            // Placed from the select tab's current X and its text width, not its measured view
            // width.
            curX = oldX + (tvSelectWidth - vInd.getMeasuredWidth()) / 2.0F;
            curWidthScale = (float) tvSelectWidth / vInd.getMeasuredWidth();
            ((TabItemView) llContent.getChildAt(curPos)).setChecked(false);
        }
        animVInd(curX, curWidthScale);
        curPos = pos;
    }

    /**
     * Same as setPage(int), except the select tab's X comes from gotoWidth, the row's width after
     * the running resize.
     */
    private void setPage(int pos, int gotoWidth) {
        float curX;
        float curWidthScale;
        if (pos < llContent.getChildCount()) {
            TabItemView childAt = (TabItemView) llContent.getChildAt(pos);
            curX = childAt.getX() + (childAt.getMeasuredWidth() - vInd.getMeasuredWidth()) / 2.0F;
            curWidthScale = (float) childAt.getMeasuredWidth() / vInd.getMeasuredWidth();
            if (curPos < llContent.getChildCount()) {
                ((TabItemView) llContent.getChildAt(curPos)).setChecked(false);
            }
            ((TabItemView) llContent.getChildAt(pos)).setChecked(true);
        } else {
            // the select tab sits right after the content at its target width
            gotoWidth += margin;
            curX = gotoWidth + (tvSelectWidth - vInd.getMeasuredWidth()) / 2.0F;
            curWidthScale = (float) tvSelectWidth / vInd.getMeasuredWidth();
            ((TabItemView) llContent.getChildAt(curPos)).setChecked(false);
        }
        animVInd(curX, curWidthScale);
        curPos = pos;
    }
}
