/**
 * Stand-in for BaseRecyclerViewAdapterHelper (com.chad.library): a RecyclerView.Adapter over a
 * list of rows, with a header row and a footer row (each a LinearLayout holding the added views),
 * an empty view, item and child click listeners, and expand/collapse of IExpandable rows.
 * Written from this app's callers.
 *
 * Positions: getItem, remove, addData(int, T), getParentPosition and the positions handed to the
 * click listeners are data indexes; expand, collapse and getViewByPosition take adapter (layout)
 * positions, which count the header row when there is one.
 */
package com.chad.library.adapter.base;

import android.content.Context;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.entity.IExpandable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    static final int HEADER_VIEW = 0x00000111;
    static final int FOOTER_VIEW = 0x00000333;
    static final int EMPTY_VIEW = 0x00000555;

    protected Context mContext;
    protected LayoutInflater mLayoutInflater;
    protected int mLayoutResId;
    protected List<T> mData;

    private LinearLayout mHeaderLayout;
    private LinearLayout mFooterLayout;
    private FrameLayout mEmptyLayout;
    private boolean mHeadAndEmptyEnable;
    private boolean mFootAndEmptyEnable;
    private OnItemClickListener mOnItemClickListener;
    private OnItemChildClickListener mOnItemChildClickListener;
    private RecyclerView mRecyclerView;

    /** Rows are inflated from layoutResId; data is used as the adapter's own list (null: a new empty list). */
    public BaseQuickAdapter(@LayoutRes int layoutResId, @Nullable List<T> data) {
        this.mData = data == null ? new ArrayList<T>() : data;
        this.mLayoutResId = layoutResId;
    }

    public BaseQuickAdapter(@LayoutRes int layoutResId) {
        this(layoutResId, null);
    }

    public BaseQuickAdapter(@Nullable List<T> data) {
        this(0, data);
    }

    /** Binds one data row to its view holder. */
    protected abstract void convert(K helper, T item);

    // ---- RecyclerView ----------------------------------------------------------------------

    /** Sets this adapter on recyclerView and remembers it (getRecyclerView, getViewByPosition). */
    public void bindToRecyclerView(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        mContext = recyclerView.getContext();
        recyclerView.setAdapter(this);
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        if (mRecyclerView == null) {
            mRecyclerView = recyclerView;
        }
        mContext = recyclerView.getContext();
    }

    /** The view with viewId in the row at this adapter position, or null when that row is not laid out. */
    @Nullable
    public View getViewByPosition(int position, @IdRes int viewId) {
        if (mRecyclerView == null) {
            return null;
        }
        RecyclerView.ViewHolder holder = mRecyclerView.findViewHolderForLayoutPosition(position);
        if (!(holder instanceof BaseViewHolder)) {
            return null;
        }
        return ((BaseViewHolder) holder).getView(viewId);
    }

    // ---- rows and view types ---------------------------------------------------------------

    @Override
    public int getItemCount() {
        if (isEmptyShown()) {
            int count = 1;
            if (mHeadAndEmptyEnable && getHeaderLayoutCount() == 1) {
                count++;
            }
            if (mFootAndEmptyEnable && getFooterLayoutCount() == 1) {
                count++;
            }
            return count;
        }
        return getHeaderLayoutCount() + mData.size() + getFooterLayoutCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (isEmptyShown()) {
            boolean header = mHeadAndEmptyEnable && getHeaderLayoutCount() == 1;
            if (position == 0) {
                return header ? HEADER_VIEW : EMPTY_VIEW;
            }
            if (position == 1 && header) {
                return EMPTY_VIEW;
            }
            return FOOTER_VIEW;
        }
        int headers = getHeaderLayoutCount();
        if (position < headers) {
            return HEADER_VIEW;
        }
        int index = position - headers;
        if (index < mData.size()) {
            return getDefItemViewType(index);
        }
        return FOOTER_VIEW;
    }

    /** The view type of the data row at this data index; 0 unless a subclass has several types. */
    protected int getDefItemViewType(int position) {
        return 0;
    }

    /** The layout inflated for rows of this view type. */
    int layoutIdFor(int viewType) {
        return mLayoutResId;
    }

    static boolean isFixedViewType(int type) {
        return type == HEADER_VIEW || type == FOOTER_VIEW || type == EMPTY_VIEW;
    }

    @NonNull
    @Override
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        mLayoutInflater = LayoutInflater.from(mContext);
        K holder;
        switch (viewType) {
            case HEADER_VIEW:
                holder = createBaseViewHolder(detached(mHeaderLayout));
                break;
            case FOOTER_VIEW:
                holder = createBaseViewHolder(detached(mFooterLayout));
                break;
            case EMPTY_VIEW:
                holder = createBaseViewHolder(detached(mEmptyLayout));
                break;
            default:
                holder = createBaseViewHolder(mLayoutInflater.inflate(layoutIdFor(viewType), parent, false));
                break;
        }
        holder.setAdapter(this);
        return holder;
    }

    /** Every caller uses BaseViewHolder itself as K. */
    @SuppressWarnings("unchecked")
    protected K createBaseViewHolder(View view) {
        return (K) new BaseViewHolder(view);
    }

    private static View detached(View view) {
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
        return view;
    }

    @Override
    public void onBindViewHolder(@NonNull final K holder, int position) {
        if (isFixedViewType(holder.getItemViewType())) {
            return;
        }
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int adapterPosition = holder.getAdapterPosition();
                    if (adapterPosition != RecyclerView.NO_POSITION && mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(BaseQuickAdapter.this, v, adapterPosition - getHeaderLayoutCount());
                    }
                }
            });
        }
        convertRow(holder, getItem(position - getHeaderLayoutCount()));
    }

    /** Hands the row to convert; the section adapter sends header rows to convertHead. */
    void convertRow(K holder, T item) {
        convert(holder, item);
    }

    // ---- header, footer, empty view --------------------------------------------------------

    /** Adds a view to the header row (one row above the data holding all header views). */
    public int addHeaderView(View header) {
        if (mHeaderLayout == null) {
            mHeaderLayout = newFixedLayout(header.getContext());
        }
        mHeaderLayout.addView(detached(header));
        if (mHeaderLayout.getChildCount() == 1) {
            int position = getHeaderViewPosition();
            if (position != -1) {
                notifyItemInserted(position);
            }
        }
        return mHeaderLayout.getChildCount() - 1;
    }

    /** Adds a view to the footer row (one row below the data holding all footer views). */
    public int addFooterView(View footer) {
        if (mFooterLayout == null) {
            mFooterLayout = newFixedLayout(footer.getContext());
        }
        mFooterLayout.addView(detached(footer));
        if (mFooterLayout.getChildCount() == 1) {
            int position = getFooterViewPosition();
            if (position != -1) {
                notifyItemInserted(position);
            }
        }
        return mFooterLayout.getChildCount() - 1;
    }

    private static LinearLayout newFixedLayout(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return layout;
    }

    private int getHeaderViewPosition() {
        if (isEmptyShown()) {
            return mHeadAndEmptyEnable ? 0 : -1;
        }
        return 0;
    }

    private int getFooterViewPosition() {
        if (isEmptyShown()) {
            if (!mFootAndEmptyEnable) {
                return -1;
            }
            return (mHeadAndEmptyEnable && getHeaderLayoutCount() == 1) ? 2 : 1;
        }
        return getHeaderLayoutCount() + mData.size();
    }

    /** 1 when the header row holds at least one view, else 0. */
    public int getHeaderLayoutCount() {
        return mHeaderLayout == null || mHeaderLayout.getChildCount() == 0 ? 0 : 1;
    }

    /** 1 when the footer row holds at least one view, else 0. */
    public int getFooterLayoutCount() {
        return mFooterLayout == null || mFooterLayout.getChildCount() == 0 ? 0 : 1;
    }

    public LinearLayout getHeaderLayout() {
        return mHeaderLayout;
    }

    public LinearLayout getFooterLayout() {
        return mFooterLayout;
    }

    /** Whether the header and the footer row stay shown beside the empty view. */
    public void setHeaderFooterEmpty(boolean isHeadAndEmpty, boolean isFootAndEmpty) {
        mHeadAndEmptyEnable = isHeadAndEmpty;
        mFootAndEmptyEnable = isFootAndEmpty;
        if (isEmptyShown()) {
            notifyDataSetChanged();
        }
    }

    /**
     * Shown as the only row (besides header/footer when setHeaderFooterEmpty allows) while the
     * data is empty. The view's own layout width and height are kept; without them it fills the list.
     */
    public void setEmptyView(View emptyView) {
        if (mEmptyLayout == null) {
            mEmptyLayout = new FrameLayout(emptyView.getContext());
        }
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ViewGroup.LayoutParams own = emptyView.getLayoutParams();
        if (own != null) {
            lp.width = own.width;
            lp.height = own.height;
        }
        mEmptyLayout.setLayoutParams(lp);
        mEmptyLayout.removeAllViews();
        mEmptyLayout.addView(detached(emptyView));
        notifyDataSetChanged();
    }

    private boolean isEmptyShown() {
        return mEmptyLayout != null && mEmptyLayout.getChildCount() > 0 && mData.isEmpty();
    }

    // ---- data ------------------------------------------------------------------------------

    /** The adapter's own list; changes to it show after a notify call. */
    @NonNull
    public List<T> getData() {
        return mData;
    }

    /** The row at this data index, or null when the index is out of range. */
    @Nullable
    public T getItem(int position) {
        if (position >= 0 && position < mData.size()) {
            return mData.get(position);
        }
        return null;
    }

    /** Replaces all rows with a copy of data (null: no rows). */
    public void replaceData(@NonNull Collection<? extends T> data) {
        if (data != mData) {
            List<T> copy = data == null ? new ArrayList<T>() : new ArrayList<T>(data);
            mData.clear();
            mData.addAll(copy);
        }
        notifyDataSetChanged();
    }

    /** Appends one row. */
    public void addData(@NonNull T data) {
        boolean wasEmptyShown = isEmptyShown();
        mData.add(data);
        if (wasEmptyShown) {
            notifyDataSetChanged();
        } else {
            notifyItemInserted(mData.size() - 1 + getHeaderLayoutCount());
        }
    }

    /** Inserts one row at this data index. */
    public void addData(int position, @NonNull T data) {
        boolean wasEmptyShown = isEmptyShown();
        mData.add(position, data);
        if (wasEmptyShown) {
            notifyDataSetChanged();
        } else {
            int layoutPosition = position + getHeaderLayoutCount();
            notifyItemInserted(layoutPosition);
            notifyItemRangeChanged(layoutPosition, mData.size() - position);
        }
    }

    /** Appends rows. */
    public void addData(@NonNull Collection<? extends T> newData) {
        boolean wasEmptyShown = isEmptyShown();
        int start = mData.size();
        mData.addAll(newData);
        if (wasEmptyShown) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(start + getHeaderLayoutCount(), newData.size());
        }
    }

    /**
     * Removes the row at this data index (out of range: nothing). Only the flat list changes:
     * an IExpandable parent keeps the row among its sub items.
     */
    public void remove(int position) {
        if (position < 0 || position >= mData.size()) {
            return;
        }
        mData.remove(position);
        if (isEmptyShown()) {
            notifyDataSetChanged();
        } else {
            int layoutPosition = position + getHeaderLayoutCount();
            notifyItemRemoved(layoutPosition);
            // Rows below move up; rebinding them refreshes positions they keep in tags.
            notifyItemRangeChanged(layoutPosition, mData.size() - position);
        }
    }

    // ---- expand / collapse -----------------------------------------------------------------

    /**
     * Expands the IExpandable row at this adapter position: its sub items (and, below any sub
     * item that is itself expanded, that one's sub items) are inserted under it.
     *
     * @return the number of rows inserted; 0 when the row is not collapsed and expandable
     */
    public int expand(int position) {
        int index = position - getHeaderLayoutCount();
        IExpandable expandable = expandableAt(index);
        if (expandable == null || expandable.isExpanded()) {
            return 0;
        }
        expandable.setExpanded(true);
        int count = insertSubtree(index, expandable);
        notifyItemChanged(position);
        if (count > 0) {
            notifyItemRangeInserted(position + 1, count);
        }
        return count;
    }

    /**
     * Collapses the IExpandable row at this adapter position: the rows shown below it for its
     * sub items (and their own expanded sub items) are removed. Sub items keep their own
     * expanded flag, so expanding again shows the same rows.
     *
     * @return the number of rows removed; 0 when the row is not expanded and expandable
     */
    public int collapse(int position) {
        int index = position - getHeaderLayoutCount();
        IExpandable expandable = expandableAt(index);
        if (expandable == null || !expandable.isExpanded()) {
            return 0;
        }
        List<Object> shown = new ArrayList<>();
        collectSubtree(expandable, shown);
        expandable.setExpanded(false);
        int count = shown.size();
        boolean contiguous = index + count < mData.size();
        for (int i = 0; contiguous && i < count; i++) {
            contiguous = mData.get(index + 1 + i) == shown.get(i);
        }
        if (contiguous) {
            mData.subList(index + 1, index + 1 + count).clear();
            notifyItemChanged(position);
            if (count > 0) {
                notifyItemRangeRemoved(position + 1, count);
            }
            return count;
        }
        // The list was changed by hand: remove whichever of the rows are still there.
        int removed = 0;
        for (Object row : shown) {
            int at = indexOfSame(mData, row);
            if (at >= 0) {
                mData.remove(at);
                removed++;
            }
        }
        notifyDataSetChanged();
        return removed;
    }

    /** Expands every IExpandable row, and every sub item below them, all the way down. */
    public void expandAll() {
        for (int i = mData.size() - 1; i >= 0; i--) {
            expandAllAt(i);
        }
        notifyDataSetChanged();
    }

    private void expandAllAt(int index) {
        IExpandable expandable = expandableAt(index);
        if (expandable == null || expandable.isExpanded()) {
            return;
        }
        expandable.setExpanded(true);
        int count = insertSubtree(index, expandable);
        for (int i = index + count; i > index; i--) {
            expandAllAt(i);
        }
    }

    /**
     * The data index of the IExpandable row whose sub items hold item, looking upwards from
     * item's own row; -1 when item is not shown or has no parent row.
     */
    public int getParentPosition(@NonNull T item) {
        int position = indexOfSame(mData, item);
        for (int i = position - 1; i >= 0; i--) {
            T row = mData.get(i);
            if (row instanceof IExpandable) {
                List<?> subItems = ((IExpandable<?>) row).getSubItems();
                if (subItems != null && indexOfSame(subItems, item) >= 0) {
                    return i;
                }
            }
        }
        return -1;
    }

    @Nullable
    private IExpandable expandableAt(int index) {
        T item = getItem(index);
        return item instanceof IExpandable ? (IExpandable) item : null;
    }

    /** Inserts the rows that expandable shows below data index `index`; returns how many. */
    @SuppressWarnings("unchecked")
    private int insertSubtree(int index, IExpandable<?> expandable) {
        List<?> subItems = expandable.getSubItems();
        if (subItems == null || subItems.isEmpty()) {
            return 0;
        }
        int at = index + 1;
        for (Object sub : subItems) {
            mData.add(at, (T) sub);
            at++;
            if (sub instanceof IExpandable && ((IExpandable<?>) sub).isExpanded()) {
                at += insertSubtree(at - 1, (IExpandable<?>) sub);
            }
        }
        return at - index - 1;
    }

    /** The rows an expanded item shows, in list order. */
    private static void collectSubtree(IExpandable<?> expandable, List<Object> out) {
        List<?> subItems = expandable.getSubItems();
        if (subItems == null) {
            return;
        }
        for (Object sub : subItems) {
            out.add(sub);
            if (sub instanceof IExpandable && ((IExpandable<?>) sub).isExpanded()) {
                collectSubtree((IExpandable<?>) sub, out);
            }
        }
    }

    private static int indexOfSame(List<?> list, Object item) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) == item) {
                return i;
            }
        }
        return -1;
    }

    // ---- listeners -------------------------------------------------------------------------

    /** Called with the data index of the tapped row. */
    public void setOnItemClickListener(@Nullable OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /** Called for taps on child views registered with BaseViewHolder.addOnClickListener. */
    public void setOnItemChildClickListener(@Nullable OnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    @Nullable
    public final OnItemChildClickListener getOnItemChildClickListener() {
        return mOnItemChildClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }
}
