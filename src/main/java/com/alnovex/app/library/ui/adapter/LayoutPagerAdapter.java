/*
 * Serves a fixed list of inflated views as ViewPager pages. Each layout is inflated once, in
 * addLayout, and the same view object is added to and removed from the pager each time its page
 * comes and goes.
 */
package com.alnovex.app.library.ui.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>说明: 每页一个布局的 ViewPager 适配器, 布局在 addLayout 时即 inflate</p>
 */
public class LayoutPagerAdapter extends PagerAdapter {
    private final LayoutInflater inflater;
    private final List<View> pages = new ArrayList<>();

    public LayoutPagerAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    public void addLayout(@LayoutRes int layoutId) {
        // Inflating with no parent means any layout params on the root are ignored; the pager sets
        // its own when it adds the view.
        pages.add(inflater.inflate(layoutId, null, false));
    }

    /**
     * @return the page's view, or null for a position outside the added pages
     */
    public View getPageView(int position) {
        // For example, with 3 pages, positions 0 to 2 return views, and -1 or 3 return null.
        return position >= 0 && position < pages.size() ? pages.get(position) : null;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The page object is the view itself.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Reuses the view inflated in addLayout rather than creating a new one.
        View page = pages.get(position);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Only detaches the view; it stays in pages for reuse.
        container.removeView((View) object);
    }
}
