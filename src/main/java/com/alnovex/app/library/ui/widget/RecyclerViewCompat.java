package com.alnovex.app.library.ui.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * <p>说明: 支持加载更多和 item 点击的 RecyclerView</p>
 * Load more fires once when the list is scrolled forward onto its last item, and not again until
 * the caller reports the load finished with setLoadMoreFinished(true).
 */
public class RecyclerViewCompat extends RecyclerView {
    private OnLoadMoreListener onLoadMoreListener;
    private OnItemClickListener onItemClickListener;
    private boolean loadMoreEnabled = true;
    private int loadMoreItemLayoutResId;
    private boolean loading;
    /**
     * Load more stays off while the adapter holds fewer items than one page. 0 means no limit.
     */
    private int pageSize;

    private final OnClickListener itemClick = new OnClickListener() {
        @Override
        public void onClick(View v) {
            int position = getChildAdapterPosition(v);
            if (onItemClickListener != null && position != NO_POSITION) {
                onItemClickListener.onItemClick(RecyclerViewCompat.this, v, position, getAdapter().getItemId(position));
            }
        }
    };

    public RecyclerViewCompat(Context context) {
        this(context, null);
    }

    public RecyclerViewCompat(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerViewCompat(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (dx > 0 || dy > 0) {
                    checkLoadMore();
                }
            }
        });
        // Rows whose adapter already set a click listener keep it.
        addOnChildAttachStateChangeListener(new OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                if (onItemClickListener != null && !view.hasOnClickListeners()) {
                    view.setOnClickListener(itemClick);
                }
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
            }
        });
    }

    private void checkLoadMore() {
        Adapter adapter = getAdapter();
        if (onLoadMoreListener == null || !loadMoreEnabled || loading || adapter == null || getChildCount() == 0) {
            return;
        }
        int count = adapter.getItemCount();
        if (count < pageSize) {
            return;
        }
        int lastVisible = getChildAdapterPosition(getChildAt(getChildCount() - 1));
        if (lastVisible >= count - 1) {
            loading = true;
            onLoadMoreListener.onLoadMore();
        }
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        this.loadMoreEnabled = enabled;
    }

    /**
     * true ends the current load, so the next scroll to the end may load again.
     */
    public void setLoadMoreFinished(boolean finished) {
        this.loading = !finished;
    }

    /**
     * No more data: ends the current load and switches load more off until it is enabled again.
     */
    public void disableLoadMore() {
        loading = false;
        loadMoreEnabled = false;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * The layout of the row shown while more is loading.
     */
    public void setLoadMoreItemLayoutResId(int layoutResId) {
        this.loadMoreItemLayoutResId = layoutResId;
    }

    /**
     * Rows on screen and rows attached later report clicks, unless their adapter set its own listener.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        for (int i = 0; i < getChildCount(); i++) {
            if (!getChildAt(i).hasOnClickListeners()) {
                getChildAt(i).setOnClickListener(itemClick);
            }
        }
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public interface OnItemClickListener {
        void onItemClick(ViewGroup parent, View view, int position, long id);
    }
}
