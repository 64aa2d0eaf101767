/*
 * Title with an optional top icon and a count label, built from the inflated
 * `layout_count_text_view` layout. The constructor inflates the child views first, then reads the
 * XML attributes and applies them, so the views exist before values are set. `setCount` hides the
 * count label for an empty string or exactly "0".
 */
package com.caltatia.venue.customer.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.caltatia.venue.customer.AppResources;
import com.caltatia.venue.customer.R;

/**
 * 件数TextView
 */
public class CountTextView extends FrameLayout {

    private TextView titleView;
    private TextView countView;

    private String titleText;
    private String countText;
    private Drawable icon;

    public CountTextView(@NonNull Context context) {
        this(context, null);
    }

    public CountTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initViews();
        //获取属性
        readAttributes(attrs, defStyleAttr);
        applyViews();
    }

    private void initViews() {
        // Inflated with attach disabled and then added by hand as this frame's single child.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_count_text_view, this, false);
        addView(view);
        titleView = (TextView) view.findViewById(R.id.tv_order_title);
        countView = (TextView) view.findViewById(R.id.tv_count);
    }

    private void readAttributes(@Nullable AttributeSet attrs, int defStyleAttr) {
        // The numeric indices below are positions in the `AppResources.Styleable.CountTextView`
        // array: 2 is the title, 0 is the count text and 1 is the icon.
        TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(attrs, AppResources.Styleable
                        .CountTextView, defStyleAttr,
                0);
        titleText = typedArray.getString(2);
        countText = typedArray.getString(0);
        icon = typedArray.getDrawable(1);

        // Recycled once the values are copied into fields.
        typedArray.recycle();
    }

    private void applyViews() {
        if (!TextUtils.isEmpty(titleText)) {
            titleView.setText(titleText);
        }
        if (icon != null) {
            // `setCompoundDrawablesWithIntrinsicBounds` sizes `icon` to its intrinsic bounds. The
            // following `setCompoundDrawables` call then keeps only the top icon at those bounds.
            titleView.setCompoundDrawablesWithIntrinsicBounds(titleView.getCompoundDrawables()[0], icon,
                    titleView.getCompoundDrawables()[2], titleView.getCompoundDrawables()[0]);
            titleView.setCompoundDrawables(null, icon, null, null);
        }
        if (!TextUtils.isEmpty(countText)) {
            setCount(countText);
        }
    }

    public void setCount(String text) {
        if (!TextUtils.isEmpty(text)) {
            // Only the exact string "0" hides the label, so "00" or " 0" would still be shown.
            if (text.equals("0")) {
                // `INVISIBLE` keeps the label's space in the layout, so the title does not shift
                // when the count disappears.
                countView.setVisibility(INVISIBLE);
            } else {
                countView.setVisibility(VISIBLE);
                countView.setText(text);
            }
        } else {
            countView.setVisibility(INVISIBLE);
        }
    }

}
