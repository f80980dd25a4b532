/*
 * Shows a vertical wheel of row views that the adapter fills: visibleItems equal-height rows, the
 * middle one highlighted and holding currentItem, the rest showing its neighbours or nothing.
 * Every change of adapter, cyclic mode, row count or current item goes through fillRows, which
 * reuses the existing row views and asks the adapter to refill them. Touches never reach the rows;
 * onTouchEvent turns drags past the touch slop into one-row steps through setCurrentItem and
 * treats a release without a drag as a tap on the row under the finger.
 */
package cn.com.daltator.lib_widget.module.jdaddressselectdialog.offline.wheel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import cn.com.daltator.lib_widget.R;
import cn.com.daltator.lib_widget.module.jdaddressselectdialog.offline.wheel.adapter.AbstractWheelTextAdapter;

/**
 * A wheel of text items: shows visibleItems rows with the current item in the middle row
 * (highlighted). Dragging up or down moves the current item by one per row height; a tap reports
 * the tapped item to the clicking listeners. A change of the current item is reported to the
 * changing listeners with the old and new index.
 */
public class WheelView extends LinearLayout {

    private static final int DEF_VISIBLE_ITEMS = 5;

    /**
     * Null until set; with no adapter the wheel has no items, builds no rows and ignores touch.
     */
    private AbstractWheelTextAdapter viewAdapter;
    private int visibleItems = DEF_VISIBLE_ITEMS;
    private int currentItem = 0;
    private boolean isCyclic = false;
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final List<OnWheelClickedListener> clickingListeners = new ArrayList<>();
    /**
     * Row views in top-to-bottom order, the same views as this layout's children, reused across
     * refills.
     */
    private final List<View> rows = new ArrayList<>();

    private float downY;
    private float lastY;
    /**
     * Drag distance not yet turned into item steps; it carries the remainder between move events.
     */
    private float dragOffset;
    private boolean isDragging;
    private final int touchSlop;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setViewAdapter(AbstractWheelTextAdapter viewAdapter) {
        this.viewAdapter = viewAdapter;
        invalidateWheel(true);
    }

    public AbstractWheelTextAdapter getViewAdapter() {
        return viewAdapter;
    }

    public void setCyclic(boolean isCyclic) {
        this.isCyclic = isCyclic;
        invalidateWheel(false);
    }

    public boolean isCyclic() {
        return isCyclic;
    }

    public void setVisibleItems(int count) {
        // At least one row, so the row height and the middle-row index stay defined.
        visibleItems = Math.max(1, count);
        invalidateWheel(true);
    }

    public int getVisibleItems() {
        return visibleItems;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        setCurrentItem(index, false);
    }

    public void setCurrentItem(int index, boolean animated) {
        setCurrentItem(index, animated, 0);
    }

    /**
     * Makes index the current item (wrapped round when cyclic; ignored when out of range
     * otherwise, or when there are no items). The move is made at once; animated and time only
     * ask for a scroll, which this wheel doesn't draw.
     */
    public void setCurrentItem(int index, boolean animated, int time) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        if (index < 0 || index >= count) {
            if (!isCyclic) {
                return;
            }
            // Wraps both ways: with 10 items, -1 becomes 9 and 12 becomes 2.
            index = ((index % count) + count) % count;
        }
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            fillRows();
            // Listeners are called from a copy, so one may add or remove listeners during its
            // callback.
            for (OnWheelChangedListener listener : new ArrayList<>(changingListeners)) {
                listener.onChanged(this, old, currentItem);
            }
        }
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void removeChangingListener(OnWheelChangedListener listener) {
        changingListeners.remove(listener);
    }

    public void addClickingListener(OnWheelClickedListener listener) {
        clickingListeners.add(listener);
    }

    public void removeClickingListener(OnWheelClickedListener listener) {
        clickingListeners.remove(listener);
    }

    /**
     * Shows the adapter's items again (after its data changed). clearCaches drops the row views,
     * so they are inflated anew.
     */
    public void invalidateWheel(boolean clearCaches) {
        if (clearCaches) {
            // Drops the row views so that fillRows inflates new ones from the adapter.
            removeAllViews();
            rows.clear();
        }
        fillRows();
    }

    private int getItemsCount() {
        return viewAdapter == null ? 0 : viewAdapter.getItemsCount();
    }

    /**
     * The item shown in row r (-1 for an empty row).
     */
    private int itemAtRow(int row) {
        int count = getItemsCount();
        // The middle row, visibleItems / 2, shows currentItem: with 5 rows and current item 0, row
        // 0 asks for index -2, which is empty when not cyclic and 8 when cyclic with 10 items.
        int index = currentItem - visibleItems / 2 + row;
        if (count == 0) {
            return -1;
        }
        if (isCyclic) {
            return ((index % count) + count) % count;
        }
        return index >= 0 && index < count ? index : -1;
    }

    private void fillRows() {
        if (viewAdapter == null) {
            return;
        }
        // Shrinking visibleItems removes surplus rows from the bottom.
        while (rows.size() > visibleItems) {
            removeView(rows.remove(rows.size() - 1));
        }
        for (int row = 0; row < visibleItems; row++) {
            View convert = row < rows.size() ? rows.get(row) : null;
            // Passing the existing row lets the adapter refill it instead of inflating a new view.
            View view = viewAdapter.getItem(itemAtRow(row), convert, this);
            if (convert == null) {
                LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f);
                params.gravity = Gravity.CENTER;
                addView(view, params);
                rows.add(view);
            }
            // Only the middle row gets the highlight; the others have their background cleared,
            // since a reused row may have been the middle one.
            view.setBackgroundResource(row == visibleItems / 2 ? R.drawable.wheel_hight_bg : 0);
        }
    }

    private int rowHeight() {
        // Before layout getHeight is 0, so the floor of 1 keeps later divisions by the row height
        // from dividing by zero.
        return Math.max(1, getHeight() / visibleItems);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Taking every touch keeps the rows from handling them; all handling is in onTouchEvent.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || getItemsCount() == 0) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = event.getY();
                dragOffset = 0;
                isDragging = false;
                if (getParent() != null) {
                    // Stops parents such as a scrolling container from taking the gesture once it
                    // starts here.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!isDragging && Math.abs(event.getY() - downY) > touchSlop) {
                    isDragging = true;
                }
                if (isDragging) {
                    // Trace with rows 50 px high: a drag of 120 px up gives -120, the loop steps
                    // two items forward and leaves -20 for the next move. At the end of a
                    // non-cyclic list the step is ignored, but the distance is still used up.
                    dragOffset += event.getY() - lastY;
                    int height = rowHeight();
                    // dragging up brings the next items into the middle row
                    while (dragOffset <= -height) {
                        dragOffset += height;
                        setCurrentItem(currentItem + 1, false);
                    }
                    while (dragOffset >= height) {
                        dragOffset -= height;
                        setCurrentItem(currentItem - 1, false);
                    }
                }
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                if (!isDragging) {
                    // The finger's row picks the item: with 50 px rows a tap at y 130 is row 2,
                    // the middle one, and reports the current item; a tap on an empty row reports
                    // nothing.
                    int index = itemAtRow((int) (event.getY() / rowHeight()));
                    if (index >= 0) {
                        for (OnWheelClickedListener listener : new ArrayList<>(clickingListeners)) {
                            listener.onItemClicked(this, index);
                        }
                    }
                }
                isDragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                isDragging = false;
                return true;
            default:
                return true;
        }
    }
}
