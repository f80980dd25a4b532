/**
 * Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh), with its 1.0 "Loadmore" names:
 * a FrameLayout around its content. Pulling the content down from its top starts a refresh,
 * pulling it up from its bottom starts a load-more; autoRefresh() and autoLoadmore() start them
 * from code. Each start calls the listener once; finishRefresh()/finishLoadmore() end them.
 * A ClassicsHeader child is shown while a refresh runs. Written from this app's callers.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.graphics.Rect;
import android.support.v4.view.ScrollingView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private static final int DRAG_NONE = 0;
    private static final int DRAG_REFRESH = 1;
    private static final int DRAG_LOADMORE = -1;
    /** Content follows the finger at this fraction of the distance pulled. */
    private static final float DRAG_RATE = 0.5f;

    private OnRefreshListener mRefreshListener;
    private OnLoadmoreListener mLoadmoreListener;
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadmore = true;
    private boolean mEnableLoadmoreWhenContentNotFull = false;
    private boolean mEnableHeaderTranslationContent = true;
    private boolean mLoadmoreFinished = false;
    private boolean mRefreshing = false;
    private boolean mLoading = false;

    private final int mTouchSlop;
    private final float mTriggerOffset;
    private float mDownY;
    private float mDownRawX;
    private float mDownRawY;
    private int mDragging = DRAG_NONE;
    private float mOffset;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTriggerOffset = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());
    }

    /** A ClassicsHeader child (from a layout or added in code) stays hidden until a refresh runs. */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        if (child instanceof ClassicsHeader) {
            child.setVisibility(mRefreshing ? VISIBLE : INVISIBLE);
        }
    }

    // ---- settings --------------------------------------------------------------------------

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener) {
        mLoadmoreListener = listener;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableRefresh(boolean enable) {
        mEnableRefresh = enable;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableLoadmore(boolean enable) {
        mEnableLoadmore = enable;
        return this;
    }

    @Override
    public boolean isEnableLoadmore() {
        return mEnableLoadmore;
    }

    /** Whether a load-more may start while the content does not fill the layout (cannot scroll). */
    public SmartRefreshLayout setEnableLoadmoreWhenContentNotFull(boolean enable) {
        mEnableLoadmoreWhenContentNotFull = enable;
        return this;
    }

    /** Whether the content moves down below the header while a refresh runs (else the header lies over it). */
    public SmartRefreshLayout setEnableHeaderTranslationContent(boolean enable) {
        mEnableHeaderTranslationContent = enable;
        if (mRefreshing) {
            showHeaders(true);
        }
        return this;
    }

    @Override
    public SmartRefreshLayout setLoadmoreFinished(boolean finished) {
        mLoadmoreFinished = finished;
        if (finished) {
            mLoading = false;
        }
        return this;
    }

    // ---- refresh and load-more -------------------------------------------------------------

    /**
     * Starts a refresh as a pull would: calls the OnRefreshListener. Returns false (and does
     * nothing) when refresh is disabled or a refresh or load-more is already running.
     */
    public boolean autoRefresh() {
        if (!mEnableRefresh || mRefreshing || mLoading) {
            return false;
        }
        mRefreshing = true;
        showHeaders(true);
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
        return true;
    }

    /**
     * Starts a load-more as a pull up would: calls the OnLoadmoreListener. Returns false (and
     * does nothing) when load-more is disabled or finished, or a refresh or load-more is running.
     */
    public boolean autoLoadmore() {
        if (!mEnableLoadmore || mLoadmoreFinished || mRefreshing || mLoading) {
            return false;
        }
        mLoading = true;
        if (mLoadmoreListener != null) {
            mLoadmoreListener.onLoadmore(this);
        }
        return true;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        mRefreshing = false;
        showHeaders(false);
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadmore() {
        mLoading = false;
        return this;
    }

    public boolean isRefreshing() {
        return mRefreshing;
    }

    public boolean isLoading() {
        return mLoading;
    }

    // ---- header and content ----------------------------------------------------------------

    private void showHeaders(boolean show) {
        int headerHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof ClassicsHeader) {
                child.setVisibility(show ? VISIBLE : INVISIBLE);
                headerHeight = Math.max(headerHeight, child.getMeasuredHeight());
            }
        }
        setContentOffset(show && mEnableHeaderTranslationContent ? headerHeight : 0);
    }

    private void setContentOffset(float offset) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (!(child instanceof ClassicsHeader)) {
                child.setTranslationY(offset);
            }
        }
    }

    /** The scrolling view of the content under the touch (else the first one, else the content itself). */
    private View scrollTarget() {
        View first = null;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof ClassicsHeader || child.getVisibility() != VISIBLE) {
                continue;
            }
            View underTouch = findScrollable(child, true);
            if (underTouch != null) {
                return underTouch;
            }
            if (first == null) {
                first = findScrollable(child, false);
                if (first == null) {
                    first = child;
                }
            }
        }
        return first;
    }

    private View findScrollable(View view, boolean underTouchOnly) {
        if (view.getVisibility() != VISIBLE) {
            return null;
        }
        if (view instanceof ScrollingView || view instanceof AbsListView || view instanceof ScrollView || view instanceof WebView) {
            if (!underTouchOnly) {
                return view;
            }
            Rect rect = new Rect();
            return view.getGlobalVisibleRect(rect) && rect.contains((int) mDownRawX, (int) mDownRawY) ? view : null;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findScrollable(group.getChildAt(i), underTouchOnly);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    // ---- pulling ---------------------------------------------------------------------------

    private int dragFor(float dy) {
        if (mRefreshing || mLoading) {
            return DRAG_NONE;
        }
        View target = scrollTarget();
        boolean canScrollUp = target != null && target.canScrollVertically(-1);
        boolean canScrollDown = target != null && target.canScrollVertically(1);
        if (dy > mTouchSlop && mEnableRefresh && !canScrollUp) {
            return DRAG_REFRESH;
        }
        if (dy < -mTouchSlop && mEnableLoadmore && !mLoadmoreFinished && !canScrollDown
                && (canScrollUp || mEnableLoadmoreWhenContentNotFull)) {
            return DRAG_LOADMORE;
        }
        return DRAG_NONE;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startGesture(ev);
                return false;
            case MotionEvent.ACTION_MOVE:
                if (mDragging == DRAG_NONE) {
                    mDragging = dragFor(ev.getY() - mDownY);
                }
                return mDragging != DRAG_NONE;
            default:
                return mDragging != DRAG_NONE;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startGesture(ev);
                // Keep the gesture when a pull could start from here (nothing below took the touch).
                return isEnabled() && (mEnableRefresh || mEnableLoadmore);
            case MotionEvent.ACTION_MOVE: {
                float dy = ev.getY() - mDownY;
                if (mDragging == DRAG_NONE) {
                    mDragging = dragFor(dy);
                }
                if (mDragging == DRAG_REFRESH) {
                    mOffset = Math.max(0, dy * DRAG_RATE);
                } else if (mDragging == DRAG_LOADMORE) {
                    mOffset = Math.min(0, dy * DRAG_RATE);
                }
                setContentOffset(mOffset);
                return true;
            }
            case MotionEvent.ACTION_UP:
                endGesture(true);
                return true;
            case MotionEvent.ACTION_CANCEL:
                endGesture(false);
                return true;
            default:
                return true;
        }
    }

    private void startGesture(MotionEvent ev) {
        mDownY = ev.getY();
        mDownRawX = ev.getRawX();
        mDownRawY = ev.getRawY();
        mDragging = DRAG_NONE;
        mOffset = 0;
    }

    private void endGesture(boolean released) {
        int dragging = mDragging;
        float offset = mOffset;
        mDragging = DRAG_NONE;
        mOffset = 0;
        setContentOffset(0);
        if (!released) {
            return;
        }
        if (dragging == DRAG_REFRESH && offset >= mTriggerOffset) {
            autoRefresh();
        } else if (dragging == DRAG_LOADMORE && -offset >= mTriggerOffset) {
            autoLoadmore();
        }
    }
}
