package com.alnovex.app.library.ui.adapter;

import android.content.Context;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>说明: Fragment + 标题的 ViewPager 适配器, 配合 TabLayout 使用</p>
 */
public class TabPagerAdapter extends FragmentPagerAdapter {
    private final Context context;
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<CharSequence> titles = new ArrayList<>();

    public TabPagerAdapter(FragmentManager fm) {
        this(fm, null);
    }

    /**
     * The context is needed only to add pages with a title resource.
     */
    public TabPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
    }

    /**
     * Pages keep the order they are added in. Call notifyDataSetChanged after adding to a pager
     * that is already showing.
     */
    public void addFragment(Fragment fragment, CharSequence title) {
        fragments.add(fragment);
        titles.add(title);
    }

    public void addFragment(Fragment fragment, @StringRes int titleRes) {
        addFragment(fragment, context.getText(titleRes));
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
