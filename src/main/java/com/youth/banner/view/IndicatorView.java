/*
 * Shows one indicator image per ViewPager page, with the selected page drawn at its own size and
 * drawable. The constructor reads sizes, margin and drawables from the IndicatorView styleable
 * attributes. setupWithViewPager stores the page count, registers this view as a page-change
 * listener and builds the images. Each later page selection maps the pager position to an
 * indicator index and rebuilds all of the images.
 */
package com.youth.banner.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.youth.banner.R;

public final class IndicatorView extends LinearLayout implements ViewPager.OnPageChangeListener {

    private Context context;

    private int indicatorWidth;
    private int indicatorSelectedWidth;
    private int indicatorHeight;
    private int indicatorSelectedHeight;
    private int indicatorMargin;
    private int indicatorDrawableResId;
    private int indicatorSelectedDrawableResId;

    private int pageCount;
    private int currentPageItem;

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndicatorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public IndicatorView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.IndicatorView);
        // The default of 5 is raw pixels, not dp, because getDimensionPixelSize returns its
        // default unconverted.
        indicatorWidth = array.getDimensionPixelSize(R.styleable.IndicatorView_indicatorWidth, 5);
        // Selected sizes fall back to the unselected ones, so without those attributes only the
        // drawable marks the selected page.
        indicatorSelectedWidth = array.getDimensionPixelSize(R.styleable.IndicatorView_indicatorSelectedWidth, indicatorWidth);
        indicatorHeight = array.getDimensionPixelSize(R.styleable.IndicatorView_indicatorHeight, 5);
        indicatorSelectedHeight = array.getDimensionPixelSize(R.styleable.IndicatorView_indicatorSelectedHeight, indicatorHeight);
        indicatorMargin = array.getDimensionPixelSize(R.styleable.IndicatorView_indicatorMargin, 5);
        indicatorDrawableResId = array.getResourceId(R.styleable.IndicatorView_indicatorDrawable, R.drawable.gray_radius);
        indicatorSelectedDrawableResId = array.getResourceId(R.styleable.IndicatorView_indicatorSelectedDrawable, R.drawable.white_radius);
        array.recycle();
    }

    /**
     * Bind IndicatorView with ViewPager
     *
     * @param viewPager ViewPager
     * @param count num of views
     */
    public void setupWithViewPager(@Nullable ViewPager viewPager, int count) {
        // A null pager is ignored and leaves the count and the images unchanged.
        if (viewPager == null) return;
        if (viewPager.getAdapter() == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }

        // The number of indicators comes from count, not from the adapter's own item count.
        pageCount = count;
        // Removing first keeps repeated setup calls from registering twice, which would rebuild
        // the images twice per selection.
        viewPager.removeOnPageChangeListener(this);
        viewPager.addOnPageChangeListener(this);
        currentPageItem = 0;
        createIndicator();
    }

    private void createIndicator() {
        // Clears the previous images so that each rebuild replaces them instead of appending a
        // second set.
        removeAllViews();
        // A pageCount of 0 leaves the view empty.
        for (int index = 0; index < pageCount; index++) {
            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            LayoutParams params;
            if (index == currentPageItem) {
                params = new LayoutParams(indicatorSelectedWidth, indicatorSelectedHeight);
                params.leftMargin = indicatorMargin;
                params.rightMargin = indicatorMargin;
                imageView.setImageResource(indicatorSelectedDrawableResId);
            } else {
                params = new LayoutParams(indicatorWidth, indicatorHeight);
                params.leftMargin = indicatorMargin;
                params.rightMargin = indicatorMargin;
                imageView.setImageResource(indicatorDrawableResId);
            }
            addView(imageView, params);
        }
    }

    @Override
    public void onPageSelected(int position) {
        if (pageCount > 0) {
            // The pager position is shifted back by one and wrapped. With pageCount 3, position 0
            // gives (0-1+3)%3=2, position 1 gives 0, and position 4 gives 0. The pageCount > 0
            // guard avoids a modulo by zero.
            currentPageItem = (position - 1 + pageCount) % pageCount;
            createIndicator();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) { }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }
}
