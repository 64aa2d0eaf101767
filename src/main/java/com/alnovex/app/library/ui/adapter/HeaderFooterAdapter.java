/*
 * Adapts a list of items for a RecyclerView and places any number of header views before it and
 * footer views after it, so adapter positions run headers, then data, then footers.
 * getItemViewType gives each header and footer its own reserved view type, and baseViewType maps
 * those back to HEADER_TYPE or FOOTER_TYPE. onCreateViewHolder and onBindViewHolder branch on that
 * base type and leave data layouts and binding to subclasses through getItemLayoutId and
 * onBindItem. The data, header and footer methods edit three lists and, mostly when a notify flag
 * is set, report the change with positions offset by the header count. ItemViewHolder caches child
 * views by a lookup key and offers chained setters for common widget properties.
 */
package com.alnovex.app.library.ui.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.annotation.IntRange;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.alnovex.app.library.exception.ControlNotFoundException;
import com.alnovex.app.library.exception.LayoutNotFoundException;
import com.alnovex.app.library.util.Logger;
import com.alnovex.app.library.util.ResourceUtils;
import com.alnovex.app.library.util.StringUtils2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * <p>说明: RecyclerView.Adapter</p>
 */
public abstract class HeaderFooterAdapter<T> extends RecyclerView.Adapter {
    /**
     * Used to create the inflater and passed to every holder, where it resolves resources for
     * setters and error messages.
     */
    protected final Context context;
    /**
     * Inflates data layouts in onCreateViewHolder and header and footer layouts in the add
     * methods.
     */
    protected final LayoutInflater inflater;
    /**
     * Taken from the runtime class, so log lines name the concrete subclass rather than this base
     * class.
     */
    private final String logTag = getClass().getSimpleName();
    /**
     * These listeners are null until set. onBindViewHolder attaches handlers only when a listener
     * is non-null at bind time, so a listener set later reaches only rows bound afterwards.
     */
    private OnItemClickListener itemClickListener;
    private OnItemLongClickListener itemLongClickListener;
    private OnChildClickListener childClickListener;

    /**
     * data
     */
    private List<T> items;
    /**
     * List order is adapter order: the header at index i sits at adapter position i and has view
     * type HEADER_TYPE - i.
     */
    private ArrayList<View> headers;
    /**
     * The footer at index i sits after all headers and data and has view type FOOTER_TYPE + i.
     */
    private ArrayList<View> footers;
    /**
     * 父容器
     */
    private ViewGroup parentView;

    /**
     * Starts with an empty, growable data list.
     */
    public HeaderFooterAdapter(@NonNull Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        headers = new ArrayList<>();
        footers = new ArrayList<>();
        items = new ArrayList<>();
    }

