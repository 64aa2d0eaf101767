/*
 * Builds one child view per adapter item and tracks which positions are selected. setAdapter and
 * the adapter's notifyDataChanged both lead to changeAdapter, which removes every view, builds new
 * ones and clears the selection. Each tag's click first updates the selection, keeping the view's
 * selected state and the position set in step, and then calls the click listener.
 */
package com.caltatia.venue.customer.ui.views.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

/**
 * 由TagAdapter提供标签的流式布局，支持点击回调和选中（最多maxSelectCount个，-1为不限，0为不可选）。
 * 选中的标签View处于selected状态，可用selector背景显示。
 */
public class TagFlowLayout extends FlowLayout implements TagAdapter.OnDataChangedListener {

    private TagAdapter tagAdapter;
    private OnTagClickListener onTagClickListener;
    private int maxSelectCount = -1;
    /**
     * Holds adapter positions, which equal child indexes because changeAdapter adds one view per
     * position in order.
     */
    private final Set<Integer> selectedPositions = new HashSet<>();

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAdapter(TagAdapter adapter) {
        tagAdapter = adapter;
        // Expects a non-null adapter, as it is used at once.
        tagAdapter.setOnDataChangedListener(this);
        // Old positions refer to the old data, so the selection is cleared.
        selectedPositions.clear();
        changeAdapter();
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.onTagClickListener = listener;
    }

    public void setMaxSelectCount(int count) {
        // Lowering the limit does not unselect tags already selected.
        this.maxSelectCount = count;
    }

    @Override
    public void onChanged() {
        selectedPositions.clear();
        changeAdapter();
    }

    /**
     * Removes every tag view and builds them again from the adapter.
     */
    @SuppressWarnings("unchecked")
    private void changeAdapter() {
        removeAllViews();
        for (int i = 0; i < tagAdapter.getCount(); i++) {
            View tagView = tagAdapter.getView(this, i, tagAdapter.getItem(i));
            final int position = i;
            tagView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Selection changes first, so the listener already sees the new isSelected
                    // state.
                    toggleSelected(v, position);
                    if (onTagClickListener != null) {
                        onTagClickListener.onTagClick(v, position, TagFlowLayout.this);
                    }
                }
            });
            addView(tagView);
        }
    }

    /**
     * With a single allowed selection, a new tap moves the selection; otherwise taps beyond the
     * limit are ignored.
     */
    private void toggleSelected(View view, int position) {
        // 0 makes tags unselectable, though clicks still reach the listener.
        if (maxSelectCount == 0) {
            return;
        }
        if (view.isSelected()) {
            view.setSelected(false);
            selectedPositions.remove(position);
            return;
        }
        // With a limit of 1 and {2} selected, tapping 5 unselects child 2 and leaves {5}.
        if (maxSelectCount == 1 && selectedPositions.size() == 1) {
            int previous = selectedPositions.iterator().next();
            getChildAt(previous).setSelected(false);
            selectedPositions.clear();
        } else if (maxSelectCount > 0 && selectedPositions.size() >= maxSelectCount) {
            return;
        }
        view.setSelected(true);
        selectedPositions.add(position);
    }

    public interface OnTagClickListener {
        /**
         * @return whether the click was handled
         */
        boolean onTagClick(View view, int position, FlowLayout parent);
    }
}
