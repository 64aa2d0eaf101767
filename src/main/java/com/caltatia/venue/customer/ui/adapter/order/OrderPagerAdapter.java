/*
 * Supplies a ViewPager with fragments from a fixed list and tab titles from a second list.
 */
package com.caltatia.venue.customer.ui.adapter.order;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 *  订单总页面的碎片视图适配器
 */
public class OrderPagerAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> fragments;
    private List<String> titles;

    /**
     * 构造函数 加载fragment数组
     */
    public OrderPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the fragment instances held in the list; the page count comes from fragments,
        // not titles.
        return fragments.get(position);
    }

    //获取对应的fragment的数量
    @Override
    public int getCount() {
        return fragments.size();
    }


    @Override
    public CharSequence getPageTitle(int position) {
        if (titles != null) {
            // Position wraps around the titles list: with 4 fragments and 2 titles, position 3
            // gets titles[1]; null titles give no title.
            position %= titles.size();
            return titles.get(position);
        }

        return null;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the ViewPager treat every page as changed on notifyDataSetChanged,
        // so all pages are recreated.
        return POSITION_NONE;
    }
}