    /**
     * The given list is kept as is, not copied, so later changes made to it through this adapter
     * or by the caller are visible to both.
     */
    public HeaderFooterAdapter(@NonNull Context context, @NonNull List<T> items) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        headers = new ArrayList<>();
        footers = new ArrayList<>();
        this.items = items;
    }

    public HeaderFooterAdapter(@NonNull Context context, @NonNull T[] items) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        headers = new ArrayList<>();
        footers = new ArrayList<>();
        // The array's elements are copied into a resizable list, so addItem, addData, removeItem
        // and clear work on it.
        this.items = new ArrayList<>(Arrays.asList(items));
    }

    /**
     * 获取position的viewType<br>
     * 1.重载方法务必调用super方法.<br>
     * 2.Integer.MAX_VALUE 起向下和 Integer.MIN_VALUE 起向上的值分别保留给各Header和Footer.<br>
     *
     * @param position position
     */
    @Override
    public int getItemViewType(int position) {
        // Positions 0..headerCount-1 are headers and positions from headerCount+dataCount onward
        // are footers. With 2 headers, 3 items and 1 footer, 0-1 are headers, 2-4 are items and 5
        // is the footer. Overrides must call super so these two ranges keep their reserved types.
        // Each header has its own type, counted down from HEADER_TYPE, and each footer its own,
        // counted up from FOOTER_TYPE, so RecyclerView reuses such a holder only at its position.
        if (hasHeaders() && position < getHeaderCount()) {
            // Position 1, for example, gives Integer.MAX_VALUE - 1.
            return HEADER_TYPE - position;
        } else if (hasFooters() && position >= (getHeaderCount() + getDataCount())) {
            // With 2 headers and 3 items, position 5 gives FOOTER_TYPE and position 6 gives
            // FOOTER_TYPE + 1.
            return FOOTER_TYPE + position - getHeaderCount() - getDataCount();
        }
        // Data rows get RecyclerView's default type, 0, unless a subclass override returns its
        // own.
        return super.getItemViewType(position);
    }

    /* region RecyclerView.Adapter */
    /**
     * View Type of the first Header
     *
     * @see #getItemViewType(int)
     */
    public final static int HEADER_TYPE = Integer.MAX_VALUE;

    /**
     * View Type of the first Footer
     *
     * @see #getItemViewType(int)
     */
    public final static int FOOTER_TYPE = Integer.MIN_VALUE;

    /**
     * 创建ViewHolder<br>
     *
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The first parent seen is kept. addFooterLayout inflates against it so footer layout
        // params suit the RecyclerView; before the first holder is created it is still null.
        if (this.parentView == null) {
            this.parentView = parent;
        }
        ItemViewHolder holder;
        switch (baseViewType(viewType)) {
            case HEADER_TYPE:
                Logger.d(logTag, "onCreateViewHolder -> viewType is header.");

                // The header's own view type gives its index, also when its holder is created
                // again after recycling.
                int headerIndex = HEADER_TYPE - viewType;// 默认起始页为 0
                Logger.d(logTag, "onCreateViewHolder -> headerItemPosition = " + headerIndex);

                // A positive layout from getHeaderLayout is inflated and appended before getHeader
                // reads the same index. This step must come after the index is set.
                int headerLayout = getHeaderLayout(headerIndex);
                // A zero or negative result adds nothing, so the header at this index must already
                // be in the headers list for getHeader to find it.
                if (headerLayout > 0) {
                    addHeaderLayout(headerLayout);
                }
                // Header and footer holders get 0 as their viewType field, while data holders get
                // their layout id.
                holder = new ItemViewHolder(context, 0, getHeader(headerIndex));
                break;
            case FOOTER_TYPE:
                Logger.d(logTag, "onCreateViewHolder -> viewType is footer.");

                int footerIndex = viewType - FOOTER_TYPE;// 默认起始页为 0
                Logger.d(logTag, "onCreateViewHolder -> footerItemPosition = " + footerIndex);

                // This mirrors the header branch, but getFooter returns null for an index past the
                // last footer instead of throwing. The index comes from the footer's own view type.
                int footerLayout = getFooterLayout(footerIndex);
                if (footerLayout > 0) {
                    addFooterLayout(footerLayout);
                }
                holder = new ItemViewHolder(context, 0, getFooter(footerIndex));
                break;
            default:
                Logger.d(logTag, "onCreateViewHolder -> viewType = " + viewType);

                // The subclass maps each data view type to a layout; a non-positive result throws
                // LayoutNotFoundException instead of inflating.
                int layoutId = getItemLayoutId(viewType);
                if (layoutId <= 0) {
                    throw new LayoutNotFoundException(layoutId);
                }
                // Inflating with the parent but without attaching lets the layout's root width and
                // height take effect while RecyclerView stays in charge of adding the view.
                holder = new ItemViewHolder(context, layoutId, inflater.inflate(layoutId, parent,
                        false));
                break;
        }
        return holder;
    }

    /**
     * Must return a positive layout resource for every data view type, including the default 0
     * that getItemViewType returns for data rows.
     */
    protected abstract int getItemLayoutId(int viewType);

    /**
     * Maps each header's and footer's own view type back to HEADER_TYPE or FOOTER_TYPE. Other view
     * types are returned as they are.
     */
    private int baseViewType(int viewType) {
        // With 2 headers the bound is Integer.MAX_VALUE - 2, so only MAX_VALUE and MAX_VALUE - 1
        // map to HEADER_TYPE; with no headers nothing is above the bound.
        if (viewType > HEADER_TYPE - getHeaderCount()) {
            return HEADER_TYPE;
        } else if (viewType < FOOTER_TYPE + getFooterCount()) {
            return FOOTER_TYPE;
        }
        return viewType;
    }

    /**
     * 绑定ViewHolder<br>
     *
     */
    @Override
    @SuppressWarnings("unchecked")
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Every holder comes from onCreateViewHolder, which only creates ItemViewHolder, so this
        // cast holds.
        ItemViewHolder viewHolder = (ItemViewHolder) holder;
        // The adapter position is read from the holder and captured as final. Item clicks read the
        // position again at click time; other callbacks report the position as of this bind.
        final int adapterPosition = viewHolder.getAdapterPosition();
        // The base type, not the per-header or per-footer type, is what the listeners receive and
        // what the switch below tests.
        final int viewType = baseViewType(getItemViewType(adapterPosition));
        Logger.d(logTag, "onBindViewHolder -> position = " + adapterPosition + ",item data count = " + getDataCount
                ());

        // 设置item click事件
        if (itemClickListener != null) {
            // A new listener is set on each bind, replacing the one left from the row this
            // recycled view showed before.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View item) {
                    // Reading the position at click time reflects inserts and removals made after
                    // the bind. The data position passed along is this minus the header count,
                    // which is negative for a header.
                    int clickPosition = viewHolder.getAdapterPosition();
                    itemClickListener.onItemClick(viewType, clickPosition, clickPosition - getHeaderCount(),
                            item);
                }
            });
        }
        // 设置item longClick事件
        if (this.itemLongClickListener != null) {
            viewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View item) {
                    // The listener's own boolean result decides whether the long press is consumed.
                    return itemLongClickListener.onItemLongClick(viewType, adapterPosition,
                            adapterPosition - getHeaderCount(), item);
                }
            });
        }
        // With 2 headers, adapter position 4 gives data position 2, the index that getItem
        // expects.
        final int dataPosition = adapterPosition - getHeaderCount();
        switch (viewType) {
            case HEADER_TYPE:
                Logger.d(logTag, "viewType is header,headers count = " + getHeaderCount());
                // For a header the adapter position equals its index in the headers list.
                onBindHeader(viewHolder, viewType, adapterPosition);
                break;
            case FOOTER_TYPE:
                Logger.d(logTag, "viewType is footer,footer count = " + getFooterCount());
                // The last argument is the footer's index: with 2 headers and 3 items, position 6
                // gives 1.
                onBindFooter(viewHolder, viewType, adapterPosition, adapterPosition - getHeaderCount() -
                        getDataCount());
                break;
            default:
                Logger.d(logTag, "viewType is " + viewType + ",headers count = " + getHeaderCount() + ",footer count = " +
                        getFooterCount());
                // Ids come from the subclass; null or an empty array attaches no child listeners.
                final int[] ids = getChildClickViewIds();
                if (ids != null && ids.length > 0) {
                    for (final int id : ids) {
                        if (childClickListener != null) {
                            // Ids not present in this row's layout give null here and get no
                            // listener.
                            View view = viewHolder.findView(viewType, id);
                            if (view != null) {
                                view.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Each click calls both callbacks: the required
                                        // four-argument one, then the five-argument one that adds
                                        // the data position and does nothing unless overridden.
                                        childClickListener.onClick(viewType, adapterPosition, viewHolder.findView
                                                (viewType, id), id);
                                        childClickListener.onClick(viewType, adapterPosition, dataPosition, viewHolder
                                                .findView(viewType, id), id);
                                    }
                                });
                            }
                        }
                    }
                }
                // Reads the holder's position again; at bind time it matches adapterPosition.
                onBindItem(viewHolder, viewType, viewHolder.getAdapterPosition(), dataPosition);
                break;
        }
    }

    /**
     * position is the full adapter position; dataPosition has the header count subtracted and
     * indexes the data list used by getItem.
     */
    protected abstract void onBindItem(ItemViewHolder helper, @SuppressWarnings("unused") int viewType,
                                       @SuppressWarnings("unused") int position, int dataPosition);

    /**
     * 取得Item,Header,Footer总数量<br>
     *
     */
    @Override
    public int getItemCount() {
        // With 2 headers, 3 items and 1 footer the count is 6.
        int count = getHeaderCount() + getDataCount() + getFooterCount();
        Logger.d(logTag, "getItemCount -> no wrapper adapter item count is " + count + ",data's count is " +
                getDataCount() + ",header's count is " + getHeaderCount() + ",footer's count is " + getFooterCount());
        return count;
    }


    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // Subclasses can turn off both this span lookup and the staggered full-span flag by
        // returning false from isFullSpanEnabled.
        if (isFullSpanEnabled()) {
            // The layout manager is read once here, when the adapter is attached, so a
            // GridLayoutManager set afterwards gets no span lookup from this adapter.
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager instanceof GridLayoutManager) {
                final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
                // Replaces any span lookup already set on the grid.
                gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        int type = baseViewType(getItemViewType(position));
                        if (type == HEADER_TYPE || type == FOOTER_TYPE) {
                            // Headers and footers fill the whole row; with a span count of 3 they
                            // take all 3 spans.
                            return gridLayoutManager.getSpanCount();
                        } else {
                            // Every data cell takes one span, so each row holds spanCount data
                            // items.
                            return 1;
                        }
                    }
                });
            }
        }
    }

    /**
     * Returning false leaves grid spans and staggered full-span flags untouched.
     */
    protected boolean isFullSpanEnabled() {
        return true;
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        if (isFullSpanEnabled()) {
            // StaggeredGridLayoutManager has no span lookup, so the full-span flag is set on each
            // view's layout params as it attaches.
            ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
            if (layoutParams != null && layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
                StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) layoutParams;
                int type = baseViewType(holder.getItemViewType());
                // Data rows get false explicitly, so a recycled view that last showed a header or
                // footer does not keep spanning the full width.
                lp.setFullSpan(type == HEADER_TYPE || type == FOOTER_TYPE);
            }
        }
    }
    /* endregion RecyclerView.Adapter */

    /* region Header and Footer */
    /**
     * 获取Header item的布局文件Resource,有多个Header则一次调用本方法,并在positionInHeader中做区分<br>
     *
     * @param positionInGroupHeader header的position
     * @return 返回Header的布局文件Resource.返回0,则不添加改Item
     */
    @LayoutRes
    protected int getHeaderLayout(int positionInGroupHeader) {
        // The default 0 makes onCreateViewHolder add no header, relying on views already added
        // through the add methods.
        return 0;
    }

    /**
     * 获取Footer item的布局文件Resource, 有多个Footer则一次调用本方法,并在positionInFooter中做区分<br>
     *
     * @param positionInFooter footer的position
     * @return 返回Footer的布局文件Resource.返回0, 则不添加该Item
     */
    protected int getFooterLayout(int positionInFooter) {
        return 0;
    }

    /**
     * Default does nothing; headers added as ready-made views often need no binding.
     */
    protected void onBindHeader(ItemViewHolder viewHolder, @SuppressWarnings("unused") int viewType, @SuppressWarnings
            ("unused") int position) {
        // nothing to do.
    }

    /**
     * Default does nothing; positionInFooter is the footer's index in the footers list.
     */
    protected void onBindFooter(ItemViewHolder helper, @SuppressWarnings("unused") int viewType, @SuppressWarnings
            ("unused") int position, @SuppressWarnings("unused") int positionInFooter) {
        // nothing to do.
    }
    /* endregion Header and Footer */

    /* region 事件处理 */
    public int[] getChildClickViewIds() {
        // The default null means onBindViewHolder attaches no child click listeners.
        return null;
    }

    /**
     * Each setter replaces the previous listener; rows already bound keep their old handlers until
     * bound again.
     */
    public void setOnChildClickListener(@NonNull OnChildClickListener onChildClickListener) {
        this.childClickListener = onChildClickListener;
    }

    public void setOnItemClickListener(@NonNull OnItemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(@NonNull OnItemLongClickListener onItemLongClickListener) {
        this.itemLongClickListener = onItemLongClickListener;
    }
    /* endregion 事件处理 */

    /* region 位置判断 */
    public final boolean isLastPosition(int positionInItemCount) {
        // Counts headers and footers too: with 6 rows in all, only position 5 gives true.
        return positionInItemCount == getItemCount() - 1;
    }
    /* endregion 位置判断 */

    /* region 供外部使用的数据操作方法 */
    public boolean isEmpty() {
        // True only when there are no headers, no data and no footers.
        return getItemCount() == 0;
    }

    /**
     * Adapter 提供的数据
     */
    public final T getItem(@IntRange(from = 0) int position) {
        // Indexes the data list directly, so an adapter position must have the header count
        // subtracted first.
        return items.get(position);
    }

    public final void setData(@NonNull List<T> data) {
        setData(data, false);
    }

    public final void setData(@NonNull List<T> data, boolean notify) {
        // Keeps a reference to the given list rather than copying it.
        this.items = data;
        if (notify) {
            notifyDataSetChanged();
        }
    }

    public final void addData(@NonNull List<T> data) {
        addData(data, false);
    }

    public final void addData(@NonNull List<T> data, boolean notify) {
        // An empty list changes nothing and sends no notification.
        if (!data.isEmpty()) {
            int start = items.size();
            items.addAll(data);
            if (notify) {
                // Offsets by the header count: with 2 headers and 3 items, adding 2 reports an
                // insert of 2 rows at position 5.
                notifyItemRangeInserted(getHeaderCount() + start, data.size());
            }
        }
    }

    public void clear() {
        // Unlike the other short overloads, this one notifies by default.
        clear(true);
    }

    public final void clear(boolean notify) {
        // Skips clearing when the list is null, but still notifies if asked.
        if (items != null) {
            items.clear();
        }
        if (notify) {
            notifyDataSetChanged();
        }
    }

    public final void addItem(@IntRange(from = 0) int position, @NonNull T item) {
        addItem(position, item, false);
    }

    public final void addItem(@IntRange(from = 0) int position, @NonNull T item, boolean notify) {
        // A position equal to the data count appends; any larger one throws before the list
        // changes.
        if (position > getDataCount()) {
            throw new ArrayIndexOutOfBoundsException();
        }
        items.add(position, item);

        if (notify) {
            // With 1 header, inserting at data position 0 reports adapter position 1.
            notifyItemInserted(getHeaderCount() + position);
        }
    }

    public final void addItem(@NonNull T item) {
        addItem(item, false);
    }

    public final void addItem(@NonNull T item, boolean notify) {
        items.add(item);
        if (notify) {
            // The count already includes the new item: with 1 header and now 4 items it reports
            // position 4.
            notifyItemInserted(getHeaderCount() + getDataCount() - 1);
        }
    }

    public final void setItem(int position, @NonNull T item) {
        setItem(position, item, false);
    }

    public final void setItem(int position, @NonNull T item, boolean notify) {
        // A position at or past the data count is ignored without an error or a notification.
        if (position < getDataCount()) {
            items.set(position, item);
            if (notify) {
                notifyItemChanged(getHeaderCount() + position);
            }
        }
    }

    public final T removeItem(int position) {
        // Returns null without touching the list when there is no data; it never notifies.
        return getDataCount() == 0 ? null : items.remove(position);
    }

    public final T removeItem(int position, boolean notify) {
        T result = null;
        if (getDataCount() == 0) {
            items.clear();
            notifyDataSetChanged();
        } else {
            // A successful removal is reported as a full data set change, not as a single removed
            // row.
            result = items.remove(position);
            if (notify) {
                notifyDataSetChanged();
            }
        }
        return result;
    }

    /**
     * Returns the live list, so changes to it bypass the notify calls here.
     */
    public final List<T> getData() {
        return items;
    }

    public int getDataCount() {
        // Treats a null list as empty.
        return items == null ? 0 : items.size();
    }
    /* endregion 供外部使用的数据操作方法 */

    /* region 供外部使用的Header和Footer方法 */
    /* region Header */

    public final boolean hasHeaders() {
        return getHeaderCount() > 0;
    }

    public int getHeaderCount() {
        // Header count is also the adapter position of the first data row.
        return headers.size();
    }

    public final View getHeader(int index) {
        requireHeaders();
        // requireHeaders throws when there are none; otherwise the list's own bounds check
        // applies.
        return headers.get(index);
    }

    private void requireHeaders() {
        if (!hasHeaders()) {
            throw new IllegalArgumentException("Header's count is 0.");
        }
    }

    public final void addHeaderLayout(@LayoutRes int headerLayoutId) {
        addHeaderLayout(headerLayoutId, false);
    }

    /**
     * 向Header中 批量添加同一个Header
     *
     * @param headerLayoutId headerLayout
     * @param repeatCount    重复次数
     */
    public final void addHeaderLayout(@LayoutRes int headerLayoutId, int repeatCount) {
        addHeaderLayout(headerLayoutId, repeatCount, false);
    }

    public final void addHeaderLayout(@LayoutRes int headerLayoutId, int repeatCount, boolean notify) {
        // A count below 1 throws before any view is inflated.
        if (repeatCount <= 0) {
            throw new IllegalArgumentException("repeatCount must be > 0.");
        }
        // Each repeat gets its own inflated view, since one view can have only one parent.
        for (int i = 0; i < repeatCount; i++) {
            // Each view is inflated without a parent, unlike footer layouts, which use the saved
            // parentView.
            View view = inflater.inflate(headerLayoutId, null, false);
            addHeaderView(view);
        }
        if (notify) {
            // The new rows are the last repeatCount headers: with 1 header and 2 added, the insert
            // covers positions 1 and 2.
            notifyItemRangeInserted(getHeaderCount() - repeatCount, repeatCount);
        }
    }

    public final void addHeaderLayout(@LayoutRes int headerLayoutId, boolean notify) {
        View view = inflater.inflate(headerLayoutId, null, false);
        addHeaderView(view, notify);
    }

    public final void addHeaderView(@NonNull View headerView) {
        addHeaderView(headerView, false);
    }

    /**
     * 向Header中添加一个Header, repeatCount 未被使用
     *
     * @param headerView  header view
     * @param repeatCount header repeat count
     */
    public final void addHeaderView(@NonNull View headerView, int repeatCount) {
        addHeaderView(headerView, false);
    }

    public final void addHeaderView(@NonNull View headerView, int repeatCount, boolean notify) {
        if (repeatCount <= 0) {
            throw new IllegalArgumentException("repeatCount must be > 0.");
        }

        for (int i = 0; i < repeatCount; i++) {
            addHeaderView(headerView);
        }

        if (notify) {
            // Reports the last repeatCount header positions as inserted, the same way
            // addHeaderLayout does.
            notifyItemRangeInserted(getHeaderCount() - repeatCount, repeatCount);
        }
    }

    public final void addHeaderView(@NonNull View headerView, boolean notify) {
        // New headers go last, after existing headers and before the first data row.
        headers.add(headerView);
        if (notify) {
            // The new header's position is the last header slot; data and footers shift down by
            // one.
            notifyItemInserted(getHeaderCount() - 1);
        }
    }

    public final boolean removeHeader(int position) {
        // Out-of-range positions throw from the list; no notification is sent.
        View view = headers.remove(position);
        return view != null;
    }

    public final boolean removeHeaderView(View headerView) {
        return removeHeaderView(headerView, false);
    }

    public final boolean removeHeaderView(View headerView, boolean notify) {
        boolean removed = false;
        for (int i = 0; i < getHeaderCount(); i++) {
            // Matches by identity, and only the first matching entry is removed.
            if (headerView == headers.get(i)) {
                headers.remove(i);
                if (notify) {
                    notifyDataSetChanged();
                }
                removed = true;
                break;
            }
        }
        return removed;
    }
    /* endregion Header */

    /* region Footer */
    public boolean hasFooters() {
        return getFooterCount() > 0;
    }

    public final int getFooterCount() {
        return footers.size();
    }

    public final void addFooterLayout(@LayoutRes int footerLayoutId) {
        addFooterLayout(footerLayoutId, false);
    }

    public final void addFooterLayout(@LayoutRes int footerLayoutId, boolean notify) {
        // Uses parentView, which stays null until the first call to onCreateViewHolder.
        View view = inflater.inflate(footerLayoutId, parentView, false);
        addFooterView(view, notify);
    }

    public final void addFooterView(@NonNull View footerView) {
        addFooterView(footerView, false);
    }

    public final void addFooterView(@NonNull View footerView, boolean notify) {
        footers.add(footerView);

        if (notify) {
            // Any footer addition is reported as a full data set change.
            notifyDataSetChanged();
        }
    }

    /**
     * 获取footer view
     *
     * @param id                  view id
     * @param positionInAllFooter 添加footer时的index
     * @return View
     */
    public final View findFooterViewById(@IdRes int id, int positionInAllFooter) {
        View footer = getFooter(positionInAllFooter);
        return footer.findViewById(id);
    }

    public final View getFooter(int index) {
        // Returns null when there are no footers or the index is at or past the footer count.
        return hasFooters() && index < getFooterCount() ? footers.get(index) : null;
    }

    public final void removeAllFooters() {
        removeAllFooters(false);
    }

    public final void removeAllFooters(boolean notify) {
        // Removes every footer view but leaves headers and data untouched.
        footers.clear();

        if (notify) {
            notifyDataSetChanged();
        }
    }

    public final boolean removeFooter(int positionInFooter) {
        return removeFooter(positionInFooter, false);
    }

    public final boolean removeFooter(int positionInFooter, boolean notify) {
        boolean removed = false;
        // An index at or past the footer count returns false with no change.
        if (positionInFooter < getFooterCount()) {
            View view = footers.remove(positionInFooter);

            if (notify) {
                notifyDataSetChanged();
            }
            removed = view != null;
        }
        return removed;
    }

    public final boolean removeFooterView(View footerView) {
        return removeFooterView(footerView, false);
    }

    public final boolean removeFooterView(View footerView, boolean notify) {
        boolean removed = false;
        // Matches by identity, and only the first matching footer is removed.
        for (int i = 0; i < getFooterCount(); i++) {
            View view = footers.get(i);
            if (footerView == view) {
                footers.remove(i);
                if (notify) {
                    notifyDataSetChanged();
                }
                removed = true;
                break;
            }
        }
        return removed;
    }
    /* endregion Footer */
    /* endregion 供外部使用的Header和Footer方法 */

    public abstract static class OnChildClickListener {
        /**
         * Default does nothing; override it to receive the data position, which the four-argument
         * form lacks.
         */
        public void onClick(int viewType, int position, int dataPosition, View childView, int childViewId) {
            // nothing to do.
        }

        /**
         * Must be implemented; called on every child click before the five-argument form.
         */
        public abstract void onClick(int viewType, int position, View childView, int childViewId);
    }

    public interface OnItemClickListener {
        /**
         * 启动adapter后recyclerView item的点击事件
         *
         * @param viewType          item的ViewType
         * @param positionInAdapter 完整adapter的position(包含footer和header)
         * @param positionInData    仅data的position
         * @param itemView          item的View实例
         */
        void onItemClick(@SuppressWarnings("unused") int viewType,
                         @SuppressWarnings("unused") int positionInAdapter,
                         @SuppressWarnings("unused") int positionInData,
                         @SuppressWarnings("unused") View itemView);
    }

    public interface OnItemLongClickListener {
        /**
         * The returned value decides whether the long press counts as handled.
         */
        boolean onItemLongClick(@SuppressWarnings("unused") int viewType,
                                @SuppressWarnings("unused") int position,
                                @SuppressWarnings("unused") int dataPosition,
                                @SuppressWarnings("unused") View item);
    }

    @SuppressWarnings("WeakerAccess")
    public static final class ItemViewHolder extends RecyclerView.ViewHolder {
        private Context context;
        /**
         * Set at creation: 0 for header and footer holders, the layout id for data holders. Used
         * only to name the layout in error messages.
         */
        private int viewType;
        private View rootView;
        /**
         * Set only through setPosition and 0 until then. The setters without a viewType argument
         * pass it as the viewType part of the cache key.
         */
        private int position;
        /**
         * Keyed by viewType plus view id, so each id is looked up in the view tree once and later
         * served from here.
         */
        private SparseArray<View> views;

        @SuppressWarnings("unchecked")
        public <VIEW extends View> VIEW findView(int viewType, @IdRes int id) {
            // With viewType 0, for example, the key is simply the id.
            int key = viewType + id;
            View view = views.get(key);
            if (view == null) {
                // A missing view is stored as null, and since get returns null for it the next
                // call searches the tree again.
                view = rootView.findViewById(id);
                views.put(key, view);
            }
            return (VIEW) view;
        }

        private void checkViewExists(View view, int id) {
            if (view == null) {
                // Both ids are turned into resource names for the exception message.
                String viewTypeName = ResourceUtils.getResourceName(context, viewType);
                String viewName = ResourceUtils.getResourceName(context, id);
                throw new ControlNotFoundException(viewTypeName, id, viewName);
            }
        }

        public ItemViewHolder(Context context, int viewType, View view) {
            super(view);
            this.context = context;
            this.viewType = viewType;
            views = new SparseArray<>();
            rootView = view;
        }

        public ItemViewHolder setPosition(int position) {
            this.position = position;
            return this;
        }

        public ItemViewHolder setBackgroundColor(int viewType, @IdRes int viewId, @ColorInt int color) {
            View view = findView(viewType, viewId);
            checkViewExists(view, viewId);
            view.setBackgroundColor(color);
            return this;
        }

        public ItemViewHolder setBackgroundResource(@IdRes int id, @DrawableRes int resource) {
            return setBackgroundResource(position, id, resource);
        }

        public ItemViewHolder setBackgroundResource(int viewType, @IdRes int id, @DrawableRes int resource) {
            View view = findView(viewType, id);
            checkViewExists(view, id);
            view.setBackgroundResource(resource);
            return this;
        }

        public ItemViewHolder setVisibility(@IdRes int id, int visibility) {
            return setVisibility(position, id, visibility);
        }

        public ItemViewHolder setVisibility(int viewType, @IdRes int id, int visibility) {
            View view = findView(viewType, id);
            checkViewExists(view, id);
            view.setVisibility(visibility);
            return this;
        }

        public ItemViewHolder setTextColor(@IdRes int id, int color) {
            return setTextColor(position, id, color);
        }

        public ItemViewHolder setTextColor(int viewType, @IdRes int id, int color) {
            TextView textView = findView(viewType, id);
            checkViewExists(textView, id);
            // A value that resolves as a resource id is loaded as a color state list; anything
            // else is used as a color value directly.
            if (ResourceUtils.isResource(context, color)) {
                textView.setTextColor(context.getResources().getColorStateList(color));
            } else {
                textView.setTextColor(ColorStateList.valueOf(color));
            }
            return this;
        }

        public ItemViewHolder setTextRes(@IdRes int id, int textRes) {
            return setTextRes(position, id, textRes);
        }

        public ItemViewHolder setTextRes(int viewType, @IdRes int id, int textRes) {
            // A value that resolves as a string resource shows that string; otherwise the number
            // itself is shown as text.
            if (ResourceUtils.isResource(context, textRes)) {
                return setText(viewType, id, context.getString(textRes));
            }
            return setText(viewType, id, StringUtils2.valueOf(textRes));
        }

        public ItemViewHolder setTextFloat(@IdRes int id, float value) {
            return setTextFloat(position, id, value);
        }

        public ItemViewHolder setTextFloat(int viewType, @IdRes int id, float value) {
            return setText(viewType, id, StringUtils2.valueOf(value));
        }

        public ItemViewHolder setTextDouble(int viewType, @IdRes int id, double value) {
            return setText(viewType, id, StringUtils2.valueOf(value));
        }

        public ItemViewHolder setText(@IdRes int id, @NonNull CharSequence text) {
            return setText(position, id, text);
        }

        public ItemViewHolder setText(int viewType, @IdRes int id, @NonNull CharSequence text) {
            TextView textView = findView(viewType, id);
            checkViewExists(textView, id);
            textView.setText(text);
            return this;
        }

        /* Selection */
        public ItemViewHolder selectEnd(int viewType, @IdRes int id) {
            EditText editText = findView(viewType, id);
            checkViewExists(editText, id);
            // Setting the selection at the text length puts the cursor after the last character.
            editText.setSelection(editText.length());
            return this;
        }

        /* ClickListener */
        public ItemViewHolder setOnClickListener(@IdRes int id, @Nullable View.OnClickListener listener) {
            return setOnClickListener(position, id, listener);
        }

        public ItemViewHolder setOnClickListener(int viewType, @IdRes int id, @Nullable View.OnClickListener
                listener) {
            View view = findView(viewType, id);
            checkViewExists(view, id);
            view.setOnClickListener(listener);
            return this;
        }

        public ItemViewHolder setChecked(@IdRes int id, boolean isChecked) {
            return setChecked(position, id, isChecked);
        }

        public ItemViewHolder setChecked(int viewType, @IdRes int id, boolean isChecked) {
            CompoundButton button = findView(viewType, id);
            checkViewExists(button, id);
            button.setChecked(isChecked);
            return this;
        }

        public ItemViewHolder setImageResource(@IdRes int id, @DrawableRes int imageResource) {
            return setImageResource(position, id, imageResource);
        }

        public ItemViewHolder setImageResource(int viewType, @IdRes int id, @DrawableRes int imageResource) {
            ImageView imageView = findView(viewType, id);
            checkViewExists(imageView, id);
            imageView.setImageResource(imageResource);
            return this;
        }

        public ItemViewHolder setCompoundDrawable(@IdRes int id, @DrawableRes int imageResource) {
            return setCompoundDrawable(position, id, imageResource);
        }

        public ItemViewHolder setCompoundDrawable(int viewType, @IdRes int id, @DrawableRes int
                imageResource) {
            TextView textView = findView(viewType, id);
            checkViewExists(textView, id);
            Drawable drawable = ResourceUtils.getDrawable(context, imageResource);
            // setCompoundDrawables draws a drawable using the bounds already set on it, so it
            // needs these bounds to show at its minimum size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());// 必须步骤
            // Puts the drawable on the left and clears the top, right and bottom drawables.
            textView.setCompoundDrawables(drawable, null, null, null);
            return this;
        }

        public ItemViewHolder setRating(@IdRes int id, float rating) {
            return setRating(position, id, rating);
        }

        public ItemViewHolder setRating(int viewType, @IdRes int id, float rating) {
            RatingBar ratingBar = findView(viewType, id);
            checkViewExists(ratingBar, id);
            // The RatingBar itself applies its own range and step to the given value.
            ratingBar.setRating(rating);
            return this;
        }

        public ItemViewHolder setEnabled(@IdRes int id, boolean enabled) {
            return setEnabled(position, id, enabled);
        }

        public ItemViewHolder setEnabled(int viewType, @IdRes int id, boolean enabled) {
            View view = findView(viewType, id);
            checkViewExists(view, id);
            // Only this view's enabled state changes, not that of its children.
            view.setEnabled(enabled);
            return this;
        }
    }

}
