/*
 * Lays out a list of text labels in a single row, either left to right or, with alignEnd, right to
 * left from the end edge, and hides labels that do not fit. setData inflates or reuses one
 * TextView per label from itemLayoutRes and adds each as a child. onMeasure gives the row the
 * offered width and the height of its tallest child. onLayout places the children with
 * horizontalSpacing between them, and once one label overflows, that label and every later one are
 * laid out with zero size.
 */
package com.caltatia.venue.customer.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.caltatia.venue.customer.AppResources;
import com.caltatia.venue.customer.R;
import com.alnovex.app.library.util.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义单行标签布局
 *
 */

public final class LabelView extends ViewGroup {
    private static final String TAG = "LabelView";

    /**
     * Gap in pixels between neighbouring labels, 5 dp unless the attribute sets it.
     */
    private float horizontalSpacing;

    /**
     * 项目的布局资源
     */
    private int itemLayoutRes;

    private List<String> labels;

    /**
     * Cache of inflated label views that grows as needed and is never shrunk, so later setData
     * calls reuse views by index.
     */
    private List<TextView> labelViews;

    /**
     * When true, the first label sits at the right edge and each later label goes further left.
     */
    private boolean alignEnd;

    /**
     * Attributes are read before the cache list exists; only this XML constructor is provided.
     */
    public LabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
        labelViews = new ArrayList<>();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);


        // The width is always the spec size, whatever the mode, so the row takes all the width
        // offered.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);

        int measuredHeight = 0;
        Logger.d(TAG, width + "," + height);

        final int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            // Children are measured with this view's own specs; the row height becomes the tallest
            // child's height unless an exact height is given.
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int measuredWidth = child.getMeasuredWidth();
            measuredHeight = Math.max(measuredHeight, child.getMeasuredHeight());
        }

        if (modeHeight == MeasureSpec.EXACTLY) {
            measuredHeight = height;
        }

        setMeasuredDimension(width, measuredHeight);

    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        Logger.d(TAG, "onlayout:l=" + l + ",t=" + t + ",r=" + r + ",b" + b);

        // Positions below are relative to this view, with the row's length equal to its measured
        // width.
        int width = getMeasuredWidth();

        int count = getChildCount();

        if (!alignEnd) {
            int offset = 0;
            for (int i = 0; i < count; i++) {
                View child = getChildAt(i);
                int measuredWidth = child.getMeasuredWidth();

                // 说明一行已经装不下了。
                if (offset + measuredWidth > width) {
                    // Once one label does not fit, it and all later labels get an empty frame,
                    // even when a shorter later label would still fit.
                    for (int j = i; j < count; j++) {
                        getChildAt(j).layout(0, 0, 0, 0);
                    }
                    break;
                }


                child.layout(offset, 0, offset + measuredWidth, child.getMeasuredHeight());
                // The compound assignment casts the float sum back to int, dropping the fraction;
                // for example, spacing 12.6 after a 50-pixel label moves the offset from 0 to 62.
                offset += measuredWidth + horizontalSpacing;
            }
        } else {
            // Starts at the right edge and moves left; for example, width 300, a first label of 80
            // and spacing 10 place the label at 220 to 300, and the next offset is 210.
            int offset = width;
            for (int i = 0; i < count; i++) {
                View child = getChildAt(i);
                int measuredWidth = child.getMeasuredWidth();

                // 说明一行已经装不下了。
                if (offset - measuredWidth < 0) {
                    for (int j = i; j < count; j++) {
                        getChildAt(j).layout(0, 0, 0, 0);
                    }
                    break;
                }

                child.layout(offset - measuredWidth, 0, offset, child.getMeasuredHeight());
                offset -= measuredWidth + horizontalSpacing;
            }
        }
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        // Index 0 holds the item layout, with R.layout.item_label as the default, index 1 holds
        // alignEnd and index 2 holds the spacing.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, AppResources.Styleable.VenueLabelView);
        this.itemLayoutRes = typedArray.getResourceId(0, R.layout.item_label);
        this.horizontalSpacing = typedArray.getDimension(2, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getContext().getResources().getDisplayMetrics()));
        this.alignEnd = typedArray.getBoolean(1, false);
        typedArray.recycle();

    }

    public void setData(List<String> data) {
        this.labels = data;
        rebuildViews();
    }

    /**
     * Removes the children without requesting layout, then re-adds one view per label through
     * addView, which does request layout; null or empty data leaves the row empty.
     */
    private void rebuildViews() {
        removeAllViewsInLayout();

        int dataCount = labels == null ? 0 : labels.size();
        int existViewCount = labelViews.size();

        for (int i = 0; i < dataCount; i++) {
            String label = labels.get(i);
            TextView view;
            if (i < existViewCount) {
                // 使用已创建的
                view = labelViews.get(i);
            } else {
                // Inflating with this view as the root but not attaching it gives the item layout
                // params from this ViewGroup; the item layout's root must be a TextView for the
                // cast to succeed.
                view = (TextView) LayoutInflater.from(getContext()).inflate(itemLayoutRes, this, false);
                labelViews.add(view);
            }

            view.setText(label);

            addView(view);
        }

    }
}
