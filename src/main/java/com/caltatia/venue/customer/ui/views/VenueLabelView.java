/*
 * Lays out text labels in a single row, either from the left or packed against the right edge.
 * Labels that do not fit are dropped rather than wrapped. setData and setDataShop store a list and
 * rebind the child views, reusing earlier inflated TextViews by index. setDataShop also caps the
 * list at five and styles each label by matching its text to known string resources. onMeasure
 * takes the full available width and the tallest child's height, and onLayout places the children
 * along the top edge.
 */
package com.caltatia.venue.customer.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.caltatia.venue.customer.AppResources;
import com.caltatia.venue.customer.R;
import com.alnovex.app.library.util.Logger;
import com.alnovex.app.library.util.StringUtils2;

import java.util.ArrayList;
import java.util.List;

public class VenueLabelView extends ViewGroup {

    public static final String TAG = "VenueLabelView";

    private int itemLayoutId;
    /**
     * The gap in pixels, from attribute index 2 or 5 dp by default. It is a float, so the
     * positions it is added to are truncated.
     */
    private float spacing;
    /**
     * 是否尾对齐
     */
    private boolean alignEnd;
    private List<String> data;
    private Context context;

    public VenueLabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
        this.context = context;
        labelViews = new ArrayList<>();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec);
        int maxHeight = MeasureSpec.getSize(heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        Logger.d(TAG, maxWidth + "," + maxHeight);

        int childWidth;
        int childHeight = 0;
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            childWidth = child.getMeasuredWidth();
            childHeight = Math.max(childHeight, child.getMeasuredHeight());
        }
        int measureWidth = maxWidth;
        int measureHeight = 0;

        // Height is the tallest child unless the parent fixed it exactly. Width is always the full
        // spec size, whatever the children need.
        if (heightMode != MeasureSpec.EXACTLY)
            measureHeight = childHeight;
        else
            measureHeight = maxHeight;

        setMeasuredDimension(measureWidth, measureHeight);

    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        Logger.d(TAG, "onLayout:l=" + l + ",t=" + t + ",r=" + r + ",b" + b);
        int maxWidth = getMeasuredWidth();
        int count = getChildCount();
        if (!alignEnd) {
            int left = 0;
            for (int i = 0; i < count; i++) {
                View child = getChildAt(i);
                int childWidth = child.getMeasuredWidth();
                // Placement stops at the first label that would cross the right edge, so later
                // labels are hidden. With width 300, labels 100 wide and spacing 10, labels land
                // at 0-100 and 110-210, and the third would end at 320.
                if (left + childWidth > maxWidth)
                    break;
                child.layout(left, 0, left + childWidth, child.getMeasuredHeight());
                left += childWidth + spacing;
            }
        } else {
            // Labels go right to left, so the first in the list sits at the right edge, and here
            // the check also counts spacing. With the same numbers, labels land at 200-300 and
            // 90-190, and then 110 exceeds the remaining 80.
            int right = maxWidth;
            for (int i = 0; i < count; i++) {
                View child = getChildAt(i);
                int childWidth = child.getMeasuredWidth();
                if (childWidth + spacing > right)
                    break;
                child.layout(right - childWidth, 0, right, child.getMeasuredHeight());
                right -= (childWidth + spacing);
            }
        }
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        // Index 0 is the item layout, 1 is end alignment and 2 is spacing.
        TypedArray array = context.obtainStyledAttributes(attrs, AppResources.Styleable.VenueLabelView);
        this.itemLayoutId = array.getResourceId(0, R.layout.item_label);
        spacing = array.getDimension(2, TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getContext().getResources().getDisplayMetrics()));
        alignEnd = array.getBoolean(1, false);
        array.recycle();
    }

    public void setData(List<String> data) {
        this.data = data;
        bindLabels(false);
    }

    public void setDataShop(List<String> data) {
        // subList returns a view of the caller's list, so the first five items stay backed by it.
        this.data = data.size() > 5 ? data.subList(0, 5) : data;
        bindLabels(true);
    }

    private List<TextView> labelViews;

    private void bindLabels(boolean isColor) {
        // removeAllViewsInLayout detaches the children without requesting layout; the addView
        // calls below request it.
        removeAllViewsInLayout();
        int count = data == null ? 0 : data.size();
        int viewCount = labelViews.size();
        for (int index = 0; index < count; index++) {
            String text = data.get(index);
            TextView textView;
            // Cached TextViews are reused by position and only missing ones are inflated. The
            // cache grows to the largest list seen and never shrinks.
            if (index < viewCount) {
                textView = labelViews.get(index);
            } else {
                textView = (TextView) LayoutInflater.from(getContext()).inflate(itemLayoutId, this, false);
                labelViews.add(textView);
            }
            // Styling is set only on the shop path. A reused view therefore keeps the colours from
            // an earlier setDataShop call when setData rebinds it.
            if (isColor) {
                if (StringUtils2.isEqual(text, context.getString(R.string.shop_label_train))) {
                    textView.setTextColor(ContextCompat.getColor(context, R.color.color_white));
                    textView.setBackgroundResource(R.drawable.shape_corner_2dp_solid_f7525a);
                } else if (StringUtils2.isEqual(text, context.getString(R.string.shop_label_ticket))) {
                    textView.setBackgroundResource(R.drawable.shape_corner_2dp_stroke_ff9d00);
                    textView.setTextColor(ContextCompat.getColor(context, R.color.color_white));
                } else if(StringUtils2.isEqual(text,context.getString(R.string.shop_sporting_goods))){
                    textView.setBackgroundResource(R.drawable.shape_corner_2dp_stroke_fb560d);
                    textView.setTextColor(ContextCompat.getColor(context, R.color.color_white));
                } else if(StringUtils2.isEqual(text,context.getString(R.string.shop_dringk_goods))){
                    textView.setBackgroundResource(R.drawable.shape_corner_2dp_stroke_ff743e);
                    textView.setTextColor(ContextCompat.getColor(context, R.color.color_white));
                } else{
                   textView.setTextColor(ContextCompat.getColor(context, R.color.color_ff530f));
                    textView.setBackgroundResource(R.drawable.shape_corner_2dp_stroke_ff530f);

                }
            }
            textView.setText(text);
            addView(textView);
        }
    }

}
